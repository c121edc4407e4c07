package com.valmerix.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.compose.ItemConfirmListener
import com.valmerix.R
import com.valmerix.commondialog.CommonDialog
import com.valmerix.util.UserCacheManager

/**
 * The edit-profile screen: the signed-in user's name, which Save keeps where the profile and the
 * sidebar read it; back after a change asks first, and its discard dialog (androidx.lifecycle.viewmodel.compose.ItemConfirmListener) finishes it.
 */
class EditProfileActivityKot : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        val cache = UserCacheManager(this)
        val name = cache.userName
        val etName = findViewById<EditText>(R.id.etProfileName)
        etName.setText(name)
        findViewById<View>(R.id.btnSaveProfile).setOnClickListener {
            cache.saveUserData(cache.userData!!.apply { this.name = etName.text.toString() })
            finish()
        }
        onBackPressedDispatcher.addCallback(this) {
            if (etName.text.toString() == name) finish()
            else CommonDialog(this@EditProfileActivityKot, "Discard changes?", "Your changes will be lost", ItemConfirmListener(this@EditProfileActivityKot))
        }
    }
}
