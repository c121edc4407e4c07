package com.valmerix.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A spinning arc shown while something loads. It draws nothing until [spin] is called. */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4 * resources.displayMetrics.density
        color = 0xFF1E5BD8.toInt()
    }
    private val arcBounds = RectF()
    private var spinning = false
    private var startAngle = 0f

    /** Starts turning; the wheel keeps turning while it is drawn. */
    fun spin() {
        spinning = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!spinning) return
        val inset = paint.strokeWidth / 2
        arcBounds.set(paddingLeft + inset, paddingTop + inset,
            width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawArc(arcBounds, startAngle, 270f, false, paint)
        startAngle = (startAngle + 8f) % 360f
        postInvalidateOnAnimation()
    }
}
