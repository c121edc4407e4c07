package com.valmerix.datamodels

/** A related exam: its name, the course for it and its category id. */
class ExamItem(val examName: String? = null, val courseName: String? = null, val catId: String? = null)
