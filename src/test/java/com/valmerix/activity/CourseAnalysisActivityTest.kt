/*
 * Builds the course analysis screen, sets a value of -5 on its chart's left axis, and expects the
 * first data set's fill formatter to report exactly that value as its fill line position.
 */
package com.valmerix.activity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseAnalysisActivityTest {

    @Test
    fun chartFillEndsAtTheLeftAxisMinimum() {
        val activity = Robolectric.buildActivity(CourseAnalysisActivity::class.java).setup().get()
        activity.lineChart.axisLeft.F = -5f
        val dataSet = activity.lineChart.data.getDataSetByIndex(0)
        assertEquals(-5f, dataSet.fillFormatter.getFillLinePosition(dataSet, null), 0f)
    }
}
