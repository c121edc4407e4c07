package com.valmerix.home

/** Steps the home screen runs a moment after a tap, picked by kind. */
class HomeDelayedAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Bottom floating ad: once tapped it leaves the screen.
            0 -> (target as HomeActivity).hideBottomAd()
        }
    }
}
