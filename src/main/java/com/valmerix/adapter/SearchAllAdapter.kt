package com.valmerix.adapter

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.datamodels.PackageItem
import com.valmerix.payment.ui.PaymentBaseActivity

/**
 * Study packages, led by the "add a course" card when the user lacks the stored category
 * (hasCategory false); showOnlyAddCard shows that card alone. The card opens the course picker, a package its plans.
 */
class SearchAllAdapter(
    private val source: String,
    private val activity: FragmentActivity?,
    private val packages: ArrayList<PackageItem>,
    private val hasCategory: Boolean
) : RowListAdapter<PackageItem>() {

  var showOnlyAddCard: Boolean = false

  override fun rows(): List<PackageItem> = if (showOnlyAddCard) packages.take(1) else packages

  override fun title(item: PackageItem): String? = item.name

  override fun onRowClick(position: Int, view: View) {
    if (!hasCategory && position == 0) {
      activity?.startActivity(Intent(activity, JoinNewCourseActivity::class.java))
    } else {
      activity?.startActivity(Intent(activity, PaymentBaseActivity::class.java)
          .putExtra("bundleId", rows()[position].bundleId).putExtra("source", "Search Screen"))
    }
  }
}
