package com.valmerix.activity

import com.valmerix.Course.ActionClickListener2
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Shown when a permission the app needs (extra "permission") was refused. Its retry button
 * (Course.ActionClickListener2 kind 4) calls resetCheckPermission,
 * which asks again; once granted the screen closes with RESULT_OK.
 */
class ErrorActivity : AppCompatActivity() {
    var permission = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.valmerix.R.layout.activity_error)
        permission = intent.getStringExtra("permission").orEmpty()
        findViewById<TextView>(com.valmerix.R.id.tvErrorMessage).text = intent.getStringExtra("message") ?: "Permission needed"
        findViewById<View>(com.valmerix.R.id.tvRetry).setOnClickListener(ActionClickListener2(this, 4))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val PERMISSION_REQUEST = 7

        /** Asks for the permission again, or closes the screen when it has been granted meanwhile. */
        @JvmStatic
        fun resetCheckPermission(activity: ErrorActivity, view: View?) {
            if (ContextCompat.checkSelfPermission(activity, activity.permission) == PackageManager.PERMISSION_GRANTED) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(activity.permission), PERMISSION_REQUEST)
            }
        }
    }
}
