package com.valmerix.fragment

import android.content.Intent
import android.view.View

/** Opens a test of the search page's results; the row's tag is its position. */
class TestClickListener(private val fragment: SearchAllFragment) : View.OnClickListener {

  override fun onClick(v: View) {
    val activity = fragment.activity ?: return
    val test = fragment.testsList!![v.tag as Int]
    fragment.analytics?.logEvent("SearchScr_test_click", null)
    activity.startActivity(Intent().setClassName(activity, "com.valmerix.activity.TestInstructionsActivity")
        .putExtra("testId", test.id.toString())
        .putExtra("testName", test.title))
  }
}
