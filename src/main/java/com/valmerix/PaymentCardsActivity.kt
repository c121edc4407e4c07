package com.valmerix

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.valmerix.databinding.ActivityPaymentCardsBinding
import com.valmerix.payment.ui.CardActivity
import com.valmerix.payment.ui.DatePickerFragment
import org.json.JSONObject

/**
 * Card payment of an order ("amount", "currency", "orderId", "number", "email" extras): the card
 * form, its MM/YY expiry picker, and the payment service's answer. A payment that is not completed
 * leaves the order unpaid. The order id can be sent on WhatsApp for help.
 */
class PaymentCardsActivity : CardActivity(), PaymentResultListener {
    lateinit var binding: ActivityPaymentCardsBinding
    var amount: String? = null
    var currency: String? = null
    var number: String? = null
    var email: String? = null
    var orderId: String? = null
    var razorpay: Razorpay? = null
    var paymentData: JSONObject? = null
    val datePickerFragment = DatePickerFragment()
    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, _ ->
        binding.inPaymentCards.tilExpDate.setText(String.format("%02d/%02d", month + 1, year % 100))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        amount = intent.getStringExtra("amount")
        currency = intent.getStringExtra("currency")
        number = intent.getStringExtra("number")
        email = intent.getStringExtra("email")
        orderId = intent.getStringExtra("orderId")
        razorpay = Razorpay(this)
        binding.inPaymentCards.tilExpDate.setOnClickListener(ActionClickListener(this, 0))
        binding.tvPayNow.setOnClickListener(MultiActionClickListener(this, 0))
        binding.tvShareOrder.setOnClickListener(com.valmerix.Course.CourseClickListener(1, orderId.orEmpty(), this))
    }

    /** Submits the validated card payload to the payment service. */
    fun processPayment(paymentData: JSONObject?) {
        razorpay!!.submit(paymentData ?: return, this)
    }

    override fun onPaymentSuccess(paymentId: String) {
        setResult(RESULT_OK, Intent().putExtra("paymentId", paymentId))
        finish()
    }

    override fun onPaymentError(code: Int, description: String) {
        binding.tvCardStatus.text = "Payment not completed: $description"
        androidx.work.impl.workers.PayloadTask(6, this, description).run()
    }
}
