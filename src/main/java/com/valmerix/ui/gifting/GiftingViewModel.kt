package com.valmerix.ui.gifting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A gift in the making, shared by the gifting screens: the recipient, the plans on offer and the
 * picked one (-1: none yet), and the coupon or referral code applied (inviteCode).
 */
class GiftingViewModel : ViewModel() {
    var recipientName = ""
    var recipientEmail = ""
    var recipientPhone = ""
    val giftName get() = recipientName
    val giftEmail get() = recipientEmail
    val giftPhone get() = recipientPhone
    var selectedPosition = -1
    var referralType = 0
    val inviteCode = MutableLiveData<String?>()
    val plansResponse = MutableLiveData<Response<ViewMorePlansModel>>()

    /** How the gift's payment goes, from the plans' currency: INR through Razorpay, others through PayPal. */
    class SubscriptionPaymentData(private val currency: String) {
        fun getCurrencyType(): String = currency

        fun getDefaultPaymentGateway(): String = if (isIndianIP()) "razorpay" else "paypal"

        fun getBundleId(): String? = "0"

        fun isIndianIP(): Boolean = currency.equals("INR", true)

        fun isRazorPaySupport(): Boolean = isIndianIP()

        fun isPaypalSupport(): Boolean = !isIndianIP()
    }

    fun getPlanList(): List<ViewMorePlansModel.Plan> = plansResponse.value?.body()?.getPlans().orEmpty()

    fun getSubscriptionPaymentData(): SubscriptionPaymentData? =
        plansResponse.value?.body()?.let { SubscriptionPaymentData(it.getCurrency()) }

    fun loadPlans(token: String?) {
        val params = CommonParams(CommonParams.Builder().add(token, "token").add("YOUR_API_KEY", "apiKey"))
        RestClient.getApiService().getSubscriptionPlans(params.getMap()).enqueue(object : Callback<ViewMorePlansModel> {
            override fun onResponse(call: Call<ViewMorePlansModel>, response: Response<ViewMorePlansModel>) {
                plansResponse.value = response
            }

            override fun onFailure(call: Call<ViewMorePlansModel>, t: Throwable) {}
        })
    }
}
