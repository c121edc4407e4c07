package androidx.work.impl.utils

import android.content.Intent
import android.view.View
import com.valmerix.callback.OnItemClickListener
import com.valmerix.fragment.SearchAllFragment

/**
 * Item listener of the search page's lists, by kind. Kind 3 is the docs list: a tap opens the
 * document in the document viewer.
 */
class SearchItemListener(private val fragment: SearchAllFragment, private val kind: Int) : OnItemClickListener {

  override fun onItemClick(position: Int, view: View?) {
    val activity = fragment.activity ?: return
    if (kind == 3) {
      val doc = fragment.docsList!![position]
      fragment.analytics?.logEvent("SearchScr_docs_click", null)
      activity.startActivity(Intent().setClassName(activity, "com.valmerix.contentLearn.DocViewerActivity")
          .putExtra("conId", doc.id)
          .putExtra("contentType", "p")
          .putExtra("click_src", "Search")
          .putExtra("click_src_name", doc.title))
    }
  }
}
