package com.valmerix.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.valmerix.fragment.ProfileFragment

/** Hosts the signed-in user's profile (ProfileFragment with My Activity), opened from the home sidebar. */
class ProfileActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val profile = ProfileFragment()
            profile.arguments = bundleOf("userId" to "", "joining_date" to "")
            supportFragmentManager.beginTransaction().replace(android.R.id.content, profile).commit()
        }
    }
}
