package com.valmerix.leaderboardgroupchat

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.Course.ActionClickListener2
import com.valmerix.R

/** Attaching a test to a group chat; its close button (Course.ActionClickListener2 kind 10) finishes it. */
class AttachTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            id = R.id.ivClose
            text = "✕"
            setOnClickListener(ActionClickListener2(this@AttachTestActivity, 10))
        })
    }
}
