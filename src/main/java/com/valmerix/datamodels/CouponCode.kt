package com.valmerix.datamodels

/** The user's own referral coupon code. */
class CouponCode(val couponCode: String = "")
