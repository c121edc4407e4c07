/*
 * Loads documents for the category name stored under catName in default preferences, with
 * CourseListActivity.categorySearch building the searchAllV1 query, and shows their titles in an
 * anonymous RowListAdapter backed by docs. The Rx subscription delivers on the main thread,
 * replaces docs wholesale, then chooses between the share action and the empty sheet. Its error
 * handler does nothing, so a failed request leaves an empty list with neither. The subscription is
 * kept in request and disposed in onDestroy, so a late reply does not reach a destroyed screen.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.Course.ActionClickListener
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.R
import com.valmerix.adapter.RowListAdapter
import com.valmerix.datamodels.Doc
import com.valmerix.retrofit2.RestClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Recommended documents: those of the user's stored category; a tap opens one in the document
 * viewer, and the list can be shared to WhatsApp. With none, a sheet says so and closes the screen.
 */
class RecommendedDocActivity : AppCompatActivity() {

  val docs = ArrayList<Doc>()
  private var request: Disposable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_list_screen)
    findViewById<TextView>(R.id.tvScreenTitle).setText(R.string.search_recommended_docs)
    val adapter = object : RowListAdapter<Doc>() {
      // rows returns the live docs list, so clearing and refilling it followed by
      // notifyDataSetChanged is all the adapter needs.
      override fun rows(): List<Doc> = docs
      override fun title(item: Doc): String? = item.title
      override fun onRowClick(position: Int, view: View) {
        // The viewer is named by its class string, and gets the tapped document's id as conId with
        // contentType "p".
        startActivity(Intent().setClassName(this@RecommendedDocActivity, "com.valmerix.contentLearn.DocViewerActivity")
            .putExtra("conId", docs[position].id)
            .putExtra("contentType", "p"))
      }
    }
    val list = findViewById<RecyclerView>(R.id.rvScreenList)
    list.layoutManager = LinearLayoutManager(this)
    list.adapter = adapter
    request = RestClient.getApiService().searchAllV1(CourseListActivity.categorySearch(this, PreferenceManager.getDefaultSharedPreferences(this).getString("catName", "")))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ result ->
          docs.clear()
          docs.addAll(result.docs)
          adapter.notifyDataSetChanged()
          if (docs.isEmpty()) showNothingRecommended() else showShareAction()
        }, { })
  }

  /** Shares the list's titles to WhatsApp. */
  private fun showShareAction() {
    // The text is the recommended-for heading followed by each title on its own line; for example,
    // two docs A and B give the heading, then "\nA\nB".
    val text = getString(R.string.content_recommended_for, PreferenceManager.getDefaultSharedPreferences(this).getString("catName", "")) +
        docs.joinToString("") { "\n" + it.title }
    val share = findViewById<TextView>(R.id.tvScreenAction)
    share.visibility = View.VISIBLE
    share.setOnClickListener(MultiActionClickListener(2, this, text))
  }

  /** Nothing recommended: a sheet whose button closes the screen. */
  private fun showNothingRecommended() {
    val sheet = BottomSheetDialog(this)
    sheet.setContentView(R.layout.sheet_recommended_docs)
    sheet.findViewById<View>(R.id.btnRecommendedDocsOk)!!.setOnClickListener(ActionClickListener(this, sheet, 1))
    sheet.show()
  }

  override fun onDestroy() {
    request?.dispose()
    super.onDestroy()
  }
}
