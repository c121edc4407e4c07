package com.valmerix.Course

import android.view.View
import com.valmerix.ui.FlashCardActivityNew

/** "View again" in the flash-card screen's menu (kind 12): closes the menu and shows the first card again. */
class ViewAgainListener(val activity: FlashCardActivityNew, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            12 -> {
                activity.popupWindow.dismiss()
                activity.binding.vpFlashCards.currentItem = 0
            }
        }
    }
}
