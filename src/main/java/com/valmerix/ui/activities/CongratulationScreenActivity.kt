/*
 * Inflates the congratulation layout and wires its close text to the shared completion listener,
 * passing this activity as the target along with kind 5.
 */
package com.valmerix.ui.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.Course.FlashCardCompletionClickListener
import com.valmerix.R

/** A congratulation with a button that closes it (FlashCardCompletionClickListener kind 5). */
class CongratulationScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_congratulation_screen)
        findViewById<TextView>(R.id.tvClose).setOnClickListener(FlashCardCompletionClickListener(this, 5))
    }
}
