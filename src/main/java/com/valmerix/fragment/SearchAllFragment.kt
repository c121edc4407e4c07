/*
 * Shows search results in two phases: the first view creation binds the layout once, reads the
 * stored category from default shared preferences and the query from the arguments, and
 * immediately requests a course search and an exam-category search. The broader search over
 * courses, docs and tests, and the study packages, are requested only the first time the lower
 * section scrolls into view. Every request is built with CommonParams.Builder, sent through
 * RestClient, and for the two searches run on an IO scheduler with results delivered on the main
 * thread, where they refill shared lists and notify adapters. An empty result scoped to a category
 * resets the filter to "All" and repeats the search unscoped. Fields such as searchText, catId,
 * catName, dataLoaded and showAllItem are shared between click handlers, callbacks, observers and
 * both searches, so changing one affects the others.
 */
package com.valmerix.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.DrawableResources
import com.valmerix.LayoutIds
import com.valmerix.ActionIds
import com.valmerix.Theme
import com.valmerix.StringResources
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.adapter.CategoryFilterAdapter
import com.valmerix.adapter.CourseResultsAdapter
import com.valmerix.adapter.CoursesAdapter
import com.valmerix.adapter.DocsAdapter
import com.valmerix.adapter.EnrolledCoursesAdapter
import com.valmerix.adapter.ExamAdapter
import com.valmerix.adapter.SearchAllAdapter
import com.valmerix.adapter.TestsAdapter
import com.valmerix.callback.OnItemClickListener
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.BottomSheetBinding
import com.valmerix.databinding.FragmentSearchCourseBinding
import com.valmerix.databinding.IncludeAskAiBinding
import com.valmerix.databinding.LayoutCategoryFilterBinding
import com.valmerix.databinding.PlaceholderBinding
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.Doc
import com.valmerix.datamodels.ExamItem
import com.valmerix.datamodels.PackageItem
import com.valmerix.datamodels.SearchResult
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserData
import com.valmerix.model.ExamSearchModel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.ContentOpener
import com.valmerix.util.StringUtils
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Call
import io.reactivex.rxjava3.core.Observer as RxObserver

/**
 * Implements View.OnClickListener only for the placeholder's try-again and explore buttons, which
 * onCreateView wires to this fragment.
 */
class SearchAllFragment : Fragment(), View.OnClickListener {

  /**
   * Assigned only inside the first-creation block of onCreateView; searchCourses uses it without a
   * check, so searchCourses must never run before that block.
   */
  lateinit var courseAdapter: CourseResultsAdapter
  /**
   * Built once; because onCreateView skips setup when this is initialized, a re-created view
   * reuses the same binding and view hierarchy.
   */
  lateinit var binding:FragmentSearchCourseBinding
  /**
   * EnrolledCoursesAdapter keeps this list; onCreateView replaces it before creating the adapter,
   * and the observer afterwards only clears and refills it in place, so the reference must not be
   * replaced later.
   */
  var enrolledCourses: ArrayList<Course> = ArrayList()
  var enrolledCoursesAdapter: EnrolledCoursesAdapter? = null

  var examAdapter: ExamAdapter? = null
  /**
   * Handed to CourseResultsAdapter; searchCourses clears and refills it in place so the adapter
   * keeps seeing the same list.
   */
  var courseResults: ArrayList<Course> = ArrayList()
  var searchCourseResults: ArrayList<Course> = ArrayList()
  /**
   * The exam click listener reads the tapped exam from this list by adapter position.
   */
  val examList: ArrayList<ExamItem> = ArrayList()
  /**
   * Category name sent as catName by searchCourses; empty means unscoped and pairs with the "All"
   * label on the filter.
   */
  var searchText: String = ""
  /**
   * searchCourses appends every response here without clearing, so it grows across repeated
   * searches.
   */
  var allCourses: ArrayList<Course> = ArrayList()
  /**
   * Becomes true the first time the lower section is visible; it gates the scroll listener so the
   * second phase runs once, and searchCourses reruns searchAll only when it is true.
   */
  var dataLoaded = false
  /**
   * Stays true unless the stored catId matches one of the user's categories; showStudyPackages
   * prepends an add card only while it is true.
   */
  var showAllItem = true

  var prefs: SharedPreferences? = null
  var analytics: FirebaseAnalytics? = null
  /**
   * A missing or "0" value means no stored category, but the reads use different fallbacks: "0" in
   * most places and "" in the scroll handler.
   */
  var catId: String? = null
  var catName: String? = null

  var discussViewModel: DiscussTabViewModel? = null
  var userCacheManager: UserCacheManager? = null
  var userData: UserData? = null

  /**
   * Null until the scroll handler creates them; searchAll dereferences them with !!, so searchAll
   * must only run after that handler.
   */
  var docsList: ArrayList<Doc>? = null
  var coursesList: ArrayList<Course>? = null
  var testsList: ArrayList<Test>? = null

