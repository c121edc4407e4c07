/*
 * Hosts the analysis fragment in a container built in code.
 */
package com.valmerix.ui.fragments

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R
import com.valmerix.ui.AnalysisFragNewKot

/** The detailed analysis: hosts AnalysisFragNewKot. */
class BaseFragActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id lets the fragment manager find this container and restore the fragment into it.
        setContentView(FrameLayout(this).apply { id = R.id.analysisContainer })
        // After recreation the manager restores the fragment itself; adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.analysisContainer, AnalysisFragNewKot()).commit()
        }
    }
}
