package com.valmerix.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet shown as a fragment (My Activity's full lists, ProfileListSheet); its close view dismisses it (ActionClickListener kind 5). */
open class BottomSheetFragment : BottomSheetDialogFragment()
