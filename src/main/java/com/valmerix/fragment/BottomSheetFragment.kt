package com.valmerix.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet shown as a fragment; its close view dismisses it. */
class BottomSheetFragment : BottomSheetDialogFragment()
