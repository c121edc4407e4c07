package com.valmerix.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import androidx.work.impl.workers.PayloadTask
import com.valmerix.R
import com.valmerix.datamodels.AccessStatus
import com.valmerix.payment.ui.showPlanMessage
import com.valmerix.datamodels.CouponValidation
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient

/**
 * The older subscription screen: the package's plans (one picked at a time), a coupon code field and
 * the "buy now" bar, shown once plans load and enabled once one is picked. A code submitted while the
 * plans still load waits in pendingCode; an applied one offers to join, which buys the picked plan.
 * The scroll events come from androidx.lifecycle.viewmodel.compose.ScreenListener (registered on scrollView).
 */
class SubscriptionPaymentActivity_Depricated : SubscriptionPaymentBaseClass() {

    /** The views of R.layout.activity_subscription_payment. */
    class Binding(root: View) {
        val loaderView: LottieAnimationView = root.findViewById(R.id.loaderView)
        val planContainer: LinearLayout = root.findViewById(R.id.planContainer)
        val bottomBar: View = root.findViewById(R.id.bottomBar)
        val bottomShadow: View = root.findViewById(R.id.bottomShadow)
        val buyNowButton: TextView = root.findViewById(R.id.buyNowButton)
        val etCouponCode: TextView = root.findViewById(R.id.etCouponCode)
        val tvCouponStatus: TextView = root.findViewById(R.id.tvCouponStatus)
        val featuresLayout = Features(root)
    }

    /** The features section below the plans. */
    class Features(root: View) {
        val packageFeatureBlock: View = root.findViewById(R.id.packageFeatureBlock)
        val coursesForYouLayout: View = root.findViewById(R.id.coursesForYouLayout)
    }

    /** "Buy now": the picked plan to its payment options. */
    class SubscriptionClickListener(private val activity: SubscriptionPaymentActivity_Depricated) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (activity.planId.isNotEmpty()) {
                activity.proceedPayment(activity.planId, activity.paymentDetails.amount.toString(), false)
            }
        }
    }

    /** Holds the screen for the step after its loader (Course.DeferredActionRunnable kind 2). */
    class LoadCallback(val outer: SubscriptionPaymentActivity_Depricated)

    lateinit var binding: Binding
    lateinit var scrollView: NestedScrollView
    val firebaseAnalytics get() = mFirebaseAnalytics
    var pendingCode: String? = null
    var isScroll25Logged = false
    var isScroll50Logged = false
    var isScroll100Logged = false
    var isPackageFeatureLogged = false
    var isCoursesForYouLogged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_payment)
        scrollView = findViewById(R.id.subscriptionScroll)
        binding = Binding(scrollView.rootView)
        binding.buyNowButton.setOnClickListener(SubscriptionClickListener(this))
        scrollView.setOnScrollChangeListener(androidx.lifecycle.viewmodel.compose.ScreenListener(this))
        findViewById<View>(R.id.tvSubmitCoupon).setOnClickListener { submitCode(binding.etCouponCode.text.toString(), "coupon_box") }
        loadDefaultPlans()
    }

    fun loadDefaultPlans() {
        binding.loaderView.visibility = View.VISIBLE
        requestDetails(token, details.id.toString(), false)
    }

    override fun onPlansLoaded() {
        binding.loaderView.visibility = View.GONE
        binding.planContainer.removeAllViews()
        plans.forEachIndexed { position, plan ->
            val row = LayoutInflater.from(this).inflate(R.layout.item_clickable, binding.planContainer, false)
            row.findViewById<TextView>(R.id.tvItemTitle).text = plan.getPlanName()
            row.findViewById<TextView>(R.id.tvItemSubtitle).text = "$currency ${plan.getFinalPriceAfterUseEmoney()}"
            row.setOnClickListener {
                selectPlan(position)
                for (i in 0 until binding.planContainer.childCount) binding.planContainer.getChildAt(i).isSelected = i == position
                PayloadTask(4, this, AccessStatus(true, true)).run()
            }
            binding.planContainer.addView(row)
        }
        PayloadTask(4, this, AccessStatus(planId.isNotEmpty(), plans.isNotEmpty())).run()
        // A code typed while the plans loaded is resubmitted after the loader (LoadCallback).
        if (!TextUtils.isEmpty(pendingCode)) Handler(Looper.getMainLooper()).post(com.valmerix.Course.DeferredActionRunnable(LoadCallback(this), 2))
    }

    override fun onPlansFailed(message: String?) {
        binding.loaderView.visibility = View.GONE
        binding.tvCouponStatus.text = message
    }

    /** Has the server check a coupon code for the plans' currency; while the plans load it waits in pendingCode. */
    fun submitCode(code: String?, source: String) {
        if (binding.loaderView.visibility == View.VISIBLE) {
            pendingCode = code
            return
        }
        pendingCode = null
        val params = CommonParams(
            CommonParams.Builder().add(token, "token").add("YOUR_API_KEY", "apiKey").add(code, "couponCode")
                .add(currency, "currentCurrencyType").add(source, "source")
        )
        RestClient.getApiService().validateCoupon(params.getMap())
            .enqueue(object : ResponseResolver<CouponValidation>(this, "ValidateCoupon", params.toString()) {
                override fun success(t: CouponValidation) {
                    binding.tvCouponStatus.text = if (t.isValid()) "Coupon $code applied: ${t.discountPercent}% off" else t.message
                    if (t.isValid()) {
                        mPopUpJoinCourse = showPlanMessage(this@SubscriptionPaymentActivity_Depricated, binding.tvCouponStatus.text.toString(),
                            "Join", com.valmerix.ActionClickListener(JoinPopupHandler(this@SubscriptionPaymentActivity_Depricated), 1))
                        mPopUpJoinCourse.setCancelable(false)
                        mPopUpJoinCourse.setOnDismissListener { Handler(Looper.getMainLooper()).post(com.valmerix.Course.DeferredActionRunnable(this@SubscriptionPaymentActivity_Depricated, 3)) }
                    }
                }

                override fun onError(error: APIError) {
                    binding.tvCouponStatus.text = error.message
                }
            })
    }

    /** Whether buying is open (the button) and shown (the bottom bar). */
    fun applyStatus(enabled: Boolean, visible: Boolean) {
        binding.buyNowButton.isEnabled = enabled
        binding.bottomBar.visibility = if (visible) View.VISIBLE else View.GONE
        binding.bottomShadow.visibility = binding.bottomBar.visibility
    }
}
