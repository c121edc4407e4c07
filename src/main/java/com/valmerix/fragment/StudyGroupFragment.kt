package com.valmerix.fragment

import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/** The study groups tab; its tutorial link (Course.DialogClickListener kind 8) opens tutorialLink. */
class StudyGroupFragment : Fragment() {
    var firebaseAnalytics: FirebaseAnalytics? = null
    var tutorialLink: String? = null
}
