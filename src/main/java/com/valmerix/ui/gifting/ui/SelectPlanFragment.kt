/*
 * Lists the gift plans from the activity-scoped GiftingViewModel, records the picked row there,
 * and checks coupons with the server. onCreateView observes plansResponse before calling
 * loadPlans, so each response redraws the list through showPlans. A response already held from
 * before is redrawn at once, because LiveData hands its last value to a new observer. applyCoupon
 * is reached from CouponsCallback and writes an accepted code to inviteCode, where the other
 * gifting screens can read it.
 */
package com.valmerix.ui.gifting.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.Course.ActionClickListener2
import com.valmerix.Course.DialogClickListener
import com.valmerix.R
import com.valmerix.adapter.OptionAdapter
import com.valmerix.callback.OnItemClickListener
import com.valmerix.databinding.FragmentSelectPlanBinding
import com.valmerix.datamodels.CouponValidation
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.gifting.GiftingViewModel
import com.valmerix.util.UserCacheManager

/**
 * The plan to gift, from the server's plans; a radio row (OptionAdapter) picks it
 * (viewModel.selectedPosition). The coupon title opens the coupon sheet (Course.DialogClickListener
 * kind 12) and "continue" the payment options (Course.ActionClickListener2 kind 14).
 */
class SelectPlanFragment : Fragment() {
    var binding: FragmentSelectPlanBinding? = null
    lateinit var viewModel: GiftingViewModel
    lateinit var sharedPreferences: SharedPreferences
    lateinit var userCacheManager: UserCacheManager
    private var analytics: FirebaseAnalytics? = null
    /**
     * The discount on the picked plan, shown price minus final price; 0.0 until a row is picked.
     */
    var savedAmount = 0.0

    /**
     * Throws if called before onCreateView has set the analytics instance.
     */
    fun getFirebaseAnalytics(): FirebaseAnalytics = analytics!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        analytics = FirebaseAnalytics.getInstance(requireContext())
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        userCacheManager = UserCacheManager(requireContext())
        // Scoped to the activity, so the recipient details and the picked plan survive moving
        // between the gifting fragments.
        viewModel = ViewModelProvider(requireActivity()).get(GiftingViewModel::class.java)
        binding = FragmentSelectPlanBinding.inflate(inflater, container, false)
        binding!!.rvPlans.layoutManager = LinearLayoutManager(requireContext())
        binding!!.tvCouponTitle.setOnClickListener(DialogClickListener(this, 12))
        binding!!.tvContinue.setOnClickListener(ActionClickListener2(this, 14))
        viewModel.plansResponse.observe(viewLifecycleOwner) { showPlans() }
        viewModel.loadPlans(userCacheManager.getToken())
        return binding!!.root
    }

    private fun showPlans() {
        // Rebuilt on every response, and the new adapter starts from viewModel.selectedPosition,
        // so a pick survives recreation. A tap redraws every row so the previously picked radio
        // clears.
        val plans = viewModel.getPlanList()
        val currency = viewModel.getSubscriptionPaymentData()?.getCurrencyType()
        // Each row reads like "Name: INR 399", with the currency taken from the plans' response.
        binding!!.rvPlans.adapter = OptionAdapter(plans.map { "${it.getPlanName()}: $currency ${it.getFinalPriceAfterUseEmoney()}" },
            OnItemClickListener { position, _ ->
                viewModel.selectedPosition = position
                // For example, a shown price of 499 and a final price of 399 give 100.0.
                savedAmount = plans[position].getShowingprice().toDouble() - plans[position].getFinalPriceAfterUseEmoney().toDouble()
                (binding!!.rvPlans.adapter as OptionAdapter).run { selectedPosition = position; notifyItemRangeChanged(0, itemCount) }
            }).apply { selectedPosition = viewModel.selectedPosition }
    }

    /** Has the server check the code; a valid one becomes the gift's inviteCode and closes the sheet, an invalid one shows why on it. */
    fun applyCoupon(code: String, sheet: BottomSheetDialog) {
        // The currency comes from the loaded plans and is null if they have not arrived yet.
        val params = CommonParams(
            CommonParams.Builder().add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey").add(code, "couponCode")
                .add(viewModel.getSubscriptionPaymentData()?.getCurrencyType(), "currentCurrencyType")
        )
        RestClient.getApiService().validateCoupon(params.getMap())
            .enqueue(object : ResponseResolver<CouponValidation>(requireActivity(), false, true, "ValidateCoupon", params.toString()) {
                override fun success(t: CouponValidation?) {
                    // A null answer counts as invalid and shows no message text.
                    if (t?.isValid() == true) {
                        viewModel.inviteCode.value = code
                        binding!!.tvCouponTitle.text = "Coupon codes: $code applied"
                        sheet.dismiss()
                    } else {
                        showCouponError(sheet, t?.message)
                    }
                }

                override fun onError(error: APIError) = showCouponError(sheet, error.message)
            })
    }

    private fun showCouponError(sheet: BottomSheetDialog, message: String?) {
        // The sheet's layout must contain tvCouponFailMsg, or this throws.
        val fail = sheet.findViewById<TextView>(R.id.tvCouponFailMsg)!!
        fail.text = message
        fail.visibility = View.VISIBLE
    }
}
