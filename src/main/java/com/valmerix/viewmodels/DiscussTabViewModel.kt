package com.valmerix.viewmodels

import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.PackageItem
import com.valmerix.datamodels.Test
import com.valmerix.sqlite.ContentPageContract.DiscussOffline

/** Lists kept offline in the discuss table, read by their list name. */
class DiscussTabViewModel(application: Application) : AndroidViewModel(application) {

  val enrolledCourses = MutableLiveData<ArrayList<Course>?>()
  val studyPackages = MutableLiveData<ArrayList<PackageItem>?>()

  /** Reads the list stored under key ("enrolled_courses" or "StudyPackages") into its LiveData; null when none is stored. */
  fun loadData(key: String) {
    val json = storedList(key)
    when (key) {
      "enrolled_courses" -> enrolledCourses.value =
          json?.let { Gson().fromJson(it, object : TypeToken<ArrayList<Course>>() {}.type) }
      "StudyPackages" -> studyPackages.value =
          json?.let { Gson().fromJson(it, object : TypeToken<ArrayList<PackageItem>>() {}.type) }
    }
  }

  val offlineData = MutableLiveData<ArrayList<Test>?>()

  /** Reads the tests stored under key ("Test_AllResult") into offlineData; null when none are stored. */
  fun loadOfflineData(key: String) {
    val json = storedList(key)
    offlineData.value = json?.let { Gson().fromJson(it, object : TypeToken<ArrayList<Test>>() {}.type) }
  }

  /** The JSON list stored under the list name, or null. */
  private fun storedList(key: String): String? =
    getApplication<Application>().contentResolver.query(DiscussOffline.DISCUSS_OFFLINE_URI,
        arrayOf(DiscussOffline.COLUMN_LIST_DATA), DiscussOffline.COLUMN_LIST_NAME + "=?", arrayOf(key), null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null }

  companion object {
    /** Keeps [list] as JSON under the list name [key], in place of what was kept there. */
    @JvmStatic
    fun keepList(resolver: ContentResolver, key: String, list: Any?) {
      resolver.delete(DiscussOffline.DISCUSS_OFFLINE_URI, DiscussOffline.COLUMN_LIST_NAME + "=?", arrayOf(key))
      resolver.insert(DiscussOffline.DISCUSS_OFFLINE_URI, ContentValues().apply {
        put(DiscussOffline.COLUMN_LIST_NAME, key)
        put(DiscussOffline.COLUMN_LIST_DATA, Gson().toJson(list))
      })
    }
  }
}
