package androidx.lifecycle

import android.widget.TextView
import com.valmerix.ui.gifting.ui.SelectPlanFragment

/** The coupon sheet's delayed step (kind 2): shows the picked plan's total, the first plan when none is picked. */
class CouponTotalTask(val kind: Int, val fragment: SelectPlanFragment, val tvTotalAmount: TextView) : Runnable {
    override fun run() {
        val plans = fragment.viewModel.getPlanList()
        if (plans.isEmpty()) return
        val plan = plans[maxOf(fragment.viewModel.selectedPosition, 0)]
        tvTotalAmount.text = "${fragment.viewModel.getSubscriptionPaymentData()?.getCurrencyType()} ${plan.getFinalPriceAfterUseEmoney()}"
    }
}