  var docsAdapter: DocsAdapter? = null
  var coursesAdapter: CoursesAdapter? = null
  var testsAdapter: TestsAdapter? = null

  //  -------search handling------

  var searchQuery: String? = null
  /**
   * Read from the arguments and passed unchanged to both searchAll and searchCourses.
   */
  var sourceUrl: String? = null

  /**
   * Read from the arguments; the category filter click dereferences it with !!, so tapping the
   * filter requires this argument.
   */
  var categoryFilterList: ArrayList<Category>? = null

  /**
   * Performs all setup only on the first call; later calls reattach the view-level listeners and
   * return the same root view.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {

    if (!this::binding.isInitialized) {

      // The root is a NestedScrollView, cast below, and it is used both as the binding root and as
      // the scrolling view.
      val view = layoutInflater.inflate(LayoutIds.fragment_search_course, null, false)
      // Each lookup throws if the ID is absent, so a layout that does not match fails as soon as
      // the view is created.
      val cvViewAllDocVid = requireChildView(view, ActionIds.cvViewAllDocVid) as CardView
      val cvViewAllTest = requireChildView(view, ActionIds.cvViewAllTest) as CardView
      val gvList = requireChildView(view, ActionIds.gvList) as RecyclerView
      val inAskaIView = requireChildView(view, ActionIds.inAskaI)
      val ivAskAiSearch = requireChildView(inAskaIView, ActionIds.ivAskAiSearch) as ImageView
      val tvAskAi = requireChildView(inAskaIView, ActionIds.tvAskAi) as TextView
      // The result is discarded; the lookup only asserts that the view exists, as do the other
      // bare lookups here.
      requireChildView(inAskaIView, ActionIds.tvAskAiTitle)
      val inAskaI = IncludeAskAiBinding(2, tvAskAi, inAskaIView as CardView, ivAskAiSearch)
      val llAllRecyclers = requireChildView(view, ActionIds.llAllRecyclers) as LinearLayout
      LayoutCategoryFilterBinding.bind(requireChildView(view, ActionIds.llCategoryFilter))
      val llEnrolledCourses = requireChildView(view, ActionIds.llEnrolledCourses) as LinearLayout
      val llExams = requireChildView(view, ActionIds.llExams) as RelativeLayout
      val llPackages = requireChildView(view, ActionIds.llPackages) as LinearLayout
      requireChildView(view, ActionIds.llRandom)
      val llSearchContent = requireChildView(view, ActionIds.llSearchContent) as LinearLayout
      val llSearchTest = requireChildView(view, ActionIds.llSearchTest) as LinearLayout
      val nestedScrollView = view as NestedScrollView
      val placholder = PlaceholderBinding.bind(requireChildView(view, ActionIds.placholder))
      requireChildView(view, ActionIds.rlCourse)
      val rvEnrolledCourses = requireChildView(view, ActionIds.rvEnrolledCourses) as RecyclerView
      val rvExam = requireChildView(view, ActionIds.rvExam) as RecyclerView
      val rvSearchContent = requireChildView(view, ActionIds.rvSearchContent) as RecyclerView
      val rvSearchTest = requireChildView(view, ActionIds.rvSearchTest) as RecyclerView
      val rvStudyPackages = requireChildView(view, ActionIds.rvStudyPackages) as RecyclerView
      val shimmerFrameLayout = requireChildView(view, ActionIds.shimmerFrameLayout) as ShimmerFrameLayout
      val tvCategoryFilter = requireChildView(view, ActionIds.tvCategoryFilter) as TextView
      val tvCourses = requireChildView(view, ActionIds.tvCourses) as TextView
      requireChildView(view, ActionIds.tvCoursesJoined)
      val tvDocFound = requireChildView(view, ActionIds.tvDocFound) as TextView
      requireChildView(view, ActionIds.tvExam)
      val tvExploreAllCourses = requireChildView(view, ActionIds.tvExploreAllCourses) as TextView
      requireChildView(view, ActionIds.tvPackageLabel)
      val tvSearchContent = requireChildView(view, ActionIds.tvSearchContent) as TextView
      val tvSearchTest = requireChildView(view, ActionIds.tvSearchTest) as TextView
      val tvSeeMore = requireChildView(view, ActionIds.tvSeeMore) as TextView
      val tvVIewMoreCategories = requireChildView(view, ActionIds.tvVIewMoreCategories) as TextView
      val tvViewAll = requireChildView(view, ActionIds.tvViewAll) as TextView
      val tvViewAllDocVid = requireChildView(view, ActionIds.tvViewAllDocVid) as TextView
      requireChildView(view, ActionIds.tvViewAllTest)
      // Arguments are positional and must follow the binding's constructor order; nestedScrollView
      // appears twice, as the root and as the scroll view.
      binding = FragmentSearchCourseBinding(nestedScrollView, cvViewAllDocVid,
          cvViewAllTest, gvList, inAskaI, llAllRecyclers, llEnrolledCourses,
          llExams, llPackages, llSearchContent, llSearchTest,
          nestedScrollView, placholder, rvEnrolledCourses, rvExam, rvSearchContent,
          rvSearchTest, rvStudyPackages, shimmerFrameLayout, tvCategoryFilter, tvCourses,
          tvDocFound, tvExploreAllCourses, tvSearchContent, tvSearchTest, tvSeeMore,
          tvVIewMoreCategories, tvViewAll, tvViewAllDocVid)

      prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
      // "0" is the fallback used to mean that no category is stored.
      catId = prefs!!.getString("catId", "0")
      catName = prefs!!.getString("catName", "0")

      courseResults = ArrayList<Course>()
      searchCourseResults = ArrayList<Course>()

      if (activity != null) {
        analytics = FirebaseAnalytics.getInstance(requireActivity())
      }
      allCourses = ArrayList()

      if (arguments != null) {
        // getString with a default returns "" when the key is missing from a present bundle.
        searchQuery = requireArguments().getString("query", "")
        sourceUrl = requireArguments().getString("sourceUrl", "")
        categoryFilterList = requireArguments().getParcelableArrayList("categoryFilterList")
      }

      // The filter label and the first course search both start scoped to the stored category
      // name; without one (the "0" fallback) they start at "All", unscoped.
      searchText = if (catName == "0") "" else catName ?: ""
      binding.tvCategoryFilter.text = if (searchText.isEmpty()) "All" else searchText

      // The adapter keeps a reference to courseResults, which searchCourses refills.
      courseAdapter = CourseResultsAdapter(activity, courseResults)
      // With nested scrolling disabled, the list scrolls together with the outer NestedScrollView;
      // setHasFixedSize(false) because its size changes with each result.
      binding.gvList.isNestedScrollingEnabled = false
      binding.gvList.setHasFixedSize(false)
      binding.gvList.layoutManager = LinearLayoutManager(activity)
      binding.gvList.adapter = courseAdapter

      enrolledCourses = ArrayList<Course>()
      // Both placeholder buttons are routed to this fragment's onClick.
      binding.placholder.root.findViewById<View>(ActionIds.tvTryAgain).setOnClickListener(this)
      binding.placholder.root.findViewById<View>(ActionIds.tvExploreCourse).setOnClickListener(this)

      binding.rvEnrolledCourses.isNestedScrollingEnabled = false
      binding.rvEnrolledCourses.setHasFixedSize(false)
      binding.rvEnrolledCourses.layoutManager = LinearLayoutManager(activity)
      // The position indexes enrolledCourses; the click logs an event, stores the course id, title
      // and image under the practiceRevise keys with three separate apply calls, then opens the
      // course.
      enrolledCoursesAdapter = EnrolledCoursesAdapter(activity,
          OnItemClickListener { position: Int, v: View? ->
        val course: Course = enrolledCourses[position]
        analytics!!.logEvent("SearchScr_courseTab_course", null)
        prefs!!.edit().putString("practiceReviseCourseId", course.id.toString())
            .apply()
        prefs!!.edit().putString("practiceReviseCourseName", course.title)
            .apply()
        prefs!!.edit().putString("practiceReviseCourseImage", course.image)
            .apply()
        ContentOpener.openCourse(activity, course.id)
      }, enrolledCourses)
      binding.rvEnrolledCourses.adapter = enrolledCoursesAdapter

      // Scoped to this fragment, so the scroll handler later gets the same instance when it asks
      // for DiscussTabViewModel with the same owner.
      val viewModel = ViewModelProvider(this)[DiscussTabViewModel::class.java]
      viewModel.loadData("enrolled_courses")
      viewModel.enrolledCourses.observe(viewLifecycleOwner, object : Observer<Any?> {
        override fun onChanged(value: Any?) {
          // The value is cast unchecked; a null or empty list is ignored and the observer stays
          // attached until a non-empty list arrives.
          val courses = value as ArrayList<Course>?
          if (courses != null && courses.size != 0) {
            enrolledCourses.clear()
            enrolledCourses.addAll(courses)
            enrolledCoursesAdapter!!.notifyDataSetChanged()
            // only the first non-empty result is needed
            viewModel.enrolledCourses.removeObserver(this)
          }
        }
      })

      // The link is shown only when both id and name are non-empty and not "0", compared
      // case-insensitively; for example catId "12" with catName "Physics" shows the view-all text
      // followed by " Physics".
      if (!TextUtils.isEmpty(catId) && !catId.equals("0", ignoreCase = true) &&
          !TextUtils.isEmpty(catName) && !catName.equals("0", ignoreCase = true)) {
        binding.tvExploreAllCourses.visibility = View.VISIBLE
        binding.tvExploreAllCourses.text = String.format(
            getString(StringResources.view_all_courses_of) + " %s",
            catName)
        binding.tvExploreAllCourses.setOnClickListener(object : View.OnClickListener {
          override fun onClick(view: View) {
            val bundle = Bundle()
            // analytics is assigned only when an activity was attached during setup; the !! relies
            // on that.
            this@SearchAllFragment.analytics!!.logEvent("SearchScr_courseTab_top_viewAll", null)
            bundle.putString("catId", catId)
            bundle.putString("catName", catName)
            val intent = Intent(activity, CategoryCourseActivity::class.java)
                .putExtras(bundle)
            startActivity(intent)
          }
        })
      } else {
        binding.tvExploreAllCourses.visibility = View.GONE
      }

      // First course search, scoped by searchText, which holds the stored category name or is
      // empty.
      searchCourses(searchQuery)

      // Finds the position of the category whose name equals the current label; "All", or any name
      // not in the list, leaves -1, which is passed as the selected position.
      binding.tvCategoryFilter.setOnClickListener {
        val matchString = binding.tvCategoryFilter.text.toString()
        var index = -1
        for ((i, category) in categoryFilterList!!.withIndex()) {
          if (category.name == matchString) {
            index = i
            break
          }
        }
        val bottomSheetDialog =
            BottomSheetDialog(requireActivity(), Theme.AppBottomSheetDialogTheme2)
        val bottomSheetBinding =
            BottomSheetBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(bottomSheetBinding.root as ConstraintLayout)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // Opens the sheet fully expanded so that the whole category list is visible at once.
        bottomSheetDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        val adapter = CategoryFilterAdapter(categoryFilterList!!, index,
            androidx.appcompat.widget.CategoryPickListener(this@SearchAllFragment, bottomSheetDialog))
        with(bottomSheetBinding) {
          ivBack.setOnClickListener { bottomSheetDialog.dismiss() }
          val list = rvList
          list.isNestedScrollingEnabled = true
          list.layoutManager = LinearLayoutManager(activity)
          list.adapter = adapter
        }
        bottomSheetDialog.show()
      }

      //section related exams

      val onItemClickListener = OnItemClickListener { position, v ->
        if (!CommonUtil.isNetworkAvailable(requireActivity())) {
          com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
          return@OnItemClickListener
        }
        val examName: String? = examList[position].examName
        val courseName: String? = examList[position].courseName
        val catId: String? = examList[position].catId
        LoadingDialog.show(activity, "Loading")
        // Each add call takes the value first and the parameter name second, here and in every
        // builder below.
        val builder = CommonParams.Builder()
        builder.add(UserCacheManager.getInstance(activity).getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(examName, "catname")
        builder.add("", "bundleid")
        builder.add(courseName ?: "", "course")
        builder.add(catId, "catid")
        val commonParams = CommonParams(builder)
        // Enqueued asynchronously; the callback receives the fragment, the activity, the parameter
        // string and the course name.
        RestClient.getApiService()
            .getSubscriptionDetails(commonParams.getMap())
            .enqueue(SubscriptionDetailsCallback(this@SearchAllFragment, activity,
                commonParams.toString(), courseName))
      }
      examAdapter = ExamAdapter(requireActivity(), examList, onItemClickListener)
      binding.rvExam.isNestedScrollingEnabled = false
      binding.rvExam.layoutManager = LinearLayoutManager(requireContext())
      binding.rvExam.adapter = examAdapter
      // Opens JoinNewCourseActivity with extras that select its all-courses view, marked as opened
      // from explore.
      binding.tvVIewMoreCategories.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
          val bundle: Bundle = Bundle()
          bundle.putBoolean("isOpenedFromExplore", true)
          bundle.putString("default_selection", "show_all_courses")
          bundle.putBoolean("show_all_courses", true)
          bundle.putBoolean("show_category_courses", true)
          startActivity(Intent(activity, JoinNewCourseActivity::class.java).putExtras(bundle))
          this@SearchAllFragment.analytics!!.logEvent("SearchScr_relatedExams_exlpore", null)
        }
      })

      // The non-null assertion requires that the query argument was supplied.
      val searchKey: String = searchQuery!!
      val builder1 = CommonParams.Builder()
      builder1.add(UserCacheManager.getInstance(activity).getToken(), "token")
      builder1.add("YOUR_API_KEY", "apiKey")
      // Only this request trims the query; searchAll and searchCourses send it untrimmed.
      builder1.add(searchKey.trim(), "searchtext")
      builder1.add("", "countryCode")
      val commonParams1 = CommonParams(builder1)
      val catSearch: Call<ArrayList<ExamSearchModel>> =
          RestClient.getApiService().getExamSearch(commonParams1.getMap())
      // Enqueued without waiting; its callback receives this fragment and the parameter string.
      catSearch.enqueue(ExamSearchCallback(this, requireActivity(), commonParams1.toString()))

    }
    // Registered on every onCreateView call; it clears the category scope, reloads catId and
    // catName with the "0" fallback and reruns the course search unscoped.
    binding.tvViewAll.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        searchText = ""
        binding.tvCategoryFilter.text = "All"
        catId = prefs!!.getString("catId", "0")
        catName = prefs!!.getString("catName", "0")
        searchCourses(searchQuery)
      }
    })

    // Also registered on every onCreateView call, but the dataLoaded check lets the body run only
    // once per fragment instance.
    binding.nestedScrollView.getViewTreeObserver()
        .addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
          override fun onScrollChanged() {
            if (!dataLoaded) {
              val rect = Rect()
              // getHitRect fills rect with the scroll view's bounds; getLocalVisibleRect then
              // overwrites rect and returns true when any part of llAllRecyclers is on screen.
              binding.nestedScrollView.getHitRect(rect)
              // load the remaining sections once they scroll into view
              if (binding.llAllRecyclers.getLocalVisibleRect(rect)) {
                dataLoaded = true
                // Same ViewModel instance as the one that loaded enrolled courses, since the owner
                // and class are the same.
                discussViewModel = ViewModelProvider(this@SearchAllFragment)[DiscussTabViewModel::class.java]
                binding.llSearchTest.visibility = View.VISIBLE
                docsList = ArrayList()
                coursesList = ArrayList()
                testsList = ArrayList()
                userCacheManager = UserCacheManager(activity)
                userData = userCacheManager!!.getUserData()
                // Here the fallback is "", so when no category is stored searchAll below receives
                // an empty catName instead of "0".
                catId = prefs!!.getString("catId", "")
                catName = prefs!!.getString("catName", "")
                if (userData!!.categories != null && userData!!.categories.size != 0) {
                  val categories = userData!!.categories
                  for (i in 0 until categories.size) {
                    // hide the add card when the user already has the selected category
                    val id = catId
                    // The stored id is parsed as an integer; a non-numeric value would throw
                    // NumberFormatException. For example, a catId of "12" matching a category with
                    // catId 12 sets showAllItem to false, so no add card is shown.
                    if (id != null && id.isNotEmpty() && Integer.parseInt(id) == categories[i].catId) {
                      showAllItem = false
                      break
                    }
                  }
                }
                binding.inAskaI.tvAskAi.setOnClickListener(AskAiClickListener(this@SearchAllFragment))
                binding.cvViewAllDocVid.setOnClickListener(ViewAllDocVidClickListener(this@SearchAllFragment))
                binding.cvViewAllTest.setOnClickListener(ViewAllTestClickListener(this@SearchAllFragment))

                // Study packages scroll horizontally, unlike the vertical lists on the rest of the
                // screen.
                val layoutManager = LinearLayoutManager(
                    activity, LinearLayoutManager.HORIZONTAL, false)

                binding.rvStudyPackages.layoutManager = layoutManager
                binding.rvStudyPackages.isNestedScrollingEnabled = true
                // study packages come from the view model unless the stored hit is missing or expired
                if (!TextUtils.isEmpty(prefs!!.getString("study_package_api_hit", "")) && (
                        TextUtils.isEmpty(prefs!!.getString("study_package_api_hit", "")) ||
                        !StringUtils.isExpired(prefs!!.getString("study_package_api_hit", "")))) {
                  discussViewModel?.loadData("StudyPackages")
                  // The observer is tied to the fragment's lifecycle rather than the view's.
                  discussViewModel?.studyPackages?.observe(this@SearchAllFragment,
                      StudyPackagesObserver(this@SearchAllFragment, 0))
                } else {
                  // Uses an empty token when the fragment is detached, so it does not call
                  // getInstance with a null activity.
                  val token: String = if (activity != null) {
                    UserCacheManager.getInstance(activity).getToken()
                  } else ""
                  val builder = CommonParams.Builder()
                  builder.add("YOUR_API_KEY", "apiKey")
                  builder.add(token, "token")
                  val commonParams1 = CommonParams(builder)
                  val apiInterfaceCall: Call<ArrayList<PackageItem>> =
                      RestClient.getApiService().getStudyPackages(commonParams1.getMap())
                  apiInterfaceCall.enqueue(StudyPackagesCallback(
                      this@SearchAllFragment, requireActivity(), commonParams1.toString()))
                }
                docsAdapter = DocsAdapter(activity, docsList,
                    androidx.work.impl.utils.SearchItemListener(this@SearchAllFragment, 3))
                binding.rvSearchContent.adapter = docsAdapter

                testsAdapter = TestsAdapter(activity, testsList, TestClickListener(this@SearchAllFragment))
                binding.rvSearchTest.adapter = testsAdapter

                coursesAdapter = CoursesAdapter(activity, coursesList, CourseClickListener(this@SearchAllFragment))

                // Runs the combined search scoped to the stored category name, which is "" when
                // none is stored.
                searchAll(searchQuery, catName)
              }
            }
          }
        })
    // On repeat calls this returns the same root built on the first call.
    return binding.root
  }

  // Looks up a required child view, failing the same way generated view bindings do
  private fun requireChildView(root: View, id: Int): View {
    // The exception message names the missing ID by its resource entry name.
    return androidx.compose.foundation.text.e0.k(id, root)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
  }

  /**
   * Set once searchAll has retried unscoped and never reset here, so the fallback retry happens at
   * most once per fragment instance.
   */
  var retriedAll = false
  /**
   * Hides the result sections and blocks touches on the activity window while the request runs;
   * onError and onComplete lift the block.
   */
  fun searchAll(query: String?, catname: String?) {
    binding.llSearchContent.visibility = View.GONE
    binding.llSearchTest.visibility = View.GONE
    // The window flag needs an attached activity; when detached, touches are simply not blocked.
    if (activity != null)
      requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
          WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    binding.llAllRecyclers.visibility = View.GONE

    val builder = CommonParams.Builder()
    builder.add("YOUR_API_KEY", "apiKey")
    builder.add(query, "query")
    builder.add(UserCacheManager.getInstance(activity).getToken(), "token")
    builder.add(sourceUrl, "sourceUrl")
    builder.add(catname, "catName")
    val searchParam = CommonParams(builder)
    // Errors are logged and then turned into an empty completion, so onNext is skipped, the lists
    // keep their previous contents, and onComplete still clears the touch block.
    RestClient.getApiService()
        .searchAllV1(searchParam.getMap())
        .doOnError { e: Throwable? ->
          analytics!!.logEvent("Er_atmptTest", null)
        }.onErrorResumeNext { Observable.empty() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : RxObserver<Any> {
          override fun onSubscribe(d: Disposable) {}
          // The response can arrive after the fragment is detached; the isAdded check keeps the
          // result from touching views then.
          override fun onNext(response: Any) {
            // Unchecked cast; each of courses, docs and tests is expected to be non-null.
            val searchResult = response as SearchResult
            if (isAdded) {
              coursesList!!.clear()
              docsList!!.clear()
              testsList!!.clear()
              // When all three are empty, both headers get forward arrows and empty-state click
              // handlers, while llAllRecyclers stays hidden.
              if (searchResult.courses.size == 0 && searchResult.docs.size == 0 &&
                  searchResult.tests.size == 0) {
                binding.llSearchContent.visibility = View.VISIBLE
                binding.llSearchTest.visibility = View.VISIBLE
                binding.tvSearchContent.setCompoundDrawablesWithIntrinsicBounds(
                  0, 0, DrawableResources.ic_forward_arrow, 0)
                binding.tvSearchContent.setOnClickListener(EmptyDocsClickListener())
                binding.tvSearchTest.setCompoundDrawablesWithIntrinsicBounds(
                  0, 0, DrawableResources.ic_forward_arrow, 0)
                binding.tvSearchTest.setOnClickListener(EmptyTestsClickListener())
              } else {
                binding.llAllRecyclers.visibility = View.VISIBLE
                binding.llSearchContent.visibility = View.VISIBLE

                // No courses hides the exam section; showRelatedExams(null) also only hides it.
                if (searchResult.courses.size != 0) {
                  coursesList!!.addAll(searchResult.courses)
                  coursesAdapter!!.notifyDataSetChanged()
                } else {
                  binding.llExams.visibility = View.GONE
                  showRelatedExams(null)
                }
                if (searchResult.docs.size != 0) {
                  binding.tvDocFound.visibility = View.GONE
                  binding.llSearchContent.visibility = View.VISIBLE
                  docsList!!.addAll(searchResult.docs)
                  docsAdapter!!.notifyDataSetChanged()
                  binding.tvSearchContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                  binding.tvDocFound.visibility = View.VISIBLE
                  // For example a catname of "Physics" produces "No matching docs & videos for
                  // Physics".
                  binding.tvDocFound.text = StringBuilder().append("No matching docs & videos for ")
                      .append(catname).toString()
                  binding.tvViewAllDocVid.text = "View related content"
                  binding.tvSearchContent.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, DrawableResources.ic_forward_arrow, 0)
                  binding.tvSearchContent.setOnClickListener(NoDocsClickListener())
                }
                if (searchResult.tests.size != 0) {
                  binding.llSearchTest.visibility = View.VISIBLE
                  testsList!!.addAll(searchResult.tests)
                  testsAdapter!!.notifyDataSetChanged()
                  binding.tvSearchTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                  binding.tvSearchTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_forward_arrow, 0)
                  binding.tvSearchTest.setOnClickListener(NoTestsClickListener())
                }

              }

              // Repeats the all-empty check to show the fallback message, reset the label and
              // retry with an empty category.
              if (searchResult.courses.size == 0 && searchResult.docs.size == 0 &&
                  searchResult.tests.size == 0) {
                Toast.makeText(requireActivity(),
                    "No courses found for $catname\nShowing all results ", Toast.LENGTH_SHORT).show()
                binding.tvCategoryFilter.text = "All"
                // Prevents an endless loop: if the unscoped retry is also empty, no further
                // request is made.
                if (!retriedAll) {
                  retriedAll = true
                  searchAll(query, "")
                }
              }
            }
          }

          override fun onError(e: Throwable) {
            if (activity != null) requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
          }

          // Sets up the two lists' layout managers on every completion, with nested scrolling off
          // so the outer scroll view handles scrolling.
          override fun onComplete() {
            if (isAdded) {
              binding.rvSearchContent.layoutManager = LinearLayoutManager(requireActivity())
              binding.rvSearchContent.isNestedScrollingEnabled = false
              binding.rvSearchTest.isNestedScrollingEnabled = false
              binding.rvSearchTest.layoutManager = LinearLayoutManager(requireActivity())
            }

            if (activity != null) requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
          }
        })
  }

  /**
   * Shows the shimmer and hides every course section until a response arrives; searchText is sent
   * as catName.
   */
  fun searchCourses(query: String?) {
    binding.shimmerFrameLayout.startShimmer()
    binding.shimmerFrameLayout.visibility = View.VISIBLE
    binding.placholder.placeholderLayout.visibility = View.GONE
    binding.llEnrolledCourses.visibility = View.GONE
    binding.tvCourses.visibility = View.GONE
    binding.gvList.visibility = View.GONE
    binding.tvViewAll.visibility = View.GONE
    val builder = CommonParams.Builder()
    builder.add("YOUR_API_KEY", "apiKey")
    builder.add(query, "query")
    builder.add(sourceUrl, "sourceUrl")
    builder.add(UserCacheManager.getInstance(activity).getToken(), "token")
    builder.add(searchText, "catName")
    val searchParam = CommonParams(builder)
    RestClient.getApiService()
        .searchCourse(searchParam.getMap())
        .doOnError { e: Throwable? ->
          analytics!!.logEvent("Er_atmptTest", null)
        }
        .onErrorResumeNext { Observable.empty() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : RxObserver<Any> {
          override fun onSubscribe(d: Disposable) {}
          override fun onNext(response: Any) {
            // Unchecked cast of the response to a list of courses.
            val courseResults = response as ArrayList<Course>
            if (isAdded) {
              allCourses.addAll(courseResults)
              this@SearchAllFragment.courseResults.clear()
              searchCourseResults.clear()
              if (courseResults.size != 0) {
                binding.tvCourses.visibility = View.VISIBLE
                binding.gvList.visibility = View.VISIBLE
                searchCourseResults.addAll(courseResults)
                this@SearchAllFragment.courseResults.addAll(courseResults)
                courseAdapter.notifyDataSetChanged()
                // View-all appears only for a scoped search with fewer than 10 results: 7 results
                // under "Physics" show it, 12 results hide it, and an unscoped search always hides
                // it.
                if (this@SearchAllFragment.courseResults.size < 10 && searchText.isNotEmpty()) binding.tvViewAll.visibility =
                    View.VISIBLE else binding.tvViewAll.visibility = View.GONE
                binding.placholder.placeholderLayout.visibility = View.GONE
                binding.llEnrolledCourses.visibility = View.GONE
              } else {
                // A scoped empty result resets to "All" and searches again; the retry has an empty
                // searchText, so a second empty result goes to the placeholder branch and the
                // recursion stops.
                if (searchText.isNotEmpty()) {
                  Toast.makeText(requireActivity(),
                        "No courses found for $searchText\nShowing all results ",
                        Toast.LENGTH_SHORT)
                      .show()
                  searchText = ""
                  binding.tvCategoryFilter.text = "All"
                  catId = prefs!!.getString("catId", "0")
                  catName = prefs!!.getString("catName", "0")
                  binding.tvExploreAllCourses.text = String.format(
                      getString(StringResources.view_all_courses_of) + " %s",
                      catName)
                  searchCourses(query)
                  // The combined search is repeated unscoped only when its lists and adapters
                  // already exist.
                  if (dataLoaded) searchAll(query, "")
                } else {
                  courseAdapter.notifyDataSetChanged()
                  binding.placholder.placeholderLayout.visibility = View.VISIBLE
                  binding.placholder.loadingView.visibility = View.GONE
                  binding.placholder.emptyView.visibility = View.VISIBLE
                  // The message joins the "no results" string, the quoted query and the try-again
                  // hint on a new line.
                  binding.placholder.tvPlaceholderMessage.text = String.format(
                      getString(StringResources.no_results_found_for) + " '%s'\n " + getString(
                          StringResources.you_can_try_again), query)
                  binding.llEnrolledCourses.visibility = View.VISIBLE
                }
              }
            }
          }

          // Rarely reached, because onErrorResumeNext turns upstream errors into completion.
          override fun onError(e: Throwable) {
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.placholder.tvPlaceholderMessage.text = e.message
          }

          // Errors converted to completion also end here, so the shimmer stops in both cases.
          override fun onComplete() {
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
          }
        })
  }

  //show related exams
  fun showRelatedExams(categories: ArrayList<ExamItem>?) {
    if (categories == null || categories.size == 0) {
      binding.llExams.visibility = View.GONE
      return
    }
    examAdapter!!.items = categories
    if (categories.size <= 5) {
      binding.tvSeeMore.visibility = View.GONE
      examAdapter!!.visibleCount = categories.size
    } else {
      examAdapter!!.visibleCount = 4
      binding.tvSeeMore.visibility = View.VISIBLE
    }
    // Whether to expand or collapse is decided by comparing the label case-insensitively with the
    // view_less2 string.
    binding.tvSeeMore.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        if (binding.tvSeeMore.text.toString()
                .equals(getString(StringResources.view_less2), ignoreCase = true)) {
          examAdapter!!.notifyDataSetChanged()
          if (categories.size <= 5) {
            binding.tvSeeMore.visibility = View.GONE
            examAdapter!!.visibleCount = categories.size
          } else {
            examAdapter!!.visibleCount = 4
            binding.tvSeeMore.visibility = View.VISIBLE
          }
          binding.tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(
              0, 0, DrawableResources.ic_arrow_down_blue, 0)
          binding.tvSeeMore.text = getString(StringResources.view_more)
        } else {
          // Expanding shows every exam and turns the label into the collapse text with an up
          // arrow.
          examAdapter!!.visibleCount = categories.size
          binding.tvSeeMore.text = getString(StringResources.view_less2)
          binding.tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(
              0, 0, DrawableResources.ic_arrow_up_blue, 0)
          examAdapter!!.notifyDataSetChanged()
        }
      }
    })
    // Marks the adapter as expandable, then refreshes it with the items and count set above.
    examAdapter!!.isExpandable = true
    examAdapter!!.notifyDataSetChanged()
  }

  /**
   * Try-again reruns the course search; explore opens JoinNewCourseActivity as a new task and
   * finishes the host activity.
   */
  override fun onClick(v: View) {
    if (v.id == ActionIds.tvTryAgain) {
      searchCourses(searchQuery)
    }
    if (v.id == ActionIds.tvExploreCourse) {
      val bundle: Bundle = Bundle()
      bundle.putString("default_selection", "show_all_courses")
      bundle.putBoolean("show_all_courses", true)
      bundle.putBoolean("show_category_courses", true)
      val intent = Intent(activity, JoinNewCourseActivity::class.java)
          .putExtras(bundle)
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      startActivity(intent)
      if (activity != null) {
        requireActivity().finish()
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
  }

  companion object {
    // Puts the study packages into their list, led by an add card while the user may still add one
    @JvmStatic
    fun showStudyPackages(fragment: SearchAllFragment, list: ArrayList<PackageItem>) {
      // Modifies the passed list in place: with packages and showAllItem true, an add card is
      // inserted first, so 3 packages become 4 items. An empty list shows only the add card while
      // showAllItem is true, and otherwise the section is hidden.
      if (list.size != 0) {
        if (fragment.showAllItem) {
          val addCard = PackageItem()
          addCard.setAddCardName()
          addCard.setAddCardImage()
          addCard.setAddCardType()
          list.add(0, addCard)
        }
        fragment.binding.llPackages.visibility = View.VISIBLE
        // The last argument is true when the user already has the stored category, meaning no add
        // card was inserted.
        fragment.binding.rvStudyPackages.adapter =
            SearchAllAdapter("SearchAll", fragment.activity, list, !fragment.showAllItem)
      } else if (fragment.showAllItem) {
        val addCard = PackageItem()
        addCard.setAddCardName()
        addCard.setAddCardImage()
        addCard.setAddCardType()
        list.add(0, addCard)
        fragment.binding.llPackages.visibility = View.VISIBLE
        val adapter = SearchAllAdapter("SearchAll", fragment.activity, list, !fragment.showAllItem)
        fragment.binding.rvStudyPackages.adapter = adapter
        // Set after the adapter is attached, so that in the empty case only the add card is shown.
        adapter.showOnlyAddCard = true
      } else {
        fragment.binding.llPackages.visibility = View.GONE
      }
    }
  }
}
