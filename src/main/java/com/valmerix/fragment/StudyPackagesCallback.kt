package com.valmerix.fragment

import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.valmerix.datamodels.PackageItem
import com.valmerix.viewmodels.DiscussTabViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The study packages fetched for the search page: kept offline under "StudyPackages" with the time
 * of the fetch in study_package_api_hit (which DiscussTabViewModel then serves while fresh), and shown.
 */
class StudyPackagesCallback(
    private val fragment: SearchAllFragment,
    private val activity: FragmentActivity,
    private val params: String
) : Callback<ArrayList<PackageItem>> {

  override fun onResponse(call: Call<ArrayList<PackageItem>>, response: Response<ArrayList<PackageItem>>) {
    val packages = response.body() ?: return
    DiscussTabViewModel.keepList(activity.contentResolver, KEY, packages)
    PreferenceManager.getDefaultSharedPreferences(activity).edit()
        .putString("study_package_api_hit", System.currentTimeMillis().toString()).apply()
    if (fragment.isAdded) SearchAllFragment.showStudyPackages(fragment, packages)
  }

  override fun onFailure(call: Call<ArrayList<PackageItem>>, t: Throwable) {
    if (fragment.isAdded) SearchAllFragment.showStudyPackages(fragment, ArrayList())
  }

  companion object {
    const val KEY = "StudyPackages"
  }
}
