package com.valmerix.contentLearn

import android.view.View
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.ui.gifting.ui.SelectPlanFragment

/** "Apply" on the coupon sheet: the typed code, when there is one, is checked and applied by the plan screen. */
class ApplyCouponClickListener(
    private val etCoupon: EditText,
    private val sheet: BottomSheetDialog,
    private val fragment: SelectPlanFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = etCoupon.text.toString().trim()
        if (code.isNotEmpty()) fragment.applyCoupon(code, sheet)
    }
}
