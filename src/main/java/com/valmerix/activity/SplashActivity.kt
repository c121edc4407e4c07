package com.valmerix.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.valmerix.R
import com.valmerix.home.HomeActivity

class SplashActivity : AppCompatActivity() {
    lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        Handler(Looper.getMainLooper()).post { openNext() }
    }

    private fun openNext() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
