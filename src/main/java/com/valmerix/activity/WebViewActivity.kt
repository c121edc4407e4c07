package com.valmerix.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.android.wonderslate.appinapp.data.remote.ApiConstants
import com.valmerix.ActionClickListener
import com.valmerix.R

/** A web page in the app: the extra "url", else the backend's site; its close button returns RESULT_CANCELED. */
class WebViewActivity : AppCompatActivity() {

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: ApiConstants.baseUrl)
        findViewById<View>(R.id.ivClose).setOnClickListener(ActionClickListener(this, 2))
    }
}
