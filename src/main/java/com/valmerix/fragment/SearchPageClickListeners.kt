package com.valmerix.fragment

import android.content.Intent
import android.view.View
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.payment.ui.PaymentBaseActivity

/** The Ask-AI entry: asks the assistant the search text. */
class AskAiClickListener(private val fragment: SearchAllFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    val activity = fragment.activity ?: return
    fragment.analytics?.logEvent("SearchScr_askAI", null)
    // A free user with no free AI questions left goes to the plans, as My Activity's ask does.
    if (!fragment.userCacheManager!!.isPremiumUser && fragment.prefs!!.getInt("freeAttemptsForAi", 15) <= 0) {
      activity.startActivity(Intent(activity, PaymentBaseActivity::class.java))
      return
    }
    activity.startActivity(Intent().setClassName(activity, "com.valmerix.activity.AskValmerixAi")
        .putExtra("question", fragment.searchQuery))
  }
}

/** "View all" under the docs and videos: the recommended documents. */
class ViewAllDocVidClickListener(private val fragment: SearchAllFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    NoDocsClickListener().onClick(v)
  }
}

/** "View all" under the tests: the recommended tests. */
class ViewAllTestClickListener(private val fragment: SearchAllFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    NoTestsClickListener().onClick(v)
  }
}

/** The docs header's arrow when no docs matched: the recommended documents instead. */
open class NoDocsClickListener : View.OnClickListener {
  override fun onClick(v: View) {
    v.context.startActivity(Intent(v.context, RecommendedDocActivity::class.java))
  }
}

/** The tests header's arrow when no tests matched: the recommended tests instead. */
open class NoTestsClickListener : View.OnClickListener {
  override fun onClick(v: View) {
    v.context.startActivity(Intent().setClassName(v.context, "com.valmerix.activity.RecommendedTestActivity"))
  }
}

/** The docs header's arrow when the search found nothing at all. */
class EmptyDocsClickListener : NoDocsClickListener()

/** The tests header's arrow when the search found nothing at all. */
class EmptyTestsClickListener : NoTestsClickListener()
