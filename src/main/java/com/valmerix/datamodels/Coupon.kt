package com.valmerix.datamodels

/** A coupon on offer for a currency. */
class Coupon(val code: String = "", val description: String? = null, val currency: String? = null)
