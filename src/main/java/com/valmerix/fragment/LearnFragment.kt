package com.valmerix.fragment

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.databinding.FragmentLearnBinding

/**
 * The older Learn tab (HomeTabAdapter shows LearnFragmentNew): its activation state, the
 * activation dialog and the activation-done card, which activity.ActionClickListener3 (kind 3,
 * given a LearnFragmentHolder) fills; the watermark footer logs through firebaseAnalytics.
 */
class LearnFragment : Fragment() {

    lateinit var binding: FragmentLearnBinding
    lateinit var activationDialog: Dialog
    lateinit var preferences: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var examName: String = ""
    var isActivationComplete = false
    val activationMap: MutableMap<String, Boolean> = HashMap()

    /** The fragment, as the activation dialog's clicks are given it. */
    class LearnFragmentHolder(val fragment: LearnFragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLearnBinding.inflate(inflater)
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        examName = preferences.getString("catName", "") ?: ""
        isActivationComplete = preferences.getBoolean("USER_ACTIVATION_COMPLETE_NEW", false)
        activationMap["USER_ACTIVATION_COMPLETE_NEW"] = isActivationComplete
        activationDialog = Dialog(requireContext())
        return binding.root
    }
}
