package com.valmerix.ui.activities

import com.valmerix.activity.ActionClickListener2
import com.valmerix.datamodels.CouponCode
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/** Keeps the user's own referral code as "user_coupon_code", then shares the profile's invite with it. */
class CouponCodeCallback(private val activity: NewCompProfileActivity) :
    ResponseResolver<CouponCode>(activity, false, false, "UserSpecificCouponCode", "") {

    override fun success(couponCode: CouponCode?) {
        val code = couponCode?.couponCode
        if (code.isNullOrEmpty()) return
        activity.defaultSharedPref.edit().putString("user_coupon_code", code).apply()
        ActionClickListener2(activity, 10).onClick(null)
    }

    override fun onError(error: APIError) {
    }
}
