package com.valmerix.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valmerix.R
import com.valmerix.activity.MySavedListActivity
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.UserCacheManager

/**
 * The profile of the user named by the arguments userId and joining_date ("" for the signed-in
 * user): the name and joining date, for the signed-in user "Edit profile" and "My saved list", above
 * My Activity, which gets the same arguments. The host
 * activity owns My Activity's view model and receives its payment result (request code 200).
 */
class ProfileFragment : androidx.fragment.app.Fragment() {

    val hostActivity: Activity
        get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = Bundle()
        args.putString("userId", arguments?.getString("userId") ?: "")
        args.putString("joining_date", arguments?.getString("joining_date") ?: "")
        val joined = args.getString("joining_date")!!
        view.findViewById<TextView>(R.id.tvProfileJoined).text = if (joined.isEmpty()) "" else "Member since $joined"
        if (args.getString("userId")!!.isEmpty()) {
            view.findViewById<View>(R.id.tvEditProfile).apply { visibility = View.VISIBLE }
                .setOnClickListener { startActivity(Intent(requireContext(), EditProfileActivityKot::class.java)) }
            view.findViewById<View>(R.id.tvSavedList).apply { visibility = View.VISIBLE }
                .setOnClickListener { startActivity(Intent(requireContext(), MySavedListActivity::class.java)) }
        }
        if (savedInstanceState == null) {
            val myActivity = MyActivityFragment()
            myActivity.arguments = args
            childFragmentManager.beginTransaction().replace(R.id.flMyActivity, myActivity).commitNow()
        }
    }

    // Read each time the profile shows, so a name saved in Edit profile shows on coming back.
    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextView>(R.id.tvProfileName).text = UserCacheManager(requireContext()).userData?.name ?: "Guest User"
    }

    /** The profile a dialog of the profile reports back to. */
    class ProfileCallback(@JvmField val fragment: ProfileFragment)
}
