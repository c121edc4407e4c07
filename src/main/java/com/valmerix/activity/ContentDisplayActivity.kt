package com.valmerix.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R
import com.valmerix.datamodels.ContentDetails
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/**
 * Shows a content item that is not a document (extras "conId", "contentType"): a "v" video plays
 * from its link, other content shows its text or its link in a web view.
 */
class ContentDisplayActivity : AppCompatActivity() {

    var content: ContentDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_display)
        val params = CommonParams(
            CommonParams.Builder().add(UserCacheManager(this).token, "token").add("API_KEY_PLACEHOLDER", "apiKey")
                .add(intent.getLongExtra("conId", 0), "conId")
        )
        RestClient.getApiService().getContentDetails(params.map)
            .enqueue(object : ResponseResolver<ContentDetails>(this, "ContentDisplay_ContentDetails", params.toString()) {
                override fun success(t: ContentDetails) = show(t)

                override fun onError(error: APIError) {
                    Toast.makeText(this@ContentDisplayActivity, error.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun show(details: ContentDetails) {
        content = details
        findViewById<TextView>(R.id.tvContentTitle).text = details.title
        if (details.contentType.equals("v", true)) {
            val video = findViewById<VideoView>(R.id.videoView)
            video.visibility = View.VISIBLE
            video.setVideoURI(Uri.parse(details.link))
            video.start()
        } else {
            val web = findViewById<WebView>(R.id.contentWebView)
            web.visibility = View.VISIBLE
            if (details.text.isNullOrEmpty()) web.loadUrl(details.link ?: "")
            else web.loadDataWithBaseURL(null, details.text, "text/html", "UTF-8", null)
        }
    }
}
