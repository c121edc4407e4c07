package com.valmerix.datamodels

/** A topic of a course. */
class TopicItem {
    /** A topic the user is weak in. */
    class WeakTopic(val title: String = "")
}
