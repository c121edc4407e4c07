package com.valmerix.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** "Close" of the Need Help sheet: hides the bottom sheet the button sits in, which closes its dialog. */
class NeedHelpListener : View.OnClickListener {
    override fun onClick(v: View) {
        val sheet = v.rootView.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_HIDDEN
    }
}
