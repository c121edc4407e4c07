/*
 * Handles file content in two ways: openContent hands a link to whichever installed app can view
 * it, while download first asks the server for the item's details by its id and then passes the
 * returned link to the system DownloadManager. The download runs asynchronously, and the request
 * is enqueued only inside the success callback, so nothing is saved when the lookup fails.
 */
package com.valmerix.utilsk

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.ContentDetails
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager

/** File content ("f"): opened from its link, or downloaded to the device's downloads. */
object ContentDownloader {

    /** Opens the file at link in an app that shows it. */
    @JvmStatic
    fun openContent(activity: Activity, contentType: String, link: String?) {
        try {
            // A null link is parsed as an empty string instead of being passed on as null.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link ?: "")))
        } catch (e: ActivityNotFoundException) {
            // The exception means no installed app handles ACTION_VIEW for this Uri; contentType
            // only fills the message.
            Toast.makeText(activity, "No app can open this $contentType file", Toast.LENGTH_SHORT).show()
        }
    }

    /** Asks the server for the file's link, then downloads it under its title. */
    @JvmStatic
    fun download(activity: FragmentActivity, conId: String, title: String) {
        // The token is "" when nobody is signed in, and it is still sent.
        val params = CommonParams(
            CommonParams.Builder().add(UserCacheManager(activity).token, "token").add("API_KEY_PLACEHOLDER", "apiKey")
                .add(conId, "conId")
        )
        RestClient.getApiService().getContentDetails(params.map)
            .enqueue(object : ResponseResolver<ContentDetails>(activity, true, true, "Download_ContentDetails", params.toString()) {
                override fun success(t: ContentDetails) {
                    // The file is saved under the link's last path segment (a link ending
                    // /notes/ch1.pdf saves as ch1.pdf); title only labels the notification and
                    // toast.
                    val request = DownloadManager.Request(Uri.parse(t.link))
                        .setTitle(title)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(t.link).lastPathSegment)
                    (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
                    Toast.makeText(activity, "Downloading $title", Toast.LENGTH_SHORT).show()
                }

                override fun onError(error: APIError) {}
            })
    }
}
