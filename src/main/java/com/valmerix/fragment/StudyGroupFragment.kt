package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.Course.DialogClickListener

/** The study groups tab; its tutorial link (Course.DialogClickListener kind 8) opens tutorialLink (argument "tutorialLink"). */
class StudyGroupFragment : Fragment() {
    var firebaseAnalytics: FirebaseAnalytics? = null
    var tutorialLink: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        tutorialLink = arguments?.getString("tutorialLink")
        return TextView(requireContext()).apply {
            text = "How study groups work"
            setOnClickListener(DialogClickListener(this@StudyGroupFragment, 8))
        }
    }
}
