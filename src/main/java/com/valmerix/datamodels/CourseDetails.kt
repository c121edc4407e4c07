package com.valmerix.datamodels

/** A course with its sub-courses, as the course screen shows it. */
class CourseDetails(
    val courseId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val catId: String? = null,
    val catName: String? = null,
    val subscribed: Boolean = false,
    val subCourses: List<SubCourse> = emptyList()
) {
    /** A sub-course (a chapter) with how many documents and tests it has. */
    class SubCourse(val id: Long = 0, val title: String? = null, val documents: Int = 0, val tests: Int = 0)
}
