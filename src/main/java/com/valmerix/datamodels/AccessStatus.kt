package com.valmerix.datamodels

/** Whether a feature is switched on and shown for the user. */
class AccessStatus(private val enabled: Boolean = false, private val visible: Boolean = false) {
    fun isEnabled(): Boolean = enabled

    fun isVisible(): Boolean = visible
}
