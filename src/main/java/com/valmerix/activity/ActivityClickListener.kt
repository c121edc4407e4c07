/*
 * Maps a click to one of two actions, chosen by the kind fixed at construction. The target is cast
 * only when the click arrives, so a target of the wrong type for its kind fails then with a
 * ClassCastException.
 */
package com.valmerix.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

/**
 * Dispatches one click by kind: 8 sends the user's referral code to WhatsApp from the
 * refer-and-earn sheet (the target); 11 dismisses the target dialog.
 */
class ActivityClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any other kind does nothing.
        when (kind) {
            8 -> {
                val sheet = target as Fragment
                val activity = sheet.requireActivity()
                val code = PreferenceManager.getDefaultSharedPreferences(activity).getString("user_coupon_code", "")
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // Fixing the package sends the text straight to WhatsApp. Without that app,
                // startActivity throws ActivityNotFoundException, which the catch turns into a
                // short toast.
                intent.setPackage("com.whatsapp")
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Join me on the app with my referral code $code: https://play.google.com/store/apps/details?id=" +
                        activity.packageName + "&referrer=" + code
                )
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
                }
            }

            11 -> (target as Dialog).dismiss()
        }
    }
}
