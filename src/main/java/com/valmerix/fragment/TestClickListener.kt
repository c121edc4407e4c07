package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.datamodels.Test
import com.valmerix.util.ContentOpener

/**
 * Opens a test: a row of the search page's results (the row's tag is its position), or the tests
 * sheet's first option, which attempts the sheet's test (category catId/catName noted with it).
 */
class TestClickListener private constructor(
    private val fragment: SearchAllFragment?,
    private val dialog: BottomSheetDialog?,
    private val test: Test?,
    private val testsFragment: TestsFragment?,
    private val catId: String?,
    private val catName: String?
) : View.OnClickListener {

  constructor(fragment: SearchAllFragment) : this(fragment, null, null, null, null, null)

  constructor(dialog: BottomSheetDialog, test: Test, fragment: TestsFragment, catId: String?, catName: String?) :
      this(null, dialog, test, fragment, catId, catName)

  override fun onClick(v: View) {
    if (testsFragment != null) {
      dialog!!.dismiss()
      val bundle = Bundle().apply { putString("catId", catId); putString("catName", catName) }
      testsFragment.firebaseAnalytics?.logEvent("Profile_MyActivity_attempt_click", bundle)
      ContentOpener.openTest(testsFragment.activity, test!!.id, "", test.title)
      return
    }
    val activity = fragment!!.activity ?: return
    val test = fragment.testsList!![v.tag as Int]
    fragment.analytics?.logEvent("SearchScr_test_click", null)
    activity.startActivity(Intent().setClassName(activity, "com.valmerix.activity.TestInstructionsActivity")
        .putExtra("testId", test.id.toString())
        .putExtra("testName", test.title))
  }
}
