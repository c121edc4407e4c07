/*
 * Loads the layout's entries into a NumberPicker as its displayed texts, with values 0 to size-1
 * as their indexes, so currentItem maps the selected value back to its text.
 */
package com.valmerix.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** A wheel of the texts given as `android:entries`; `currentItem` is the text selected. */
class WheelPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.entries))
        val items = a.getTextArray(0)
        a.recycle()
        if (items != null) {
            minValue = 0
            maxValue = items.size - 1
            displayedValues = Array(items.size) { items[it].toString() }
        }
    }

    /**
     * With no entries there are no texts, so the number itself is returned.
     */
    val currentItem: String
        get() = displayedValues?.get(value) ?: value.toString()
}
