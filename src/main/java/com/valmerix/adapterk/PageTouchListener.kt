package com.valmerix.adapterk

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Touches on a web card's WebView, which would otherwise swallow the card's tap: a touch that is
 * let go where it began counts as a tap on the card; any other touch stays with the WebView.
 */
class PageTouchListener(val adapter: FlashCardSlidesAdapter, val position: Int) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                if (abs(event.x - downX) < slop && abs(event.y - downY) < slop) {
                    NextPageClickListener(adapter, position).onClick(v)
                }
            }
        }
        return false
    }
}
