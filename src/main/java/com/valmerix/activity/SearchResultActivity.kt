package com.valmerix.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R
import com.valmerix.datamodels.Category
import com.valmerix.fragment.SearchAllFragment
import com.valmerix.util.UserCacheManager

/**
 * The search page: SearchAllFragment for the extra query (and sourceUrl), filtered by the user's
 * categories. Started by the raise-demand sheet, which also passes caseAskQ, DemandType, courseId
 * and isFromQuestion.
 */
class SearchResultActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_list_screen)
    val query = intent.getStringExtra("query") ?: ""
    findViewById<TextView>(R.id.tvScreenTitle).text = query
    findViewById<View>(R.id.rvScreenList).visibility = View.GONE
    if (savedInstanceState == null) {
      val categories = ArrayList<Category>(UserCacheManager(this).getUserData()?.categories ?: emptyList())
      val fragment = SearchAllFragment()
      fragment.arguments = Bundle().apply {
        putString("query", query)
        putString("sourceUrl", intent.getStringExtra("sourceUrl") ?: "")
        putParcelableArrayList("categoryFilterList", categories)
      }
      supportFragmentManager.beginTransaction().add(R.id.flScreenContainer, fragment).commitNow()
    }
  }
}
