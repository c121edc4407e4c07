package com.valmerix.base

import android.content.Context
import com.valmerix.util.CommonUtil

/** Network state for the screens that check it before an online action. */
object NetworkUtil {

    /** Whether the device has a connected network. */
    @JvmStatic
    fun isConnected(context: Context): Boolean = CommonUtil.isNetworkAvailable(context)
}
