package com.valmerix.signin_signup.ui

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.Course.CourseClickListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.CommonHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.activity.OTPInputActivity
import com.valmerix.customViews.LoadingDialog
import com.valmerix.datamodels.CommonResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.fragments.PhoneFragment
import com.valmerix.util.UserCacheManager

/** Sign-in by phone: the number (PhoneFragment) gets an OTP, which OTPInputActivity checks. */
class LoginOtpActivity : AppCompatActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_otp)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.phoneContainer, PhoneFragment()).commit()
        }
    }

    /** Has the server send an OTP to phone, then opens the OTP screen for it. */
    fun requestOtp(phone: String) {
        sendOtp(this, phone, ::showLoginFailed) {
            startActivity(Intent(this, OTPInputActivity::class.java).putExtra("phone", phone))
        }
    }

    /** The OTP could not be sent: a sheet offers signing in with email instead (back on the sign-in screen). */
    fun showLoginFailed() {
        val sheet = BottomSheetDialog(this)
        val tryEmail = TextView(this).apply { setText(R.string.login_try_email); setPadding(48, 48, 48, 48) }
        tryEmail.setOnClickListener(CourseClickListener(7, this, sheet))
        sheet.setContentView(tryEmail)
        sheet.show()
    }

    companion object {
        /** Asks the server to send an OTP to phone; onSent runs once it has, a refusal is toasted. */
        fun sendOtp(activity: Activity, phone: String, onFailed: () -> Unit = {}, onSent: () -> Unit) {
            val builder = CommonParams.Builder().add(phone, "phone")
            CommonHelpers.addCredentials(UserCacheManager(activity), builder, "token", "apiKey", "API_KEY_PLACEHOLDER")
            val params = CommonParams(builder)
            LoadingDialog.show(activity)
            RestClient.getApiService().sendOtp(params.map).enqueue(
                object : ResponseResolver<CommonResponse>(activity as AppCompatActivity, true, true, "SendOtp", params.toString()) {
                    override fun success(response: CommonResponse?) = onSent()
                    override fun onError(error: APIError) = onFailed()
                })
        }
    }
}
