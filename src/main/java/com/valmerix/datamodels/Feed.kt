package com.valmerix.datamodels

/** A timeline item; activityType 18 is a question, 20 an answer, 22 an upvote. */
class Feed(val activityType: Int = 0, var feedType: String? = null, val text: String? = null)
