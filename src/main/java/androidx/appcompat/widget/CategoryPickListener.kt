package androidx.appcompat.widget

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.StringResources
import com.valmerix.datamodels.Category
import com.valmerix.fragment.SearchAllFragment

/**
 * The pick of the search page's category filter sheet. The picked category scopes the course
 * search (and the lower sections once loaded), and the sheet closes.
 */
class CategoryPickListener(private val fragment: SearchAllFragment, private val dialog: BottomSheetDialog) {

  fun onCategorySelected(category: Category) {
    with(fragment) {
      searchText = category.name
      catId = category.catId.toString()
      catName = category.name
      binding.tvCategoryFilter.text = category.name
      binding.tvExploreAllCourses.text =
          String.format(getString(StringResources.view_all_courses_of) + " %s", catName)
      searchCourses(searchQuery)
      if (dataLoaded) searchAll(searchQuery, catName)
    }
    dialog.dismiss()
  }
}
