package com.valmerix.datamodels

/** What a sub-course holds: its documents and videos, and its tests. */
class SubCourseDetails(val documents: List<Document> = emptyList(), val tests: List<TestItem> = emptyList()) {

    /** A content item; viewed is "1" once the user opened it, else "0". */
    class Document(
        val conId: Long = 0,
        val title: String? = null,
        val contentType: String? = null,
        val link: String? = null,
        val viewed: String = "0"
    )

    /** A test of the sub-course and the quiz it is taken from. */
    class TestItem(val id: Long = 0, val title: String? = null, val quizId: String? = null)
}
