package com.valmerix.model

/** A course row of a category. */
class AllCourse(private val courseId: Long = 0, val title: String? = null) {
    fun getCourseId(): Long = courseId
}
