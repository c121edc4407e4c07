/*
 * Builds the whole screen in code as a single back-arrow text view, whose click goes to an
 * ActionClickListener2 given this activity and kind 6.
 */
package com.valmerix.leaderboardgroupchat

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R
import com.valmerix.activity.ActionClickListener2

/** A study group's details; its back button (activity.ActionClickListener2 kind 6) goes back. */
class GroupDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            id = R.id.ivBackButton
            text = "←"
            setOnClickListener(ActionClickListener2(this@GroupDetailActivity, 6))
        })
    }
}
