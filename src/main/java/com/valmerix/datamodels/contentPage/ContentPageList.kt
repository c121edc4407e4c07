package com.valmerix.datamodels.contentPage

/** An "up next" content item on the test result. */
class ContentPageList(private val contentType: String = "", private val conId: Long = 0, val title: String = "") {
    fun getContentType(): String = contentType

    fun getConId(): Long = conId
}
