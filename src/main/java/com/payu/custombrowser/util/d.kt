package com.payu.custombrowser.util

object d {

    /** The key's hash code spread over all bits (0 for null), as hash tables use to pick a bucket. */
    @JvmStatic
    fun J(key: Any?): Int = 0x1b873593 * Integer.rotateLeft((key?.hashCode() ?: 0) * -0x3361d2af, 15)
}
