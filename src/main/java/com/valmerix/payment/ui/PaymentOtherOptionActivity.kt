/*
 * Lets the user pay for the plan described by the intent extras. onCreate wires the option buttons
 * to listener objects, then has PaymentViewModel create a server order unless one already exists.
 * The order observer shows the amount and reveals the options, and the error observer shows a
 * message. proceedToPayment hands the order to PaymentCardsActivity and relays its OK result.
 * onPaymentOptionSelected, selectOption and startSubscriptionPayment all lead to startPayment,
 * which submits the order to Razorpay as JSON; Razorpay's success or error callbacks come back
 * here. A success on either path finishes with RESULT_OK.
 */
package com.valmerix.payment.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.valmerix.ActionClickListener
import com.valmerix.PaymentCardsActivity
import com.valmerix.R
import com.valmerix.activity.PageTrackingWebViewClient
import com.valmerix.customViews.LoadingDialog
import com.valmerix.util.UserCacheManager
import org.json.JSONObject

/**
 * How to pay for the chosen plan (extras of the plans screen or the gift plan). On start it asks
 * the server for an order, then shows the payment options: card, UPI, other options or net banking
 * ("Continue" asks again for an order not yet created). The payment service answers each payment;
 * one that is not completed leaves the order unpaid.
 */
class PaymentOtherOptionActivity : AppCompatActivity(), PaymentResultListener {
    /**
     * Obtained through ViewModelProvider, so the view model and its order outlive a rotation, and
     * the new activity's observer receives the existing order without another request.
     */
    lateinit var viewModel: PaymentViewModel
    var userCacheManager: UserCacheManager? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    lateinit var sharedPreferences: SharedPreferences
    val prefs: SharedPreferences get() = sharedPreferences
    var selectedPaymentOption = ""
    var paymentMode: Any? = null
    var isInternational = false
    var isSubscription = false
    var razorpay: Razorpay? = null
    var datePickerDialog: DatePickerFragment? = DatePickerFragment()
    /**
     * Months arrive zero-based, hence month + 1: day 5 of month 0 prints "Pay on 05/01/" followed
     * by the year.
     */
    val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        findViewById<TextView>(R.id.tvPaymentStatus).text = String.format("Pay on %02d/%02d/%d", day, month + 1, year)
    }
    private lateinit var status: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_other_option)
        status = findViewById(R.id.tvPaymentStatus)
        userCacheManager = UserCacheManager(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        razorpay = Razorpay(this)
        findViewById<WebView>(R.id.paymentWebView).webViewClient = PageTrackingWebViewClient(this, razorpay, 1)
        val currency = intent.getStringExtra("currencyType") ?: "INR"
        // A missing isIndianIP extra counts as Indian, so only an explicit false or a non-INR
        // currency (in any case, e.g. "usd") marks the payment international.
        isInternational = !currency.equals("INR", true) || intent.getBooleanExtra("isIndianIP", true).not()
        findViewById<TextView>(R.id.tvPlanSummary).text = intent.getStringExtra("plan_name")
        findViewById<View>(R.id.tvPayCard).setOnClickListener(ActionClickListener(this, 7))
        findViewById<View>(R.id.tvPayUpi).setOnClickListener(com.valmerix.activity.ActionClickListener3(this, 4))
        findViewById<View>(R.id.tvPayOther).setOnClickListener(com.valmerix.Course.DialogClickListener(this, 10))
        findViewById<View>(R.id.tvPayNetBanking).setOnClickListener(com.valmerix.activity.ActionClickListener2(this, 7))
        findViewById<View>(R.id.tvPaymentDate).setOnClickListener(com.valmerix.activity.ActionClickListener(this, 6))
        findViewById<View>(R.id.tvContinue).setOnClickListener(com.valmerix.MultiActionClickListener(this, 7))
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        viewModel.token = userCacheManager!!.getToken()
        viewModel.purchaseType = intent.getIntExtra("purchaseType", 0)
        viewModel.extras = intent.extras
        // Both observers hide the loading dialog shown for the request, whichever outcome arrives.
        viewModel.order.observe(this) {
            LoadingDialog.hide()
            // The amount charged: the order's, with any coupon applied.
            findViewById<TextView>(R.id.tvPayAmount).text = currency + " " + it?.amount
            showPaymentOptions()
        }
        viewModel.error.observe(this) {
            LoadingDialog.hide()
            status.text = it
        }
        // isOrderPending stays true after a failed request, so a recreated screen asks again;
        // after a success it is false and the kept order is reused.
        if (viewModel.isOrderPending) {
            LoadingDialog.show(this)
            viewModel.createOrder()
        }
    }

    /** Keeps a second tap from starting another payment while the first one starts. */
    fun disableButtonClick(view: View) {
        view.isEnabled = false
        // The callback posted on the view itself re-enables it after 1000 ms.
        view.postDelayed({ view.isEnabled = true }, 1000)
    }

    fun showPaymentOptions() {
        findViewById<View>(R.id.llPaymentOptions).visibility = View.VISIBLE
    }

    /** Card payment: the card form of PaymentCardsActivity for the order. */
    fun proceedToPayment(mode: Int) {
        // Nothing happens before an order exists.
        val order = viewModel.order.value ?: return
        val cards = Intent(this, PaymentCardsActivity::class.java)
        cards.putExtra("amount", order.amount.toString())
        cards.putExtra("currency", order.currency)
        cards.putExtra("orderId", order.orderId)
        // These are the gift recipient's extras; both are null when the screen was not opened for
        // a gift.
        cards.putExtra("email", intent.getStringExtra("GiftEmail"))
        cards.putExtra("number", intent.getStringExtra("GiftPhn"))
        // Request code 102 is the only one that onActivityResult relays.
        startActivityForResult(cards, 102)
    }

    fun onPaymentOptionSelected(option: Int) = startPayment(option)

    fun selectOption(option: Int) = startPayment(option)

    fun startSubscriptionPayment(mode: Int) = startPayment(mode)

    /** Sends the order to the payment service: mode 2 by UPI, any other through its other options. */
    fun startPayment(mode: Int) {
        val order = viewModel.order.value ?: return
        val payload = JSONObject()
        // The amount is sent in hundredths, rounded: 499.99 becomes 49999.
        payload.put("amount", Math.round(order.amount * 100).toInt())
        payload.put("currency", order.currency)
        payload.put("order_id", order.orderId)
        payload.put("method", if (mode == 2) "upi" else "netbanking")
        // Because this activity is passed as the listener, the outcome comes back through
        // onPaymentSuccess or onPaymentError.
        razorpay!!.submit(payload, this)
    }

    override fun onPaymentSuccess(paymentId: String) {
        // Hands the payment id back to whichever screen started this one.
        setResult(RESULT_OK, Intent().putExtra("paymentId", paymentId))
        finish()
    }

    override fun onPaymentError(code: Int, description: String) {
        // The screen stays open and the order stays in the view model, so another option can be
        // tried.
        status.text = "Payment not completed: $description"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a completed card payment closes the screen, passing its result data on unchanged; a
        // cancelled card form leaves the user on the options here.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
