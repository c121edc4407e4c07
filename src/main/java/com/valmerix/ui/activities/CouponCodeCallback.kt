package com.valmerix.ui.activities

import com.valmerix.datamodels.CouponCode
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/** Keeps the user's own referral code as "user_coupon_code" for the profile's invite. */
class CouponCodeCallback(private val activity: NewCompProfileActivity) :
    ResponseResolver<CouponCode>(activity, false, false, "UserSpecificCouponCode", "") {

    override fun success(couponCode: CouponCode?) {
        val code = couponCode?.couponCode
        if (code.isNullOrEmpty()) return
        activity.defaultSharedPref.edit().putString("user_coupon_code", code).apply()
    }

    override fun onError(error: APIError) {
    }
}
