/*
 * Hosts the gifting navigation graph in a fragment that is created only on first start.
 */
package com.valmerix.ui.gifting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.valmerix.R

/** Gifting a plan: the recipient's details, then the plan (R.xml.gifting_nav). */
class GiftingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gifting)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.gifting_nav)
            // Made primary so back presses pop the graph first; commitNow makes the host exist
            // before onCreate returns.
            supportFragmentManager.beginTransaction().add(R.id.giftingContainer, host).setPrimaryNavigationFragment(host).commitNow()
        }
    }
}
