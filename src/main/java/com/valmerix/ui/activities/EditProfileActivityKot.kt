package com.valmerix.ui.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.compose.c
import com.valmerix.commondialog.CommonDialog

/** The edit-profile screen; back asks first, and its discard dialog (androidx.lifecycle.viewmodel.compose.c) finishes it. */
class EditProfileActivityKot : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) {
            CommonDialog(this@EditProfileActivityKot, "Discard changes?", "Your changes will be lost", c(this@EditProfileActivityKot))
        }
    }
}
