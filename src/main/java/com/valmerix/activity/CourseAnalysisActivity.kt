package com.valmerix.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.model.animatable.e
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/** A course's analysis: a line chart whose fill reaches down to its left axis. */
class CourseAnalysisActivity : AppCompatActivity() {

    lateinit var lineChart: LineChart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lineChart = LineChart(this)
        setContentView(lineChart)
        val dataSet = LineDataSet(ArrayList(), "")
        dataSet.setFillFormatter(e(this, 0))
        lineChart.data = LineData(dataSet)
    }
}
