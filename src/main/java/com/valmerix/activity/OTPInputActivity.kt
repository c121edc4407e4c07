/*
 * Drives OTP sign-in for one phone number, held in phone for the life of the screen. onCreate
 * shows the number, builds a 30-second CountDownTimer that updates tvTimer each second and, on
 * finish, swaps timerLayout for resendLayout, then starts it; onDestroy cancels it so that no tick
 * touches a destroyed screen. Verify sends phone, OTP and credentials; success caches the token
 * and user and replaces the whole task with HomeActivity, while failure shows the server's message
 * under the input. The resend listener asks LoginOtpActivity.sendOtp for a new code and runs
 * ScreenListener in the callback it passes.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.CommonHelpers
import com.valmerix.R
import com.valmerix.customViews.LoadingDialog
import com.valmerix.datamodels.LoginResponse
import com.valmerix.home.HomeActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.signin_signup.ui.LoginOtpActivity
import com.valmerix.util.UserCacheManager

/**
 * The OTP sent to the "phone" extra. A countdown runs before the OTP can be sent again; a right
 * OTP signs the user in (token and user data cached) and opens the home screen.
 */
class OTPInputActivity : AppCompatActivity() {

    lateinit var timerLayout: View
    lateinit var resendLayout: View
    lateinit var countDownTimer: CountDownTimer
    /**
     * Set once in onCreate; a missing extra leaves it empty, and the request is still sent with
     * that empty value.
     */
    private lateinit var phone: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_input)
        phone = intent.getStringExtra("phone") ?: ""
        findViewById<TextView>(R.id.tvOtpSentTo).text = getString(R.string.otp_sent_to) + " " + phone
        timerLayout = findViewById(R.id.timerLayout)
        resendLayout = findViewById(R.id.resendLayout)
        val tvTimer = findViewById<TextView>(R.id.tvTimer)
        countDownTimer = object : CountDownTimer(RESEND_WAIT_MILLIS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up to whole seconds: 29,001 ms gives (29,001 + 999) /
                // 1000 = 30, so the display starts at 00:30 and shows at least 00:01 until
                // onFinish; %02d pads 5 to 05.
                tvTimer.text = String.format("%s 00:%02d", getString(R.string.otp_resend_in), (millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                timerLayout.visibility = View.GONE
                resendLayout.visibility = View.VISIBLE
            }
        }
        findViewById<View>(R.id.tvResend).setOnClickListener(OtpTimerListener(this))
        // The OTP is read when the button is tapped, so edits made after a failed attempt are sent
        // as they stand.
        findViewById<View>(R.id.btnVerify).setOnClickListener { verifyOtp(findViewById<EditText>(R.id.otpInput).text.toString()) }
        countDownTimer.start()
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    private fun verifyOtp(otp: String) {
        val cache = UserCacheManager(this)
        val builder = CommonParams.Builder().add(phone, "phone").add(otp, "otp")
        CommonHelpers.addCredentials(cache, builder, "token", "apiKey", "API_KEY_PLACEHOLDER")
        val params = CommonParams(builder)
        val error = findViewById<TextView>(R.id.tvOtpError)
        LoadingDialog.show(this)
        RestClient.getApiService().verifyOtp(params.map).enqueue(
            object : ResponseResolver<LoginResponse>(this, true, false, "VerifyOtp", params.toString()) {
                override fun success(response: LoginResponse) {
                    cache.saveToken(response.token)
                    com.valmerix.asynctask.TokenLoginCallback.keep(this@OTPInputActivity, cache, response.user)
                    startActivity(Intent(this@OTPInputActivity, HomeActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }

                override fun onError(apiError: APIError) {
                    error.text = apiError.message
                    error.visibility = View.VISIBLE
                }
            })
    }

    /** Resend: a new OTP is sent, and the countdown runs again in place of the resend option. */
    class OtpTimerListener(@JvmField val activity: OTPInputActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            LoginOtpActivity.sendOtp(activity, activity.phone) {
                androidx.lifecycle.viewmodel.compose.ScreenListener(this).onConfirm()
            }
        }
    }

    companion object {
        /**
         * The length of the countdown before resend, in milliseconds; the display shows it as
         * whole seconds in the form 00:SS.
         */
        const val RESEND_WAIT_MILLIS = 30_000L
    }
}
