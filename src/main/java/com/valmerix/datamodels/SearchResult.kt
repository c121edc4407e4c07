package com.valmerix.datamodels

/** What searchAllV1 found: documents, tests and courses. */
class SearchResult(
    val docs: List<Doc> = emptyList(),
    val tests: List<Test> = emptyList(),
    val courses: List<Course> = emptyList()
)
