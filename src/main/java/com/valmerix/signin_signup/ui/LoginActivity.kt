/*
 * Wires the sign-in buttons: phone opens LoginOtpActivity, and Google launches the Google account
 * picker for a result that onActivityResult hands to GoogleAuthTask as an ID token. The Facebook
 * and Truecaller buttons are only shown or hidden here.
 */
package com.valmerix.signin_signup.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.truecaller.android.sdk.TruecallerSDK
import com.valmerix.R
import com.valmerix.StringResources
import com.valmerix.asynctask.GoogleAuthTask

/**
 * The ways to sign in: by phone (LoginOtpActivity) or with Google (GoogleAuthTask checks the
 * account's ID token). Facebook and Truecaller are offered only where their SDKs can be used.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<View>(R.id.btnPhoneLogin).setOnClickListener {
            startActivity(Intent(this, LoginOtpActivity::class.java))
        }
        findViewById<View>(R.id.btnGoogleLogin).setOnClickListener {
            // Requesting an ID token for the web client ID is what makes idToken non-null on the
            // returned account.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(StringResources.default_web_client_id))
                .requestEmail()
                .build()
            // RC_GOOGLE_SIGN_IN lets onActivityResult tell this result apart from any other.
            startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, RC_GOOGLE_SIGN_IN)
        }
        findViewById<View>(R.id.btnFacebookLogin).visibility = if (FacebookSdk.isInitialized()) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btnTruecallerLogin).visibility = if (TruecallerSDK.getInstance().isUsable) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != RC_GOOGLE_SIGN_IN) return
        val account = GoogleSignIn.getSignedInAccountFromIntent(data)
        if (account.isSuccessful) {
            // result is read only after isSuccessful, since reading the result of a failed task
            // throws.
            GoogleAuthTask(this, account.result.idToken).execute()
        } else {
            // Also reached when the user backs out of the account picker, which ends the task
            // unsuccessfully.
            Toast.makeText(this, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val RC_GOOGLE_SIGN_IN = 9001
    }
}
