package com.valmerix.payment.ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmerix.datamodels.PaymentOrder
import com.valmerix.datamodels.UserData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The payment of one plan: the order the server creates for it. Until an order exists the order
 * is pending, and createOrder() asks for one again.
 */
class PaymentViewModel : ViewModel() {
    var userData: UserData? = null
    var token = ""
    var purchaseType = 0
    /** The payment screen's extras; a gift's carry its recipient (GiftName, GiftEmail, GiftPhn). */
    var extras: Bundle? = null
    var isOrderPending = true
    val order = MutableLiveData<PaymentOrder?>()
    val error = MutableLiveData<String?>()

    fun createOrder() {
        val builder = CommonParams.Builder()
        builder.add(token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(purchaseType, "purchaseType")
        for (key in listOf("GiftName", "GiftEmail", "GiftPhn")) builder.add(extras?.getString(key), key)
        RestClient.getApiService().createOrder(CommonParams(builder).getMap()).enqueue(object : Callback<PaymentOrder> {
            override fun onResponse(call: Call<PaymentOrder>, response: Response<PaymentOrder>) {
                if (response.isSuccessful && response.body() != null) {
                    isOrderPending = false
                    order.value = response.body()
                } else {
                    error.value = "Could not create the order"
                }
            }

            override fun onFailure(call: Call<PaymentOrder>, t: Throwable) {
                error.value = "Could not create the order"
            }
        })
    }
}
