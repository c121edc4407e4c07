package com.valmerix.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.datamodels.Test
import com.valmerix.util.ContentOpener

/** The tests sheet's first option: attempts the test (category catId/catName noted with it). */
class TestClickListener(
    private val dialog: BottomSheetDialog,
    private val test: Test,
    private val fragment: TestsFragment,
    private val catId: String?,
    private val catName: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val bundle = android.os.Bundle().apply { putString("catId", catId); putString("catName", catName) }
        fragment.firebaseAnalytics?.logEvent("Profile_MyActivity_attempt_click", bundle)
        ContentOpener.openTest(fragment.activity, test.id, "", test.title)
    }
}
