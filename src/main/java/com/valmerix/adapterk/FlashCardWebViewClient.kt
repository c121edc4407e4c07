package com.valmerix.adapterk

import android.webkit.WebViewClient

/** The question WebView's client: links open inside the card. */
class FlashCardWebViewClient : WebViewClient()
