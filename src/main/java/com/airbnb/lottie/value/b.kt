package com.airbnb.lottie.value

import com.razorpay.ValidationListener
import com.valmerix.DeferredActionRunnable
import com.valmerix.PaymentCardsActivity
import org.json.JSONObject

/**
 * App code under a library-package name: the payment service's verdict on the card fields of a
 * card payment. Valid fields go on to the payment; errors are shown on the card screen.
 */
class b(private val activity: PaymentCardsActivity, private val payload: JSONObject) : ValidationListener {

    override fun onValidationSuccess() {
        activity.paymentData = payload
        activity.binding.root.post(DeferredActionRunnable(activity, 0))
    }

    override fun onValidationError(error: Map<String, String>) {
        activity.binding.tvCardStatus.text = error["description"]
    }
}
