package com.valmerix.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.model.animatable.SharedHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/** A course's analysis: a line chart of the user's scores of the course's tests ("courseId") in the order taken, whose fill reaches down to its left axis. */
class CourseAnalysisActivity : AppCompatActivity() {

    lateinit var lineChart: LineChart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lineChart = LineChart(this)
        setContentView(lineChart)
        val dataSet = LineDataSet(ArrayList(), "")
        dataSet.setFillFormatter(SharedHolder(this, 0))
        lineChart.data = LineData(dataSet)
        val params = CommonParams(CommonParams.Builder().add(UserCacheManager(this).token, "token").add("YOUR_API_KEY", "apiKey")
            .add(intent.getStringExtra("courseId") ?: "", "courseId"))
        RestClient.getApiService().getAttemptedTests(params.map)
            .enqueue(object : ResponseResolver<ArrayList<Test>>(this, "Course_Analysis", params.toString()) {
                override fun success(t: ArrayList<Test>) {
                    t.forEachIndexed { i, test -> dataSet.addEntry(Entry(i.toFloat(), test.score.toFloat())) }
                    // The chart recomputes its ranges only when told that its data changed.
                    lineChart.data.notifyDataChanged()
                    lineChart.notifyDataSetChanged()
                    lineChart.invalidate()
                }

                override fun onError(error: APIError) {}
            })
    }
}
