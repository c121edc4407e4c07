package com.valmerix.activity

import android.view.View

/** Work that runs after an animation ends; kind 1 hides the view (the test overlay once it faded out). */
class Action(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) view.visibility = View.GONE
    }
}
