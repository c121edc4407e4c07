package com.valmerix.util

import android.app.Activity
import android.content.Intent

/** Opens content screens. */
object ContentOpener {

  /** Opens the course screen of the course with this id. */
  @JvmStatic
  fun openCourse(activity: Activity?, id: Any?) {
    if (activity == null) return
    activity.startActivity(Intent().setClassName(activity, "com.valmerix.Course.CourseActivity")
        .putExtra("courseId", id.toString()))
  }
}
