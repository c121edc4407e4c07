package com.valmerix.datamodels

/** The server's verdict on a coupon code: whether it is valid, its message and its discount. */
class CouponValidation(
    private val valid: Boolean = false,
    val message: String? = null,
    val discountPercent: Int = 0
) {
    fun isValid(): Boolean = valid
}
