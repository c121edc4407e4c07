package com.valmerix.activity

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.valmerix.R
import com.valmerix.adapter.TestListAdapter
import com.valmerix.databinding.ActivityTestListBinding
import com.valmerix.datamodels.Test
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/**
 * Asks the server for the user's tests of one kind ("attempted", "unattempted", "recommended", or
 * any other for all), of one course unless courseId is empty or "0", of one category unless catId
 * is empty or "0", and hands them to show; a failure is shown on binding.
 */
fun loadTests(activity: Activity, binding: ActivityTestListBinding, type: String, courseId: String, catId: String = "", show: (List<Test>) -> Unit) {
    val params = CommonParams(
        CommonParams.Builder().add(UserCacheManager(activity).token, "token").add("YOUR_API_KEY", "apiKey")
            .add(type, "type").add(courseId, "courseId").add(catId, "catId")
    )
    RestClient.getApiService().getUserTests(params.map)
        .enqueue(object : ResponseResolver<ArrayList<Test>>(activity, "Test_UserTests", params.toString()) {
            override fun success(t: ArrayList<Test>) = show(t)
            override fun onError(error: APIError) = binding.showFailed(activity)
        })
}

/** Shows rows in a list screen, or the empty text when there are none; the loading overlay goes. */
fun ActivityTestListBinding.showRows(titles: List<CharSequence>, details: List<String>, empty: Int, onRowClick: (Int) -> Unit) {
    loadingOverlay.visibility = View.GONE
    tvEmpty.setText(empty)
    tvEmpty.visibility = if (titles.isEmpty()) View.VISIBLE else View.GONE
    rvList.adapter = TestListAdapter(titles, details, onRowClick)
}

/** A list screen whose load failed: the loading overlay goes and the user is told. */
fun ActivityTestListBinding.showFailed(activity: Activity) {
    loadingOverlay.visibility = View.GONE
    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
}
