/*
 * Builds a category's page in onCreateView by wiring three lists to adapters and then starting two
 * network loads. The popular and course adapters read the fragment's own popularList and
 * courseList each time they bind. A finished load therefore only has to refill that list in place
 * and notify. The popular load is a Retrofit-style callback. The course search is an RxJava
 * subscription held in request and disposed when the view is destroyed.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.inputmethod.ViewListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.ScreenListener
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.DialogClickListener
import com.valmerix.R
import com.valmerix.activity.CourseListActivity
import com.valmerix.adapter.CategoryInterestAdapter
import com.valmerix.adapter.RowListAdapter
import com.valmerix.datamodels.Category
import com.valmerix.model.AllCourse
import com.valmerix.model.Popular
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A category's page (arguments catId, catName): its popular items (a tap opens one, ViewListener
 * kind 2), "view all" for its courses (DialogClickListener kind 6), and the user's other category
 * interests with "All" (CategoryInterestAdapter), and its courses (courseList; a tap opens one, ScreenListener).
 */
class CategoryFragment : Fragment() {

    /**
     * Read from the arguments on every access, and null when no catId string was passed.
     */
    val catId: String?
        get() = arguments?.getString("catId")
    val catName: String?
        get() = arguments?.getString("catName")
    /**
     * The adapter below reads this same list, so it must be changed in place rather than replaced.
     */
    val popularList = ArrayList<Popular>()
    val courseList = ArrayList<AllCourse>()
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_category, container, false)
        view.findViewById<TextView>(R.id.tvCategoryName).text = catName
        view.findViewById<View>(R.id.tvViewAllCourses).setOnClickListener(DialogClickListener(this, 6))
        val popular = object : RowListAdapter<Popular>() {
            override fun rows(): List<Popular> = popularList
            override fun title(item: Popular): String? = item.title
            // A new ViewListener with this fragment and kind 2 is made for each tap and given the
            // row position.
            override fun onRowClick(position: Int, view: View) = ViewListener(this@CategoryFragment, 2).onItemClick(position, view)
        }
        show(view.findViewById(R.id.rvPopular), popular)
        val courses = object : RowListAdapter<AllCourse>() {
            override fun rows(): List<AllCourse> = courseList
            override fun title(item: AllCourse): String? = item.title
            override fun onRowClick(position: Int, view: View) = ScreenListener(this@CategoryFragment).onItemClick(position, view)
        }
        show(view.findViewById(R.id.rvCategoryCourses), courses)
        val cache = UserCacheManager(requireContext())
        // Appends a category with id 0, named by search_all_categories, after the user's own. With
        // no cached user data, that entry is the only one.
        val categories = cache.getUserData()?.categories.orEmpty() + Category(0, getString(R.string.search_all_categories))
        show(view.findViewById(R.id.rvInterests),
            CategoryInterestAdapter(requireActivity(), categories, PreferenceManager.getDefaultSharedPreferences(requireContext()), 0, false))
        // Builder.add takes the value first and the key second. catId goes in as read, even when
        // it is null.
        val params = CommonParams(CommonParams.Builder().add(cache.getToken(), "token").add("YOUR_API_KEY", "apiKey").add(catId, "catId"))
        RestClient.getApiService().getPopularContent(params.map)
            .enqueue(object : ResponseResolver<ArrayList<Popular>>(requireActivity(), "PopularContent", params.toString()) {
                override fun success(t: ArrayList<Popular>) {
                    // Clearing and refilling keeps the same list object the adapter already holds.
                    popularList.clear()
                    popularList.addAll(t)
                    popular.notifyDataSetChanged()
                }

                // Errors are ignored, so the popular list keeps its earlier rows, or stays empty
                // on the first load.
                override fun onError(error: APIError) {}
            })
        // observeOn brings the result to the main thread before it changes courseList and notifies
        // the adapter. The empty error handler drops failures, leaving the course list unchanged.
        request = RestClient.getApiService().searchCourse(CourseListActivity.categorySearch(requireContext(), catName)).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ found ->
                courseList.clear()
                // Each found course becomes an AllCourse of its id and title.
                courseList.addAll(found.map { AllCourse(it.id, it.title) })
                courses.notifyDataSetChanged()
            }, { })
        return view
    }

    override fun onDestroyView() {
        // Disposing stops a late search result from reaching an adapter whose view is gone.
        request?.dispose()
        super.onDestroyView()
    }

    /**
     * Each list gets a vertical LinearLayoutManager before its adapter, without which a
     * RecyclerView shows no rows.
     */
    private fun show(list: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }
}
