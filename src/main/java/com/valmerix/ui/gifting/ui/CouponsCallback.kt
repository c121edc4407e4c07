/*
 * Receives the coupon list for the sheet. Both outcomes hide the progress wheel. A tapped row
 * hands that coupon's code and the sheet to SelectPlanFragment.applyCoupon.
 */
package com.valmerix.ui.gifting.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.adapter.ClickableItemAdapter
import com.valmerix.callback.OnItemClickListener
import com.valmerix.datamodels.Coupon
import com.valmerix.util.ProgressWheel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Fills the coupon sheet with the coupons on offer; a tapped one is applied. Without any the list and its "OR" stay hidden. */
class CouponsCallback(
    private val wheel: ProgressWheel,
    private val tvOR: TextView,
    private val rvCoupons: RecyclerView,
    private val fragment: SelectPlanFragment,
    private val sheet: BottomSheetDialog,
    private val activity: FragmentActivity,
    private val params: String
) : Callback<ArrayList<Coupon>> {

    override fun onResponse(call: Call<ArrayList<Coupon>>, response: Response<ArrayList<Coupon>>) {
        wheel.visibility = View.GONE
        // A failed response has no body, so it counts as no coupons and hides the list.
        val coupons = response.body().orEmpty()
        tvOR.visibility = if (coupons.isEmpty()) View.GONE else View.VISIBLE
        // The list follows the OR divider, so both are shown or both are hidden.
        rvCoupons.visibility = tvOR.visibility
        rvCoupons.adapter = ClickableItemAdapter(coupons.map { Pair(it.code, it.description) },
            OnItemClickListener { position, _ -> fragment.applyCoupon(coupons[position].code, sheet) })
    }

    override fun onFailure(call: Call<ArrayList<Coupon>>, t: Throwable) {
        wheel.visibility = View.GONE
        tvOR.visibility = View.GONE
        rvCoupons.visibility = View.GONE
    }
}
