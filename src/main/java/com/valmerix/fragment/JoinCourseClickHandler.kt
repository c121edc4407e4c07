package com.valmerix.fragment

import androidx.fragment.app.Fragment

/** The fragment whose "join a course" tap MultiActionClickListener (kind 3) answers with JoinNewCourseActivity. */
class JoinCourseClickHandler(val fragment: Fragment)
