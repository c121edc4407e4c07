package com.android.wonderslate.appinapp.views

import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.android.wonderslate.appinapp.data.remote.ApiConstants
import com.valmerix.R

/**
 * The e-book reader: a web page of the server (the extra "url", a path under ApiConstants.baseUrl).
 * Back offers the library dialog, whose button redirects to the user's library (ClickDispatcher
 * kind 0 with a LibraryRedirectHandler).
 */
class AIAActivity : AppCompatActivity() {
    var webView: WebView? = null

    /** Holds this screen for the library redirect. */
    class LibraryRedirectHandler(val activity: AIAActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aia)
        webView = findViewById(R.id.aiaWebView)
        webView!!.webViewClient = WebViewClient()
        webView!!.loadUrl(ApiConstants.baseUrl + intent.getStringExtra("url").orEmpty())
        onBackPressedDispatcher.addCallback(this) { showLibraryDialog() }
    }

    /** The dialog that offers the library; its button redirects there. */
    fun showLibraryDialog(): Dialog {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_library_redirect)
        dialog.findViewById<android.view.View>(R.id.tvGoToLibrary).setOnClickListener(ClickDispatcher(0, LibraryRedirectHandler(this), dialog))
        dialog.show()
        return dialog
    }
}
