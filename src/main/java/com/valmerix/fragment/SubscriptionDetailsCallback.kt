package com.valmerix.fragment

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valmerix.customViews.LoadingDialog
import com.valmerix.datamodels.PackageItem
import com.valmerix.payment.ui.PaymentBaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer to a related-exam tap: the packages of that exam's category. The first one is offered on
 * the plans screen; with none, or on failure, a notice says so.
 */
class SubscriptionDetailsCallback(
    private val fragment: SearchAllFragment,
    private val activity: FragmentActivity?,
    private val params: String,
    private val courseName: String?
) : Callback<ArrayList<PackageItem>> {

  override fun onResponse(call: Call<ArrayList<PackageItem>>, response: Response<ArrayList<PackageItem>>) {
    LoadingDialog.dismiss()
    val packages = response.body()
    if (activity == null || !fragment.isAdded) return
    if (packages.isNullOrEmpty()) {
      Toast.makeText(activity, "No plans found for ${courseName ?: ""}", Toast.LENGTH_SHORT).show()
      return
    }
    fragment.analytics?.logEvent("SearchScr_relatedExams_click", null)
    activity.startActivity(Intent(activity, PaymentBaseActivity::class.java)
        .putExtra("bundleId", packages[0].bundleId)
        .putExtra("source", "Search Screen"))
  }

  override fun onFailure(call: Call<ArrayList<PackageItem>>, t: Throwable) {
    LoadingDialog.dismiss()
    if (activity != null) Toast.makeText(activity, t.message, Toast.LENGTH_SHORT).show()
  }
}
