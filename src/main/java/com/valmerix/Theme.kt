package com.valmerix

/** The app's style ids, read under these names in place of `R.style`; each is R's id of that name. */
object Theme {
    const val AppBottomSheetDialogTheme2 = R.style.AppBottomSheetDialogTheme2
    const val AppBottomSheetDialogTheme3 = R.style.AppBottomSheetDialogTheme3
}
