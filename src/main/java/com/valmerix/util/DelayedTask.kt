package com.valmerix.util

/**
 * Posted with a delay after the feedback form is sent, while its thank-you view shows. Its one
 * caller hands it nothing to act on, so it does nothing.
 */
class DelayedTask : Runnable {
    override fun run() {
    }
}
