package com.valmerix.datamodels

/** One content item as its screen shows it, and whether the user subscribed to its course. */
class ContentDetails(
    val conId: Long = 0,
    val title: String? = null,
    val contentType: String? = null,
    val text: String? = null,
    val link: String? = null,
    val courseId: String? = null,
    /** The user's highlights in it: a JSON array of passages. */
    val highlights: String? = null,
    val subscribed: Boolean = false
)
