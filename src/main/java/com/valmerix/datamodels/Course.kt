package com.valmerix.datamodels

/** A course as search and the practice sheet show it. */
class Course(val id: Long = 0, val title: String? = null, val image: String? = null) {
    fun getCourseId(): String = id.toString()

    fun getCourseName(): String? = title

    fun getCourseImage(): String? = image
}
