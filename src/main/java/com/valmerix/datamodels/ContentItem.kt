package com.valmerix.datamodels

/** An item of the Discuss tab: opened by its content type, or by id or link when it has none. */
class ContentItem(
    val contentType: String? = null,
    val type: Int = 0,
    val itemId: String? = null,
    val link: String? = null,
    val conId: Long = 0,
    val title: String? = null
)
