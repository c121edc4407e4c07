package com.valmerix.payment.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R

/**
 * The plans and payment screen: it keeps the extras its callers pass ("catId", "catName",
 * "courseId", "bundleId") and shows the plans (PlansPurchaseFragment).
 */
class PaymentBaseActivity : AppCompatActivity() {
    var catId: String? = null
    var catName: String? = null
    var courseId: String? = null
    var bundleId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        catId = intent.getStringExtra("catId")
        catName = intent.getStringExtra("catName")
        courseId = intent.getStringExtra("courseId")
        bundleId = intent.getIntExtra("bundleId", 0)
        setContentView(R.layout.activity_payment_base)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.paymentContainer, PlansPurchaseFragment()).commitNow()
        }
    }
}
