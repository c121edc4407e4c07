package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.payu.paymentparamhelper.PostData
import com.valmerix.activity.ActionClickListener
import com.valmerix.databinding.DialogCouponBinding
import com.valmerix.datamodels.CouponValidation
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/**
 * Takes a coupon code and has the server validate it for the plans' currency: a valid code keeps
 * postData code 0, an invalid one the server's message as couponMessage. The answer is applied by
 * activity.ActionClickListener kind 5: the host fragment is told of a valid coupon through
 * CouponListener, an invalid one shows the message.
 */
class CouponDialogFragment : DialogFragment() {

    /** Told of the coupon the user applied. */
    fun interface CouponListener {
        fun onCouponApplied(code: String)
    }

    lateinit var binding: DialogCouponBinding
    lateinit var couponListener: CouponListener
    var couponMessage: String? = null
    var isCouponValid = false
    var postData: PostData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCouponBinding.inflate(inflater, container, false)
        couponListener = parentFragment as CouponListener
        binding.tvApplyCouponCode.setOnClickListener { validate(binding.couponEditText.text.toString()) }
        return binding.root
    }

    /** Asks the server whether the code is valid; the answer fills isCouponValid, couponMessage and postData. */
    fun validate(code: String) {
        val builder = CommonParams.Builder()
        builder.add(UserCacheManager(requireContext()).getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(code, "couponCode")
        builder.add(requireArguments().getString("currency"), "currentCurrencyType")
        val params = CommonParams(builder)
        RestClient.getApiService().validateCoupon(params.getMap())
            .enqueue(object : ResponseResolver<CouponValidation>(requireActivity(), false, true, "ValidateCoupon", params.toString()) {
                override fun success(validation: CouponValidation?) {
                    isCouponValid = validation?.isValid() == true
                    couponMessage = validation?.message
                    postData = if (isCouponValid) PostData(0, code) else PostData(1, couponMessage)
                    ActionClickListener(this@CouponDialogFragment, 5).onClick(binding.tvApplyCouponCode)
                }

                override fun onError(error: APIError) {
                    isCouponValid = false
                    couponMessage = error.message
                    ActionClickListener(this@CouponDialogFragment, 5).onClick(binding.tvApplyCouponCode)
                }
            })
    }

    companion object {
        fun newInstance(currency: String): CouponDialogFragment {
            val fragment = CouponDialogFragment()
            fragment.arguments = Bundle().apply { putString("currency", currency) }
            return fragment
        }
    }
}
