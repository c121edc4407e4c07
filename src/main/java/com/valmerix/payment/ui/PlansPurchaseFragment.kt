/*
 * Shows the subscription plans and study packages, which two independent requests fetch when the
 * view is created. The plans feed a PlansAdapter that shares the fragment's plansList. Picking a
 * plan builds the payment intent from the plan, the host PaymentBaseActivity's category and course
 * fields and any applied coupon, then starts PaymentOtherOptionActivity from the host activity.
 * The coupon dialog reports back through onCouponApplied, which stores the code for the next plan
 * picked and shows a message dialog. Several buttons hand off to listener objects given this
 * fragment and a kind number.
 */
package com.valmerix.payment.ui

import com.valmerix.home.UserSession
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.Course.ActionClickListener2
import com.valmerix.Course.CourseClickListener
import com.valmerix.DeferredActionRunnable
import com.valmerix.MultiActionClickListener
import com.valmerix.R
import com.valmerix.activity.ActionClickListener
import com.valmerix.activity.ActionClickListener3
import com.valmerix.activity.MultiListener
import com.valmerix.databinding.FragmentPlansPurchaseBinding
import com.valmerix.datamodels.PackageItem
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.fragment.CouponDialogFragment
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.gifting.GiftingActivity
import com.valmerix.util.UserCacheManager

/**
 * The plans on offer, from getSubscriptionPlans: the first three, the rest behind "show more".
 * The coupon box opens the coupon dialog, and an applied coupon's pop-up leads back to the plans;
 * "Compare plans" lists every plan's price. A picked plan opens its payment options, a package row
 * the plans of that package.
 */
class PlansPurchaseFragment : Fragment(), CouponDialogFragment.CouponListener {
    lateinit var binding: FragmentPlansPurchaseBinding
    var firebaseAnalytics: FirebaseAnalytics? = null
    var plansAdapter: PlansAdapter? = null
    /**
     * The adapter holds this same list, so loads change it in place and then notify, rather than
     * replacing it.
     */
    val plansList = ArrayList<ViewMorePlansModel.Plan>()
    /**
     * Empty until the plans load; the adapter's lambda reads it at each bind, so rows bound after
     * the load show the returned currency.
     */
    var currency = ""
    /**
     * Sent as the inviteCode extra; it stays null until a coupon is applied.
     */
    var appliedCoupon: String? = null
    var offerAppliedDialog: Dialog? = null
    var plansDialog: Dialog? = null
    var scrolled25Logged = false
    var scrolled50Logged = false
    var scrolled100Logged = false
    var packageFeatureBlockLogged = false
    var coursesForYouLogged = false

    fun requireBinding(): FragmentPlansPurchaseBinding = binding

    /**
     * Builds a new UserSession on each call.
     */
    fun getUserPrefs() = UserSession(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlansPurchaseBinding.inflate(inflater, container, false)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        plansAdapter = PlansAdapter(plansList, { currency }, ::openPaymentOptions)
        binding.rvPlans.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPlans.adapter = plansAdapter
        binding.scrollView.setOnScrollChangeListener(MultiListener(this, 0))
        binding.tvCouponBox.setOnClickListener {
            firebaseAnalytics?.logEvent("Sub_couponBox_click", null)
            CouponDialogFragment.newInstance(currency).show(childFragmentManager, "Coupon")
        }
        binding.tvCouponViewMore.setOnClickListener(ActionClickListener2(this, 11))
        binding.showMoreButton.setOnClickListener(ActionClickListener(this, 7))
        binding.tvComparePlans.setOnClickListener {
            // Each plan becomes one line, e.g. "Gold (12 months): INR 499 instead of 999".
            plansDialog = showPlanMessage(requireContext(), plansList.joinToString("\n") {
                "${it.getPlanName()} (${it.getSubscriptionValidDate()}): $currency ${it.getFinalPriceAfterUseEmoney()} instead of ${it.getShowingprice()}"
            }, "Close", ActionClickListener3(this, 5))
        }
        binding.tvGiftPlan.setOnClickListener { startActivity(Intent(requireContext(), GiftingActivity::class.java)) }
        // The two requests run independently, so either can fail without affecting the other.
        loadPlans()
        loadPackages()
        return binding.root
    }

    /**
     * Every request carries the cached token and the apiKey field.
     */
    private fun params() = CommonParams(
        CommonParams.Builder().add(UserCacheManager(requireContext()).getToken(), "token").add("YOUR_API_KEY", "apiKey")
    )

