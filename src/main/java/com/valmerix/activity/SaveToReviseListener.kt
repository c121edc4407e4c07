package com.valmerix.activity

import android.view.View
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.ui.FlashCardActivityNew

/** "Save to revise later" in the flash-card screen's menu (kind 7): keeps the deck saved and closes the menu. */
class SaveToReviseListener(val activity: FlashCardActivityNew, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            7 -> {
                activity.isSaved = true
                activity.preferences!!.edit().putBoolean(activity.savedKey, true).apply()
                activity.popupWindow.dismiss()
                Toast.makeText(activity, StringResources.saved_to_my_list, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
