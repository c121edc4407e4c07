package com.valmerix.fragment

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.activity.ActionClickListener2
import com.valmerix.activity.ActionClickListener3
import com.valmerix.activity.TargetClickListener
import com.valmerix.databinding.FragmentLearnBinding
import com.valmerix.databinding.HomeBottomSheetBinding

/**
 * The older Learn tab, shown in HomeActivity_Depriicated's content: its activation state, the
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.userActivation.root.visibility = if (isActivationComplete) View.GONE else View.VISIBLE
        // "I'm all set" completes the activation (ActionClickListener3 kind 3).
        binding.userActivation.llGetStartedNew.setOnClickListener {
            if (!isActivationComplete) activationDialog = showActivationSteps(this, { ActionClickListener2(it, 8) }, { ActionClickListener3(LearnFragmentHolder(this), 3) })
        }
        binding.waterMark.root.setOnClickListener(TargetClickListener(this, 2))
    }

    companion object {
        /**
         * Shows the getting-started steps sheet of both Learn tabs; close and done give the listeners
         * of its close icon and its "I'm all set" button for the sheet.
         */
        @JvmStatic
        fun showActivationSteps(fragment: Fragment, close: (BottomSheetDialog) -> View.OnClickListener,
                                done: (BottomSheetDialog) -> View.OnClickListener): BottomSheetDialog {
            val sheet = BottomSheetDialog(fragment.requireActivity())
            val steps = HomeBottomSheetBinding.inflate(fragment.layoutInflater)
            steps.root.findViewById<TextView>(R.id.tvMessage).setText(R.string.learn_activation_steps)
            steps.root.findViewById<View>(R.id.ivClose).setOnClickListener(close(sheet))
            steps.btnAction.setText(R.string.learn_activation_done)
            steps.btnAction.setOnClickListener(done(sheet))
            sheet.setContentView(steps.root)
            sheet.show()
            return sheet
        }
    }
}
