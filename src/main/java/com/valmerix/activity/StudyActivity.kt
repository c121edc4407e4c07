package com.valmerix.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.AttemptedTestAdapter
import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel

/**
 * The user's study activity: the tests taken, newest first, from the results kept on the device;
 * the user's analytics counts are fetched and cached. The study-goal notification opens it too.
 */
class StudyActivity : AppCompatActivity() {

    val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sheet_profile_list)
        val title = findViewById<TextView>(R.id.tvSheetTitle)
        val tests = ArrayList<Test>()
        val list = findViewById<RecyclerView>(R.id.rvSheetList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = AttemptedTestAdapter(this, tests, 2) { }
        val model = ViewModelProvider(this)[DiscussTabViewModel::class.java]
        model.offlineData.observe(this) { results ->
            tests.clear()
            results?.sortedByDescending { it.date }?.let { tests.addAll(it) }
            title.text = "Study Activity: ${tests.size} tests taken"
            list.adapter!!.notifyDataSetChanged()
        }
        model.loadOfflineData("Test_AllResult")
        val params = CommonParams(CommonParams.Builder().add(UserCacheManager(this).token, "token").add("YOUR_API_KEY", "apiKey"))
        RestClient.getApiService().getUserAnalyticsCounts(params.map).enqueue(AnalyticsCountsCallback(this, params.toString()))
    }
}
