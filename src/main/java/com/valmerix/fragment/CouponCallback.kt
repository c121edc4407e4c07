package com.valmerix.fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.datamodels.CouponCode
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Keeps the user's own referral code that getUserSpecificCouponCode answers as "user_coupon_code"
 * and shows it on the refer-and-earn sheet when the sheet's view is still there.
 */
class CouponCallback(private val sheet: Fragment, private val activity: FragmentActivity?, params: String) :
    ResponseResolver<CouponCode>(activity, false, false, "UserSpecificCouponCode", params) {

    override fun success(couponCode: CouponCode?) {
        val code = couponCode?.couponCode
        if (activity == null || code.isNullOrEmpty()) return
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("user_coupon_code", code).apply()
        sheet.view?.findViewById<TextView>(R.id.tvShareCodeValue)?.text = code
    }

    override fun onError(error: APIError) {
    }
}
