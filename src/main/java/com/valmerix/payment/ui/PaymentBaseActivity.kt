package com.valmerix.payment.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The plans and payment screen. Only its entry is here: it keeps the extras its callers pass
 * ("catId", "catName", "courseId", "source", "bundleId").
 */
class PaymentBaseActivity : AppCompatActivity() {
    var catId: String? = null
    var catName: String? = null
    var courseId: String? = null
    var source: String? = null
    var bundleId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        catId = intent.getStringExtra("catId")
        catName = intent.getStringExtra("catName")
        courseId = intent.getStringExtra("courseId")
        source = intent.getStringExtra("source")
        bundleId = intent.getIntExtra("bundleId", 0)
    }
}