    private fun loadPackages() {
        val params = params()
        RestClient.getApiService().getStudyPackages(params.getMap())
            .enqueue(object : ResponseResolver<ArrayList<PackageItem>>(requireActivity(), false, true, "StudyPackages", params.toString()) {
                override fun success(packages: ArrayList<PackageItem>?) {
                    // A response that arrives after the fragment was detached is dropped before it
                    // touches the inflater or the binding.
                    if (packages == null || !isAdded) return
                    for (item in packages) {
                        // Rows are appended, not replaced; one load per created view fills the new
                        // binding's empty container.
                        val row = layoutInflater.inflate(R.layout.item_clickable, binding.llPackages, false)
                        row.findViewById<TextView>(R.id.tvItemTitle).text = item.name
                        row.setOnClickListener(CourseClickListener(6, item, this@PlansPurchaseFragment))
                        binding.llPackages.addView(row)
                    }
                }

                // A failed load leaves the package section empty.
                override fun onError(error: APIError) {
                }
            })
    }

    private fun loadPlans() {
        val params = params()
        RestClient.getApiService().getSubscriptionPlans(params.getMap())
            .enqueue(object : ResponseResolver<ViewMorePlansModel>(requireActivity(), false, true, "SubscriptionPlans", params.toString()) {
                override fun success(plans: ViewMorePlansModel?) {
                    if (plans == null || !isAdded) return
                    currency = plans.getCurrency()
                    // Clearing before addAll makes a reload replace the plans instead of
                    // duplicating them.
                    plansList.clear()
                    plansList.addAll(plans.getPlans())
                    // The first plan's two prices are saved in the default preferences; an empty
                    // plan list saves nothing.
                    plansList.firstOrNull()?.let { getUserPrefs().getDefaultPreferences().edit().putString("showingprice", it.getShowingprice())
                        .putString("priceAfterEmoneyApply", it.getFinalPriceAfterUseEmoney()).apply() }
                    // With visibleCount at 3, five plans show the button and three plans hide it.
                    binding.showMoreButton.visibility =
                        if (plansList.size > plansAdapter!!.visibleCount) View.VISIBLE else View.GONE
                    // Needed because the list was changed in place.
                    plansAdapter!!.notifyDataSetChanged()
                }

                // A failed load leaves the plan list empty.
                override fun onError(error: APIError) {
                }
            })
    }

    /** Opens the payment options for the plan with the screen's category and the applied coupon. */
    private fun openPaymentOptions(plan: ViewMorePlansModel.Plan) {
        firebaseAnalytics?.logEvent("Sub_plan_select_click", null)
        // The host must be a PaymentBaseActivity; any other host makes this cast throw.
        val base = requireActivity() as PaymentBaseActivity
        val intent = Intent(requireActivity(), PaymentOtherOptionActivity::class.java)
        intent.putExtra("purchaseType", plan.getPlantype().toInt())
        intent.putExtra("actualAmount", plan.getShowingprice().toDouble())
        intent.putExtra("finalAmount", plan.getFinalPriceAfterUseEmoney().toDouble())
        intent.putExtra("subscriptionValidDate", plan.getSubscriptionValidDate())
        intent.putExtra("plan_name", plan.getPlanName())
        // A missing course id is sent as "0".
        intent.putExtra("courseId", base.courseId ?: "0")
        intent.putExtra("catId", base.catId)
        intent.putExtra("catName", base.catName)
        intent.putExtra("bundleId", base.bundleId)
        intent.putExtra("inviteCode", appliedCoupon)
        intent.putExtra("currencyType", currency)
        // Started from the activity, so the result for request 101 is delivered to the activity's
        // onActivityResult, not to this fragment.
        requireActivity().startActivityForResult(intent, 101)
    }

    override fun onCouponApplied(code: String) {
        appliedCoupon = code
        binding.tvCouponBox.text = "Coupon $code applied"
        firebaseAnalytics?.logEvent("Sub_coupon_applied", null)
        offerAppliedDialog = showPlanMessage(requireContext(), "Coupon $code applied: pick a plan to join with the offer.", "Join", MultiActionClickListener(this, 8))
        // Posting to the scroll view queues the deferred action (kind 4) on the main thread to run
        // after the dismissal rather than during it.
        offerAppliedDialog!!.setOnDismissListener { binding.scrollView.post(DeferredActionRunnable(this, 4)) }
    }
}
