package com.valmerix.viewmodels

import android.app.Application
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.valmerix.R
import com.valmerix.datamodels.ContentResponse
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.FeedResponse
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.WeakTopicAndTest
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

/** The data of the profile's My Activity section, kept for the host screen's lifetime. */
class MyActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The user's test results, fetched when first observed. Each fetch is also stored offline under
     * "Test_AllResult", where DiscussTabViewModel reads it back without a connection.
     */
    val attemptedTestsData: MutableLiveData<ArrayList<Test>?> = object : MutableLiveData<ArrayList<Test>?>() {
        override fun onActive() {
            if (value == null) {
                viewModelScope.launch { loadAttemptedTests() }
            }
        }
    }

    /** The courses whose unattempted tests the practice sheet offers (also kept under "unattemptedTestCourses"). */
    val practiceData = MutableLiveData<ArrayList<Course>?>()
    val weakTopicsData = MutableLiveData<WeakTopicAndTest?>()
    val feedData = MutableLiveData<FeedResponse>()
    val viewedContentData = MutableLiveData<ContentResponse>()
    val ratedContentData = MutableLiveData<ContentResponse>()

    /** Fetches one page of the timeline into feedData; a failure is reported on the activity. */
    suspend fun fetchTimelineFeed(params: Map<String, String>, activity: FragmentActivity) {
        val page = fetch(RestClient.getApiService().getTimelineFeed(params))
        if (page != null) {
            feedData.value = page
        } else {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun loadWeakTopics(userId: String) {
        fetch(RestClient.getApiService().getWeakTopics(params(userId)))?.let { weakTopicsData.value = it }
    }

    suspend fun loadPracticeData(userId: String) {
        val courses = fetch(RestClient.getApiService().getUnattemptedTestCourses(params(userId))) ?: return
        PreferenceManager.getDefaultSharedPreferences(getApplication()).edit()
            .putString("unattemptedTestCourses", Gson().toJson(courses)).apply()
        practiceData.value = courses
    }

    private suspend fun loadAttemptedTests() {
        val tests = fetch(RestClient.getApiService().getAttemptedTests(params(""))) ?: return
        withContext(Dispatchers.IO) {
            DiscussTabViewModel.keepList(getApplication<Application>().contentResolver, "Test_AllResult", tests)
        }
        attemptedTestsData.value = tests
    }

    private fun params(userId: String): Map<String, String> {
        val builder = CommonParams.Builder()
        builder.add(API_KEY, "apiKey")
        builder.add(UserCacheManager(getApplication()).token, "token")
        builder.add(userId, "userid")
        return CommonParams(builder).map
    }

    /** Runs the call off the main thread; the body, or null on any failure. */
    private suspend fun <T> fetch(call: Call<T>): T? = withContext(Dispatchers.IO) {
        try {
            call.execute().body()
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        const val API_KEY = "YOUR_API_KEY"
    }
}
