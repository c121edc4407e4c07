package com.android.wonderslate.appinapp.data.remote

/** Where the backend is: the start command and the tests set baseUrl to the server they run. */
object ApiConstants {
    @JvmField
    var baseUrl: String = "http://127.0.0.1:8080/"
}
