/*
 * Builds a user's activity profile screen: attempted tests, a timeline feed of questions, answers
 * and upvotes with filter tabs, viewed and rated content, weak topics, and a practice sheet.
 * setupBinding creates the shared objects, registers every click on onClick, and attaches
 * observers to the activity-scoped MyActivityViewModel. Each network load writes its response into
 * a LiveData there; a one-shot observer applies the response to the lists and then removes itself.
 * The timeline keeps two lists: allFeedItems holds everything loaded, and timelineItems is the
 * adapter's list, rebuilt from allFeedItems whenever a filter changes. Every list first shows a
 * short preview through its adapter's itemLimit; the first "view more" raises the limit to 10 and
 * later taps open a bottom sheet. Most fields are created in setupBinding and then used with !!,
 * so setupBinding must run before any click or load.
 */
package com.valmerix.fragment

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.MarkedForReviewActivity
import com.valmerix.activity.StudyActivity
import com.valmerix.adapter.AttemptedTestAdapter
import com.valmerix.adapter.ChapterListAdapter
import com.valmerix.adapter.ContentListAdapter
import com.valmerix.adapter.PracticeCourseAdapter
import com.valmerix.adapter.TimelineAdapter
import com.valmerix.adapter.ViewedContentAdapter
import com.valmerix.adapter.WeakTopicsAdapter
import com.valmerix.base.NetworkUtil
import com.valmerix.databinding.FragmentMyActivityBinding
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.Feed
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewedContent
import com.valmerix.datamodels.WeakTopicAndTest
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.util.WrapContentLinearLayoutManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.viewmodels.MyActivityViewModel
import com.valmerix.viewmodels.TimelineViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap
import java.util.stream.Collectors

/**
 * Implements View.OnClickListener, so the single onClick method serves every view registered in
 * setupBinding and picks its branch by view id.
 */
class MyActivityFragment : BaseBindingFragment(), View.OnClickListener {

    override val bindingVariable: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.fragment_my_activity

    /**
     * Returns the same activity-scoped instance as myActivityViewModel, so the base class, this
     * fragment and the host activity all share one view model and its LiveData.
     */
    override val viewModel: MyActivityViewModel
        get() = activityViewModel()

    /**
     * Scoped to this fragment through ViewModelProvider(this), and used only to read cached
     * attempted-test results when offline.
     */
    private var discussTabViewModel: DiscussTabViewModel? = null
    /**
     * contentListAdapter and contentList are declared here but are never read or assigned in this
     * class.
     */
    private var contentListAdapter: ContentListAdapter? = null
    private var contentList: ArrayList<Content>? = null
    private var userCacheManager: UserCacheManager? = null
    private var preferences: SharedPreferences? = null
    private var analytics: FirebaseAnalytics? = null
    private var testAdapter: AttemptedTestAdapter? = null
    /**
     * Read once in setupBinding, where it gates the free-practice block. Later checks read
     * userCacheManager.isPremiumUser again, so a change in status during the session reaches them
     * but not that block.
     */
    private var isPaidUser = false
    /**
     * Set in setupBinding to true when the delivered list has more than 10 tests. After the first
     * "view more" has raised the limit to 10, it decides whether the button stays and whether a
     * later tap opens the attempted-tests sheet.
     */
    var attemptedExpanded = false
    private var lastLoadTime: Long = 0
    private var timelineAdapter: TimelineAdapter? = null
    /**
     * Backing list of TimelineAdapter, so it is only changed in place with clear and addAll.
     * Assigning a new list would leave the adapter drawing the old one.
     */
    private var timelineItems: ArrayList<Feed>? = null
    /**
     * When true and a non-empty page arrives while the timeline already has items, loadFeed clears
     * both lists before adding the page, then sets this back to false.
     */
    private var shouldResetTimeline: Boolean = false
    /**
     * Zero-based page sent with the feed request. 0 makes the next handled response replace both
     * lists, and each handled response adds one.
     */
    private var page: Int = 0
    /**
     * 0 means no filter, 1 question, 2 answer, 3 upvoted. onClick maps it to the type string
     * passed to QuestionsBottomSheet.
     */
    private var selectedTab: Int = 0
    /**
     * 0 selects the viewed list and 1 the rated list. The shared "view more" button and the shared
     * RecyclerView act on the list chosen here.
     */
    private var docVideoTab: Int = 0
    /**
     * questionFilter, answerFilter and upvotedFilter are set by the three tab clicks, and each
     * click turns the other two off, so at most one of them is true.
     */
    private var questionFilter: Boolean = false
    private var answerFilter: Boolean = false
    private var upvotedFilter: Boolean = false
    private var weakTopicsAdapter: WeakTopicsAdapter? = null
    private var viewedAdapter: ViewedContentAdapter? = null
    private var ratedAdapter: ViewedContentAdapter? = null
    private var ratedItems: ArrayList<ViewedContent>? = null
    private var viewedItems: ArrayList<ViewedContent>? = null
    /**
     * testsExpanded, timelineExpanded, viewedExpanded and ratedExpanded become true when the list
     * is cut to its preview size. The next "view more" tap sets the flag to false and raises the
     * limit to 10. While the flag is false, the tap opens a bottom sheet instead.
     */
    private var testsExpanded = false
    private var timelineExpanded = false
    private var viewedExpanded = false
    private var ratedExpanded = false
    /**
     * Set on the first downward scroll once the viewed list exists, so the scroll listener starts
     * a viewed-content load at most once per setup.
     */
    private var viewedSectionLoaded = false
    private var scrollView: NestedScrollView? = null
    private val myActivityViewModel: MyActivityViewModel by activityViewModels()
    /**
     * Backing list of testAdapter, kept sorted newest first by showAttemptedTests.
     */
    private val tests: ArrayList<Test> = ArrayList<Test>()
    /**
     * Read from the fragment arguments; stays empty when none were passed. Sent to the feed,
     * weak-topic and practice loads and to the timeline adapter.
     */
    private var userId = ""
    private var joiningDate = ""
    private var userName = ""
    /**
     * Every feed item loaded across all pages. The filter tabs and refreshTimeline rebuild
     * timelineItems from this list.
     */
    private val allFeedItems = ArrayList<Feed>()
    /**
     * refreshTimeline adds each feed type it assigns here, once per type.
     */
    private val appliedFilters = ArrayList<String>()
    /**
     * Starts at 1 and goes up by one for each handled feed response, so the first response sees
     * the value 2, which is the one that gets cached.
     */
    private var loadCount: Int = 1
    /**
     * Backing list of WeakTopicsAdapter. showWeakTopics fills it with unpracticed tests first and
     * then topics.
     */
    private val weakTests = ArrayList<WeakTopicAndTest.WeakItem>()

    /**
     * categoryIds, enrolledIds, viewedIds and ratedIds are sent as they are with the viewed and
     * rated content requests.
     */
    private val categoryIds = StringBuilder()
    private var enrolledIds = ""
    private var viewedIds = ""
    private var ratedIds = ""


    /**
     * Called with the inflated binding. The preferences, cache manager and view models are created
     * first because the listeners and loads that follow use them with !!.
     */
    override fun setupBinding(binding: ViewDataBinding) {
        val myActivityBinding = binding as FragmentMyActivityBinding
        val nestedScrollView = myActivityBinding.nestedScrollView
        scrollView = nestedScrollView

        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        analytics = FirebaseAnalytics.getInstance(requireActivity())
        userCacheManager = UserCacheManager(activity)
        discussTabViewModel = ViewModelProvider(this).get(DiscussTabViewModel::class.java)
        isPaidUser = userCacheManager!!.isPremiumUser

        // Both argument keys default to an empty string, so a missing key leaves the field empty.
        if (arguments != null) {
            userId = requireArguments().getString("userId", "")
            joiningDate = requireArguments().getString("joining_date", "")
        }

        val tvUnlockReattempt = myActivityBinding.tvUnlockReattempt
        // Premium users never see the reattempt unlock. Only the non-premium path registers its
        // click, so onClick can only reach that branch for them.
        if (userCacheManager!!.isPremiumUser) {
            tvUnlockReattempt.visibility = View.GONE
        } else {
            tvUnlockReattempt.visibility = View.VISIBLE
            tvUnlockReattempt.setOnClickListener(this)
        }

        val catName = preferences!!.getString("catName", "")
        val tvExploreCat = myActivityBinding.tvExploreCat
        tvExploreCat.text = "Explore $catName"

        // Each of these views is dispatched by id in onClick.
        myActivityBinding.tvViewMoreOthers.setOnClickListener(this)
        myActivityBinding.tvTakeFirstTest.setOnClickListener(this)
        myActivityBinding.rlPracticeRevise.setOnClickListener(this)
        myActivityBinding.tvMarkedForReview.setOnClickListener(this)
        myActivityBinding.tvDetailedAnalysis.setOnClickListener(this)
        myActivityBinding.tvUnAttemptedTest.setOnClickListener(this)
        tvExploreCat.setOnClickListener(this)
        myActivityBinding.tvAsked.setOnClickListener(this)
        myActivityBinding.tvAnswered.setOnClickListener(this)
        myActivityBinding.tvUpVoted.setOnClickListener(this)
        myActivityBinding.tvQuestionViewMore.setOnClickListener(this)
        myActivityBinding.tvViewed.setOnClickListener(this)
        myActivityBinding.tvRated.setOnClickListener(this)
        myActivityBinding.tvViewStudyActivity.setOnClickListener(this)
        myActivityBinding.tvAskFirstQuestion.setOnClickListener(this)
        myActivityBinding.tvDocVideoViewMore.setOnClickListener(this)

        // Premium banner button
        myActivityBinding.layoutPremiumBanner.tvUpgrade.setOnClickListener {
            startActivity(Intent(activity, PaymentBaseActivity::class.java))
        }

        // Starts the practice load now. The observer below attaches later, but LiveData hands its
        // latest value to a new observer, so an early result is not lost.
        getPracticeData()

        // Attempted tests list
        testAdapter = AttemptedTestAdapter(activity, tests, 0) { }
        (binding() as FragmentMyActivityBinding).rvAttemptedTests.layoutManager = LinearLayoutManager(activity)
        (binding() as FragmentMyActivityBinding).rvAttemptedTests.itemAnimator = DefaultItemAnimator()
        (binding() as FragmentMyActivityBinding).rvAttemptedTests.adapter = testAdapter
        // The attempted-tests title toggles attemptedExpanded and the divider under it.
        val toggle = androidx.compose.animation.core.ActionFunction(this, 2)
        binding().root.findViewById<View>(R.id.tvAttemptedTitle).setOnClickListener { toggle(!attemptedExpanded) }

        // Online, the attempted tests come from the view model's LiveData. Offline, loadAllResults
        // reads the results cached under "Test_AllResult" instead.
        if (NetworkUtil.isConnected(requireActivity())) {
            activityViewModel().attemptedTestsData.observe(viewLifecycleOwner) { list ->
                if (list != null) {
                    // For example, 12 tests make this true, so after "view more" raises the limit
                    // to 10 the button stays and the next tap opens the sheet; 8 tests make it
                    // false.
                    attemptedExpanded = list.size > 10
                    showAttemptedTests(list)
                }
            }
        } else {
            loadAllResults()
        }

        // The practice-and-revise entry appears once any non-null data arrives, and nothing here
        // hides it again.
        activityViewModel().practiceData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                (binding() as FragmentMyActivityBinding).rlPracticeRevise.visibility = View.VISIBLE
            }
        }

        // Created before the adapter so that the adapter and this fragment share the same list
        // object.
        timelineItems = ArrayList()
        (binding() as FragmentMyActivityBinding).rvTimeline.layoutManager = WrapContentLinearLayoutManager(activity)
        // Falls back to "Guest User" when the cache holds no user data. The name is passed to the
        // timeline adapter.
        userName = if (userCacheManager!!.userData == null) {
            "Guest User"
        } else {
            userCacheManager!!.userData!!.name
        }

        timelineAdapter = TimelineAdapter(
            activity,
            timelineItems,
            (binding() as FragmentMyActivityBinding).rvTimeline,
            userId,
            userName,
            false
        )

        (binding() as FragmentMyActivityBinding).rvTimeline.adapter = timelineAdapter

        // The list was created just above and is still empty, so this block always runs here. The
        // first feed page is requested only after TimelineViewModel's timeline LiveData emits; the
        // observer removes itself on that first emission and starts page 0.
        if (timelineItems!!.size == 0) {
            val timelineViewModel = TimelineViewModel(activity)
            val timelineData = timelineViewModel.getTimeline()
            timelineData.observe(viewLifecycleOwner) {
                timelineData.removeObservers(viewLifecycleOwner)
                page = 0
                loadFeed()
            }
        }

        // Prepares the viewed and rated content lists and their adapters
        myActivityBinding.rvViewedContent.layoutManager = LinearLayoutManager(activity)
        // Creates the two content lists on the IO dispatcher and hands them to the main thread,
        // where each adapter is built on the same list it will show. Until this runs, viewedItems
        // is null, which the scroll listener checks.
        CoroutineScope(Dispatchers.IO).launch {
            val viewed = ArrayList<ViewedContent>()
            val rated = ArrayList<ViewedContent>()
            withContext(Dispatchers.Main) {
                viewedItems = viewed
                ratedItems = rated
                viewedAdapter = ViewedContentAdapter(activity, viewed)
                ratedAdapter = ViewedContentAdapter(activity, rated)
            }
        }

        // Any exception thrown while starting the weak-topics load is ignored, so the rest of
        // setup continues.
        try {
            getWeakTopics()
        } catch (e: Exception) {
        }

        // Loads the viewed content once the user starts scrolling down
        nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (!viewedSectionLoaded && scrollY > oldScrollY && viewedItems != null) {
                    viewedSectionLoaded = true
                    // When the list already has items, only the flag is set and nothing is
                    // requested.
                    if (viewedItems!!.size == 0) {
                        loadViewedContent()
                    }
                }
            })

        // Each non-null delivery rebuilds the weak list through showWeakTopics.
        activityViewModel().weakTopicsData.observe(viewLifecycleOwner) { weakTopicAndTest ->
            if (weakTopicAndTest != null) {
                showWeakTopics(weakTopicAndTest)
            }
        }

        // Non-premium users see the free-practice block while the stored count is 0 to 4, which is
        // five opens; each course opened from the practice sheet counts one.
        val openCount = preferences!!.getInt(PREF_PRACTICE_OPEN_COUNT, 0)
        // Uses the isPaidUser value read at setup. For example, a stored count of 3 shows the
        // block and a count of 5 leaves it as laid out.
        if (!isPaidUser && openCount <= 4) {
            myActivityBinding.llFreePractice.visibility = View.VISIBLE
        }
    }

    /**
     * Assigns a feed type to every loaded item and re-applies the selected filter to the timeline.
     */
    fun refreshTimeline() {
        // Does nothing while the timeline is empty. Otherwise it assigns types, rebuilds the list
        // for the active filter and recomputes the preview size.
        if (timelineItems!!.size != 0) {
            for (item in allFeedItems) {
                val activityType = item.activityType
                // Only items with a non-zero activityType and no feedType yet are typed.
                // activityType 18 becomes "question", 20 "answer" and 22 "upvoted"; other values
                // stay untyped, which keeps them out of every filter.
                if (activityType != 0 && TextUtils.isEmpty(item.feedType)) {
                    when (activityType) {
                        18 -> {
                            item.feedType = "question"
                            if (!appliedFilters.contains("question")) {
                                appliedFilters.add("question")
                            }
                        }
                        20 -> {
                            item.feedType = "answer"
                            if (!appliedFilters.contains("answer")) {
                                appliedFilters.add("answer")
                            }
                        }
                        22 -> {
                            item.feedType = "upvoted"
                            if (!appliedFilters.contains("upvoted")) {
                                appliedFilters.add("upvoted")
                            }
                        }
                    }
                }
            }
            // Sizes the preview from the list before it is rebuilt below; the second sizing after
            // the rebuild is the one that stays.
            if (timelineItems!!.size > 3) {
                timelineAdapter!!.itemLimit = 3
                (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.VISIBLE
            } else {
                timelineAdapter!!.itemLimit = timelineItems!!.size
                (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.GONE
            }
            // The active filter decides the new content. Each branch notifies the adapter after
            // clearing and again after refilling, so it never draws stale rows.
            if (questionFilter) {
                timelineItems!!.clear()
                timelineAdapter!!.notifyDataSetChanged()
                timelineItems!!.addAll(filterByType("question"))
                timelineAdapter!!.notifyDataSetChanged()
            } else if (answerFilter) {
                timelineItems!!.clear()
                timelineAdapter!!.notifyDataSetChanged()
                timelineItems!!.addAll(filterByType("answer"))
                timelineAdapter!!.notifyDataSetChanged()
            } else if (upvotedFilter) {
                timelineItems!!.clear()
                timelineAdapter!!.notifyDataSetChanged()
                timelineItems!!.addAll(filterByType("upvoted"))
                timelineAdapter!!.notifyDataSetChanged()
            } else {
                // With no filter active, the timeline becomes a full copy of allFeedItems
                // whichever branch runs.
                if (timelineItems!!.size < allFeedItems.size) {
                    timelineItems!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineItems!!.addAll(allFeedItems)
                    timelineAdapter!!.notifyDataSetChanged()
                } else {
                    timelineItems!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineItems!!.addAll(allFeedItems)
                    timelineAdapter!!.notifyDataSetChanged()
                }
            }
            // For example, 7 items give a limit of 3, show "view more" and set timelineExpanded; 2
            // items give a limit of 2 and hide the button.
            if (timelineItems!!.size > 3) {
                timelineAdapter!!.itemLimit = 3
                (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.VISIBLE
                timelineExpanded = true
            } else {
                timelineAdapter!!.itemLimit = timelineItems!!.size
                (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.GONE
            }
            // Shows the empty image and ask prompt when the rebuilt list has no items.
            setTimelineEmptyState(timelineItems!!.size == 0)
        }
    }

    /**
     * Returns without doing anything if the fragment is no longer attached, because the observer
     * may deliver after the fragment has left.
     */
    fun showAttemptedTests(list: ArrayList<Test>) {
        if (isAdded) {
            // An empty list shows the no-tests image and the take-first-test prompt and leaves the
            // current tests as they are.
            if (list.size != 0) {
                tests.clear()
                (binding() as FragmentMyActivityBinding).ivNoAttemptedTests.visibility = View.GONE
                (binding() as FragmentMyActivityBinding).tvTakeFirstTest.visibility = View.GONE
                (binding() as FragmentMyActivityBinding).rvAttemptedTests.visibility = View.VISIBLE
                tests.addAll(list)
                // Sorts newest first by date; the sort is stable, so tests with equal dates keep
                // their order. distinct then drops entries that compare equal.
                val sortedTests = tests.sortedWith(compareByDescending<Test> { it.date }).distinct()
                tests.clear()
                tests.addAll(sortedTests)
                // For example, 6 tests give a preview limit of 4 and show "view more"; 3 tests
                // show all 3 and hide it.
                if (tests.size > 4) {
                    testAdapter!!.itemLimit = 4
                    testsExpanded = true
                    (binding() as FragmentMyActivityBinding).tvViewMoreOthers.visibility = View.VISIBLE
                } else {
                    testAdapter!!.itemLimit = tests.size
                    (binding() as FragmentMyActivityBinding).tvViewMoreOthers.visibility = View.GONE
                }
            } else {
                (binding() as FragmentMyActivityBinding).ivNoAttemptedTests.visibility = View.VISIBLE
                (binding() as FragmentMyActivityBinding).tvTakeFirstTest.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns silently when offline. Otherwise it asks the view model for the page in page and
     * handles the reply in a one-shot observer.
     */
    fun loadFeed() {
        if (!CommonUtil.isNetworkAvailable(requireActivity())) return

        val builder = CommonParams.Builder()
        builder.add(API_KEY, PARAM_API_KEY)
        builder.add(userCacheManager!!.token, PARAM_TOKEN)
        builder.add(userId, PARAM_USER_ID)
        builder.add(page, PARAM_PAGE)
        builder.add(1, PARAM_TYPE)
        val params = CommonParams(builder)

        val model = activityViewModel()
        // Taken before the fetch starts, so the identity check in the observer can tell the
        // replayed old value from this call's reply.
        val held = model.feedData.value
        val map = params.map
        val fragmentActivity = requireActivity()
        // Runs in the view model's scope, so the fetch is not cancelled with this fragment's view;
        // the reply still lands in feedData.
        model.viewModelScope.launch {
            model.fetchTimelineFeed(map, fragmentActivity)
        }
        // A new observer is added on every call and removes itself after its first delivery (see
        // the end of this block), so each loadFeed handles one response. feedData lives in the
        // activity-scoped view model, so LiveData first replays any value it already holds, which
        // is passed over so that this load's own response is the one handled.
        activityViewModel().feedData.observe(viewLifecycleOwner) { feedResponse ->
            if (feedResponse === held) return@observe
            // Page 0 starts over: both lists are cleared before the new items are added.
            if (page == 0) {
                allFeedItems.clear()
                timelineItems!!.clear()
            }
            // Both counters go up before the items are applied, so after the first reply page is 1
            // and the next call asks for the second page.
            loadCount++
            page++
            if (timelineItems!!.size != 0 && shouldResetTimeline && feedResponse.feedList.size != 0) {
                timelineItems!!.clear()
                allFeedItems.clear()
                if (timelineItems!!.size > 3) {
                    timelineAdapter!!.itemLimit = 3
                    (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.VISIBLE
                    timelineExpanded = true
                } else {
                    timelineAdapter!!.itemLimit = timelineItems!!.size
                    (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.GONE
                }
                timelineAdapter!!.notifyDataSetChanged()
                shouldResetTimeline = false
            }
            // An empty timeline is filled straight from the reply into both lists, and the empty
            // state follows whether the reply had items.
            if (timelineItems!!.size == 0) {
                timelineItems!!.addAll(feedResponse.feedList)
                allFeedItems.addAll(feedResponse.feedList)
                if (timelineItems!!.size == 0) {
                    setTimelineEmptyState(true)
                } else if (timelineItems!!.size != 0) {
                    setTimelineEmptyState(false)
                    timelineAdapter!!.notifyDataSetChanged()
                }
            } else {
                setTimelineEmptyState(false)
                // A null last item is the loading placeholder
                if (timelineItems!![timelineItems!!.size - 1] == null) {
                    timelineItems!!.removeAt(timelineItems!!.size - 1)
                    timelineAdapter!!.notifyItemRemoved(timelineItems!!.size - 1)
                    timelineAdapter!!.notifyItemRangeChanged(timelineItems!!.size - 1, timelineItems!!.size)
                }
                if (feedResponse.feedList.size != 0) {
                    // For example, with 10 items already loaded and a reply of 5, start is 10 and
                    // end is 15. The loop runs for positions 11 to 15 and copies reply items 0 to
                    // 4 into allFeedItems.
                    val start = allFeedItems.size
                    val end = feedResponse.feedList.size + start
                    var index = 0
                    for (position in start + 1..end) {
                        allFeedItems.add(feedResponse.feedList[index])
                        timelineAdapter!!.notifyItemInserted(timelineItems!!.size - 1)
                        index++
                    }
                    // The adapter's loading flag is cleared only when the page held items.
                    timelineAdapter!!.isLoading = false
                }
            }
            // The list and counter are copied into locals so the IO coroutine uses this reply's
            // values. Only the first handled reply, with a count of 2, is saved as JSON under
            // "my_activity_feed_list".
            val feedList = feedResponse.feedList
            val currentLoadCount = loadCount
            CoroutineScope(Dispatchers.IO).launch {
                if (currentLoadCount == 2) {
                    preferences!!.edit().putString("my_activity_feed_list", Gson().toJson(feedList)).apply()
                }
            }
            // Assigns types to the new items and rebuilds the list for the active filter, so a
            // filtered tab stays filtered after a page loads.
            refreshTimeline()
            // Removes every feedData observer registered with viewLifecycleOwner, which makes this
            // observer run only once.
            activityViewModel().feedData.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Requests page 0 of viewed content with the stored id lists and handles the reply in a
     * one-shot observer. There is no connectivity check here.
     */
    fun loadViewedContent() {
        val builder = CommonParams.Builder()
        builder.add(API_KEY, PARAM_API_KEY)
        builder.add(userCacheManager!!.token, PARAM_TOKEN)
        builder.add(0, PARAM_PAGE)
        builder.add(this.viewedIds, PARAM_CONTENT_LIST)
        builder.add(categoryIds, PARAM_CAT_LIST)
        builder.add(this.enrolledIds, PARAM_ENROLLED_LIST)
        val params = CommonParams(builder)

        val model = activityViewModel()
        val held = model.viewedContentData.value
        val map = params.map
        // The reply is delivered on the main thread into viewedContentData. The error callback is
        // empty, so a failed request changes nothing on screen.
        RestClient.getApiService().getViewedContentV1(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> model.viewedContentData.value = response }, { })
        // LiveData replays its latest value, so an observer added here first receives any response
        // already held from an earlier call; it passes that over and removes itself after this
        // call's response.
        activityViewModel().viewedContentData.observe(viewLifecycleOwner) { response ->
            if (response === held) return@observe
            val list = response.contentList
            // Non-empty replies are appended to the viewed list, and that adapter is put on the
            // shared RecyclerView.
            if (list != null && response.contentList.size > 0) {
                setDocVideoEmptyState(false)
                // viewedItems and viewedAdapter were created from the same list at setup, and new
                // results are appended to it.
                viewedItems!!.addAll(response.contentList)
                (binding() as FragmentMyActivityBinding).rvViewedContent.adapter = viewedAdapter
                (binding() as FragmentMyActivityBinding).llViewedContent.visibility = View.VISIBLE
                // The preview shows 5 items. For example, 8 items give a limit of 5 with "view
                // more"; 4 items give a limit of 4 without it.
                if (viewedItems!!.size > 5) {
                    viewedAdapter!!.itemLimit = 5
                    (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.VISIBLE
                    viewedExpanded = true
                } else {
                    viewedAdapter!!.itemLimit = viewedItems!!.size
                    (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.GONE
                }
                viewedAdapter!!.notifyDataSetChanged()
                // Serializes the whole viewed list on the main thread, then writes it under
                // "viewed_doc_video_data_list" on the IO dispatcher.
                val json = Gson().toJson(viewedItems)
                try {
                    CoroutineScope(Dispatchers.IO).launch {
                        preferences!!.edit().putString("viewed_doc_video_data_list", json).apply()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // An empty reply shows the empty state only when nothing was loaded before, so
                // earlier items stay visible.
                if (viewedItems!!.size == 0) {
                    setDocVideoEmptyState(true)
                }
            }
            activityViewModel().viewedContentData.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Same flow as loadViewedContent, but for rated content with ratedIds, ratedItems and
     * ratedAdapter.
     */
    fun loadRatedContent() {
        val builder = CommonParams.Builder()
        builder.add(API_KEY, PARAM_API_KEY)
        builder.add(userCacheManager!!.token, PARAM_TOKEN)
        builder.add(0, PARAM_PAGE)
        builder.add(this.ratedIds, PARAM_CONTENT_LIST)
        builder.add(categoryIds, PARAM_CAT_LIST)
        builder.add(this.enrolledIds, PARAM_ENROLLED_LIST)
        val params = CommonParams(builder)

        val model = activityViewModel()
        val held = model.ratedContentData.value
        val map = params.map
        RestClient.getApiService().getRatedContentV1(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> model.ratedContentData.value = response }, { })

        // As with the viewed list, this one-shot observer passes over a response held from an
        // earlier call and handles the new one.
        activityViewModel().ratedContentData.observe(viewLifecycleOwner) { response ->
            if (response === held) return@observe
            val list = response.contentList
            if (list != null && response.contentList.size > 0) {
                ratedItems!!.addAll(response.contentList)
                setDocVideoEmptyState(false)
                (binding() as FragmentMyActivityBinding).rvViewedContent.adapter = ratedAdapter
                ratedAdapter!!.notifyDataSetChanged()
                (binding() as FragmentMyActivityBinding).llViewedContent.visibility = View.VISIBLE
                // The preview shows 5 items; ratedExpanded arms the first "view more" to raise the
                // limit to 10.
                if (ratedItems!!.size > 5) {
                    ratedExpanded = true
                    ratedAdapter!!.itemLimit = 5
                    (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.VISIBLE
                } else {
                    ratedAdapter!!.itemLimit = ratedItems!!.size
                    (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.GONE
                }
            } else {
                (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.GONE
                if (ratedItems!!.size == 0) {
                    setDocVideoEmptyState(true)
                }
            }
            activityViewModel().ratedContentData.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Returns a new list of the items in allFeedItems whose feedType matches type, ignoring case,
     * in their original order. For example, items typed "question", "answer", "Question" give two
     * results for "question". Untyped items never match.
     */
    fun filterByType(type: String): ArrayList<Feed> {
        val filtered = ArrayList<Feed>()
        for (item in allFeedItems) {
            if (!TextUtils.isEmpty(item.feedType) && item.feedType.equals(type, ignoreCase = true)) {
                filtered.add(item)
            }
        }
        return filtered
    }

    /**
     * The one accessor for the shared activity-scoped view model, used by every load and observer
     * in this class.
     */
    fun activityViewModel(): MyActivityViewModel {
        return myActivityViewModel
    }

    /**
     * Reads the offline attempted-test results under "Test_AllResult". The observer removes itself
     * after its first delivery, even when that delivery is null.
     */
    fun loadAllResults() {
        discussTabViewModel!!.loadOfflineData("Test_AllResult")
        discussTabViewModel!!.offlineData.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                showAttemptedTests(list)
            }
            discussTabViewModel!!.offlineData.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Switches the content section between the empty image with the explore link and the content
     * list.
     */
    fun setDocVideoEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            (binding() as FragmentMyActivityBinding).ivNoViewedContent.setVisibility(View.VISIBLE)
            (binding() as FragmentMyActivityBinding).tvExploreCat.setVisibility(View.VISIBLE)
            (binding() as FragmentMyActivityBinding).rvViewedContent.setVisibility(View.GONE)
        } else {
            (binding() as FragmentMyActivityBinding).ivNoViewedContent.setVisibility(View.GONE)
            (binding() as FragmentMyActivityBinding).tvExploreCat.setVisibility(View.GONE)
            (binding() as FragmentMyActivityBinding).rvViewedContent.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Switches the timeline between the empty image with the ask prompt and the list with its
     * filter bar.
     */
    fun setTimelineEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            (binding() as FragmentMyActivityBinding).ivNoTimeline.setVisibility(View.VISIBLE)
            (binding() as FragmentMyActivityBinding).tvAskFirstQuestion.setVisibility(View.VISIBLE)
            (binding() as FragmentMyActivityBinding).rvTimeline.setVisibility(View.GONE)
            (binding() as FragmentMyActivityBinding).llTimelineFilters.setVisibility(View.GONE)
        } else {
            (binding() as FragmentMyActivityBinding).ivNoTimeline.setVisibility(View.GONE)
            (binding() as FragmentMyActivityBinding).tvAskFirstQuestion.setVisibility(View.GONE)
            (binding() as FragmentMyActivityBinding).rvTimeline.setVisibility(View.VISIBLE)
            (binding() as FragmentMyActivityBinding).llTimelineFilters.setVisibility(View.VISIBLE)
        }

        // Keeps the filter bar visible while a filter is active, even when the filtered list is
        // empty, so the tab can still be tapped to clear it.
        if (questionFilter || answerFilter || upvotedFilter) {
            (binding() as FragmentMyActivityBinding).llTimelineFilters.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Rebuilds weakTests with unpracticed tests first, tagged "TEST", then every weak topic tagged
     * "TOPIC". The section is hidden when nothing is left. Any exception is printed and leaves the
     * section as it was.
     */
    fun showWeakTopics(weakTopicAndTest: WeakTopicAndTest) {
        try {
            weakTests.clear()
            val gson = Gson()
            weakTests.addAll(weakTopicAndTest.weakTests)
            // Tests that were already practiced are left out
            val uniqueTests = ArrayList<WeakTopicAndTest.WeakItem>()
            for (test in weakTests) {
                // The practiced ids are a JSON list of strings under "PRACTICE_UNIQUE_LIST", and
                // each test's id is compared as a string. With no stored list, every test is kept.
                val string = preferences!!.getString("PRACTICE_UNIQUE_LIST", null)
                val practicedIds: List<String> = if (string != null) {
                    gson.fromJson<List<String>>(string, object : TypeToken<List<String>>() {}.type)!!
                } else {
                    emptyList()
                }
                if (!practicedIds.contains(test.id.toString())) {
                    uniqueTests.add(test)
                }
            }
            weakTests.clear()
            for (test in uniqueTests) {
                test.setType("TEST")
                weakTests.add(test)
            }
            for (topic in weakTopicAndTest.weakTopics) {
                topic.setType("TOPIC")
                weakTests.add(topic)
            }
            if (weakTests.size == 0) {
                (binding() as FragmentMyActivityBinding).layoutWeakTopics.clWeakTopics.visibility = View.GONE
            } else {
                (binding() as FragmentMyActivityBinding).layoutWeakTopics.clWeakTopics.visibility = View.VISIBLE
                if (weakTests.size != 0) {
                    // The adapter was built on weakTests in getWeakTopics, so notifying it shows
                    // the rebuilt list. The analytics event is logged every time the section is
                    // shown.
                    weakTopicsAdapter!!.notifyDataSetChanged()
                    (binding() as FragmentMyActivityBinding).layoutWeakTopics.llWeakTopics.visibility =
                        View.VISIBLE
                    analytics!!.logEvent("Profile_MyActivity_prac_incrct_ques_view", null)
                } else {
                    (binding() as FragmentMyActivityBinding).layoutWeakTopics.llWeakTopics.visibility =
                        View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.tvAskFirstQuestion -> askFirstQuestion()
            // Offline, shows the no-internet notice and stops. The first tap after the preview
            // widens the list to 10, for example 14 items give 10 with the button kept and 8 give
            // 8 with it hidden. Later taps open the questions sheet for the current tab's type and
            // list.
            R.id.tvQuestionViewMore -> {
                if (!NetworkUtil.isConnected(requireActivity())) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
                    return
                }
                if (timelineExpanded) {
                    timelineExpanded = false
                    if (timelineItems!!.size > 10) {
                        timelineAdapter!!.itemLimit = 10
                        timelineAdapter!!.notifyDataSetChanged()
                        (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.VISIBLE
                    } else {
                        timelineAdapter!!.itemLimit = timelineItems!!.size
                        timelineAdapter!!.notifyDataSetChanged()
                        (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.GONE
                    }
                } else {
                    val type = when (selectedTab) {
                        3 -> "upvoted"
                        2 -> "answer"
                        1 -> "question"
                        else -> ""
                    }
                    QuestionsBottomSheet(userId, joiningDate, type, timelineItems!!)
                        .show(childFragmentManager, "Question")
                }
            }
            // Widens the tests list the same way on the first tap. While attemptedExpanded is
            // true, later taps open the sheet, with a count of 10 when there are more than 10
            // tests and 0 otherwise; for example 15 gives 10.
            R.id.tvViewMoreOthers -> {
                val list = tests
                if (testsExpanded) {
                    testsExpanded = false
                    if (list.size > 10) {
                        testAdapter!!.itemLimit = 10
                    } else {
                        testAdapter!!.itemLimit = list.size
                    }
                    testAdapter!!.notifyDataSetChanged()
                    if (attemptedExpanded) {
                        (binding() as FragmentMyActivityBinding).tvViewMoreOthers.visibility = View.VISIBLE
                    } else {
                        (binding() as FragmentMyActivityBinding).tvViewMoreOthers.visibility = View.GONE
                    }
                } else if (attemptedExpanded) {
                    val count = if (list.size > 10) 10 else 0
                    AttemptedTestsBottomSheet(count, list).show(childFragmentManager, "Attempted")
                }
            }
            // Opens the unattempted tests through CommonUtil, using the shared preferences; this
            // branch has no connectivity check.
            R.id.tvTakeFirstTest -> {
                analytics!!.logEvent("Profile_MyActivity_takeFirst_tests", null)
                CommonUtil.openUnattemptedTests(requireActivity(), preferences!!)
            }
            // Opens the category courses screen with the stored category id, which defaults to
            // "0", and the stored category name.
            R.id.tvExploreCat -> {
                if (!NetworkUtil.isConnected(requireActivity())) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
                    return
                }
                analytics!!.logEvent("Profile_MyActivity_ExploreCatName", null)
                val bundle = Bundle()
                bundle.putString("catId", preferences!!.getString("catId", "0"))
                bundle.putString("catName", preferences!!.getString("catName", ""))
                startActivity(Intent(requireActivity(), CategoryCourseActivity::class.java).putExtras(bundle))
            }
            R.id.rlPracticeRevise -> showPracticeRevise()
            R.id.tvDetailedAnalysis -> {
                if (!CommonUtil.isNetworkAvailable(requireActivity())) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
                    return
                }
                analytics!!.logEvent("Profile_MyActivity_detailAnalysis_click", null)
                startActivity(Intent(activity, BaseFragActivity::class.java))
            }
            R.id.tvMarkedForReview -> {
                if (!NetworkUtil.isConnected(requireActivity())) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
                    return
                }
                analytics!!.logEvent("Profile_MyActivity_mark_for_review", null)
                startActivity(Intent(requireContext(), MarkedForReviewActivity::class.java))
            }
            R.id.tvUnAttemptedTest -> {
                if (!NetworkUtil.isConnected(requireActivity())) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
                    return
                }
                analytics!!.logEvent("Profile_MyActivity_unattempted_tests", null)
                CommonUtil.openUnattemptedTests(requireActivity(), preferences!!)
            }
            // Opens the payment screen through the host activity's startActivityForResult with
            // request code 200, so the result goes to the activity and not to this fragment.
            R.id.tvUnlockReattempt -> {
                if (!NetworkUtil.isConnected(requireActivity())) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
                    return
                }
                analytics!!.logEvent("Profile_MyActivity_test_oth_unlock_click", null)
                val bundle = Bundle()
                bundle.putInt("bundleId", 0)
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                requireActivity().startActivityForResult(intent, 200)
            }
            // Tapping an inactive tab selects it and shows only "question" items. Tapping the
            // active tab clears all three filters and shows every loaded item again.
            R.id.tvAsked -> {
                if (!questionFilter) {
                    selectedTab = 1
                    questionFilter = true
                    answerFilter = false
                    upvotedFilter = false
                    (binding() as FragmentMyActivityBinding).tvAsked.isSelected = true
                    (binding() as FragmentMyActivityBinding).tvAnswered.isSelected = false
                    (binding() as FragmentMyActivityBinding).tvUpVoted.isSelected = false
                    timelineItems!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineItems!!.addAll(filterByType("question"))
                    val items = timelineItems
                    // When the filtered list is empty and the device is online, the feed is
                    // reloaded from page 0. Offline, it shows the no-internet notice and the empty
                    // state.
                    if (items != null && items.size != 0) {
                        setTimelineEmptyState(false)
                        if (timelineItems!!.size > 3) {
                            timelineAdapter!!.itemLimit = 3
                            (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.VISIBLE
                        } else {
                            timelineAdapter!!.itemLimit = timelineItems!!.size
                            (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.GONE
                        }
                    } else {
                        if (!NetworkUtil.isConnected(requireActivity())) {
                            com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
                            val list = timelineItems
                            setTimelineEmptyState(!(list != null && list.size != 0))
                        } else {
                            page = 0
                            loadFeed()
                        }
                    }
                    // After the list changes, the timeline scrolls back to the first item.
                    timelineAdapter!!.notifyDataSetChanged()
                    (binding() as FragmentMyActivityBinding).rvTimeline.layoutManager!!.scrollToPosition(0)
                } else {
                    // Deselecting copies all items back, then refreshTimeline sizes the preview
                    // and rebuilds the list with no filter.
                    selectedTab = 0
                    questionFilter = false
                    answerFilter = false
                    upvotedFilter = false
                    (binding() as FragmentMyActivityBinding).tvAsked.isSelected = false
                    (binding() as FragmentMyActivityBinding).tvAnswered.isSelected = false
                    (binding() as FragmentMyActivityBinding).tvUpVoted.isSelected = false
                    timelineItems!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineItems!!.addAll(allFeedItems)
                    refreshTimeline()
                    val items = timelineItems
                    if (items != null && items.size != 0) {
                        setTimelineEmptyState(false)
                    } else {
                        setTimelineEmptyState(true)
                    }
                    timelineAdapter!!.notifyDataSetChanged()
                }
            }
            // Same select and deselect pattern as the asked tab, but for "answer" items and tab 2.
            R.id.tvAnswered -> {
                if (!answerFilter) {
                    selectedTab = 2
                    answerFilter = true
                    questionFilter = false
                    upvotedFilter = false
                    (binding() as FragmentMyActivityBinding).tvAsked.isSelected = false
                    (binding() as FragmentMyActivityBinding).tvAnswered.isSelected = true
                    (binding() as FragmentMyActivityBinding).tvUpVoted.isSelected = false
                    timelineItems!!.clear()
                    timelineItems!!.addAll(filterByType("answer"))
                    val items = timelineItems
                    if (items != null && items.size != 0) {
                        setTimelineEmptyState(false)
                        (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.GONE
                        if (timelineItems!!.size > 3) {
                            timelineAdapter!!.itemLimit = 3
                            (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.VISIBLE
                        } else {
                            timelineAdapter!!.itemLimit = timelineItems!!.size
                            (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.GONE
                        }
                    } else {
                        if (!NetworkUtil.isConnected(requireActivity())) {
                            com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
                            val list = timelineItems
                            setTimelineEmptyState(!(list != null && list.size != 0))
                        } else {
                            page = 0
                            loadFeed()
                        }
                    }
                    timelineAdapter!!.notifyDataSetChanged()
                    (binding() as FragmentMyActivityBinding).rvTimeline.layoutManager!!.scrollToPosition(0)
                } else {
                    selectedTab = 0
                    answerFilter = false
                    questionFilter = false
                    upvotedFilter = false
                    (binding() as FragmentMyActivityBinding).tvAsked.isSelected = false
                    (binding() as FragmentMyActivityBinding).tvAnswered.isSelected = false
                    (binding() as FragmentMyActivityBinding).tvUpVoted.isSelected = false
                    timelineItems!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineItems!!.addAll(allFeedItems)
                    refreshTimeline()
                    val items = timelineItems
                    setTimelineEmptyState(items == null || items.size == 0)
                    timelineAdapter!!.notifyDataSetChanged()
                }
            }
            // Same select and deselect pattern, but for "upvoted" items and tab 3. The offline
            // branch also hides "view more".
            R.id.tvUpVoted -> {
                if (!upvotedFilter) {
                    selectedTab = 3
                    upvotedFilter = true
                    answerFilter = false
                    questionFilter = false
                    (binding() as FragmentMyActivityBinding).tvAsked.isSelected = false
                    (binding() as FragmentMyActivityBinding).tvAnswered.isSelected = false
                    (binding() as FragmentMyActivityBinding).tvUpVoted.isSelected = true
                    timelineItems!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineItems!!.addAll(filterByType("upvoted"))
                    val items = timelineItems
                    if (items != null && items.size != 0) {
                        setTimelineEmptyState(false)
                        (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.GONE
                        if (timelineItems!!.size > 3) {
                            timelineAdapter!!.itemLimit = 3
                            (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.VISIBLE
                        } else {
                            timelineAdapter!!.itemLimit = timelineItems!!.size
                            (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.GONE
                        }
                    } else {
                        if (!NetworkUtil.isConnected(requireActivity())) {
                            com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
                            val list = timelineItems
                            setTimelineEmptyState(!(list != null && list.size != 0))
                            (binding() as FragmentMyActivityBinding).tvQuestionViewMore.visibility = View.GONE
                        } else {
                            page = 0
                            loadFeed()
                        }
                    }
                    timelineAdapter!!.notifyDataSetChanged()
                    (binding() as FragmentMyActivityBinding).rvTimeline.layoutManager!!.scrollToPosition(0)
                } else {
                    selectedTab = 0
                    upvotedFilter = false
                    answerFilter = false
                    questionFilter = false
                    (binding() as FragmentMyActivityBinding).tvAsked.isSelected = false
                    (binding() as FragmentMyActivityBinding).tvAnswered.isSelected = false
                    (binding() as FragmentMyActivityBinding).tvUpVoted.isSelected = false
                    timelineItems!!.clear()
                    timelineAdapter!!.notifyDataSetChanged()
                    timelineItems!!.addAll(allFeedItems)
                    refreshTimeline()
                    val items = timelineItems
                    setTimelineEmptyState(items == null || items.size == 0)
                    timelineAdapter!!.notifyDataSetChanged()
                }
            }
            // Switches to the viewed tab and shows the cached items when there are any; otherwise
            // it hides the list and calls loadViewedContent. This branch has no connectivity
            // check.
            R.id.tvViewed -> {
                (binding() as FragmentMyActivityBinding).tvViewStudyActivity.visibility = View.GONE
                docVideoTab = 0
                (binding() as FragmentMyActivityBinding).tvRated.isSelected = false
                (binding() as FragmentMyActivityBinding).tvViewed.isSelected = true
                if (viewedItems!!.size > 0) {
                    setDocVideoEmptyState(false)
                    (binding() as FragmentMyActivityBinding).rvViewedContent.adapter = viewedAdapter
                    if (viewedItems!!.size > 5) {
                        viewedAdapter!!.itemLimit = 5
                        (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.VISIBLE
                    } else {
                        viewedAdapter!!.itemLimit = viewedItems!!.size
                        (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.GONE
                    }
                    viewedAdapter!!.notifyDataSetChanged()
                } else {
                    (binding() as FragmentMyActivityBinding).rvViewedContent.visibility = View.GONE
                    loadViewedContent()
                }
            }
            // Offline, shows the notice and keeps the current tab. Otherwise it switches to rated,
            // loading rated content on the first visit and showing the cached list after that.
            R.id.tvRated -> {
                if (!NetworkUtil.isConnected(requireActivity())) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
                    return
                }
                (binding() as FragmentMyActivityBinding).tvViewStudyActivity.visibility = View.GONE
                docVideoTab = 1
                (binding() as FragmentMyActivityBinding).tvRated.isSelected = true
                (binding() as FragmentMyActivityBinding).tvViewed.isSelected = false
                if (ratedItems!!.size == 0) {
                    (binding() as FragmentMyActivityBinding).rvViewedContent.visibility = View.GONE
                    loadRatedContent()
                } else {
                    setDocVideoEmptyState(false)
                    (binding() as FragmentMyActivityBinding).rvViewedContent.adapter = ratedAdapter
                    if (ratedItems!!.size > 5) {
                        ratedAdapter!!.itemLimit = 5
                        (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.VISIBLE
                    } else {
                        ratedAdapter!!.itemLimit = ratedItems!!.size
                        (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.GONE
                    }
                    ratedAdapter!!.notifyDataSetChanged()
                }
            }
            // Acts on the list chosen by docVideoTab. The first tap after the preview raises the
            // limit to 10; later taps open the content sheet with the whole list.
            R.id.tvDocVideoViewMore -> {
                if (docVideoTab == 0) {
                    if (viewedExpanded) {
                        viewedExpanded = false
                        if (viewedItems!!.size > 10) {
                            viewedAdapter!!.itemLimit = 10
                            (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.VISIBLE
                        } else {
                            viewedAdapter!!.itemLimit = viewedItems!!.size
                            (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.GONE
                        }
                        // After widening, the study activity link appears only when the list has
                        // items and the cached user data has isStudyActivityVisible set.
                        if (viewedItems!!.size > 0) {
                            val userData = userCacheManager!!.userData
                            if (userData != null) {
                                if (userData.isStudyActivityVisible) {
                                    (binding() as FragmentMyActivityBinding).tvViewStudyActivity.visibility = View.VISIBLE
                                } else {
                                    (binding() as FragmentMyActivityBinding).tvViewStudyActivity.visibility = View.GONE
                                }
                            } else {
                                (binding() as FragmentMyActivityBinding).tvViewStudyActivity.visibility = View.GONE
                            }
                        } else {
                            (binding() as FragmentMyActivityBinding).tvViewStudyActivity.visibility = View.GONE
                        }
                        viewedAdapter!!.notifyDataSetChanged()
                    } else {
                        DocVideoBottomSheet(docVideoTab, viewedItems!!).show(childFragmentManager, "DocVideo")
                    }
                }
                if (docVideoTab == 1) {
                    if (ratedExpanded) {
                        ratedExpanded = false
                        if (ratedItems!!.size > 10) {
                            ratedAdapter!!.itemLimit = 10
                            (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.VISIBLE
                        } else {
                            ratedAdapter!!.itemLimit = ratedItems!!.size
                            (binding() as FragmentMyActivityBinding).tvDocVideoViewMore.visibility = View.GONE
                        }
                        ratedAdapter!!.notifyDataSetChanged()
                        // Returns early once the link is shown; every other case falls through and
                        // hides it.
                        if (ratedItems!!.size > 0) {
                            val userData = userCacheManager!!.userData
                            if (userData != null && userData.isStudyActivityVisible) {
                                (binding() as FragmentMyActivityBinding).tvViewStudyActivity.visibility = View.VISIBLE
                                return
                            }
                        }
                        (binding() as FragmentMyActivityBinding).tvViewStudyActivity.visibility = View.GONE
                    } else {
                        DocVideoBottomSheet(docVideoTab, ratedItems!!).show(childFragmentManager, "DocVideo")
                    }
                }
            }
            // Offline, shows the notice; otherwise logs the event and opens the study activity
            // screen.
            R.id.tvViewStudyActivity -> {
                if (!NetworkUtil.isConnected(requireActivity())) {
                    com.payu.custombrowser.util.Helpers.showNoInternet(requireActivity())
                    return
                }
                analytics!!.logEvent("Profile_MyActivity_study_activity", null)
                val studyIntent = Intent(activity, StudyActivity::class.java)
                startActivity(studyIntent)
            }
        }
    }

    /**
     * Builds and shows the practice-and-revise sheet listing the stored unattempted-test courses.
     * For non-premium users, each course opened from the sheet uses up one of the free opens
     * counted in preferences.
     */
    private fun showPracticeRevise() {
        analytics!!.logEvent("Profile_MyActivity_test_oth_P_R_click", null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)
        val sheetView = LayoutInflater.from(activity).inflate(R.layout.bsd_attempt_a_practice_test, null)
        dialog.setContentView(sheetView)
        dialog.show()
        val rvEnrolledCourses = sheetView.findViewById<RecyclerView>(R.id.rvEnrolledCourses2)
        val rvChapterList = sheetView.findViewById<RecyclerView>(R.id.rvChapterList)
        val tvTitle = sheetView.findViewById<TextView>(R.id.tv1)
        tvTitle.text = "Practice & Revise"
        val clTopbar: View = sheetView.findViewById<ConstraintLayout>(R.id.clTopbar)
        val tvFreeTests = sheetView.findViewById<TextView>(R.id.tvfreetests)
        // For example, a stored count of 2 reads "You've got 3 Free attempts!". Premium users, or
        // a count of 5 or more, hide the top bar and clear the title's margins.
        val openCount = preferences!!.getInt(PREF_PRACTICE_OPEN_COUNT, 0)
        if (!userCacheManager!!.isPremiumUser && openCount <= 4) {
            clTopbar.visibility = View.VISIBLE
            tvFreeTests.text = "You've got " + (5 - openCount) + " Free attempts!"
        } else {
            clTopbar.visibility = View.INVISIBLE
            (tvTitle.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
        }
        // The chapter list starts with an empty adapter; only the back-key handler below switches
        // between it and the course list.
        rvChapterList.adapter = ChapterListAdapter(
            activity,
            HashMap<Any, Any>(),
            ArrayList<Any>(),
            ArrayList<Any>(),
            "",
            "",
            false
        )
        rvChapterList.layoutManager = LinearLayoutManager(activity)
        rvEnrolledCourses.visibility = View.VISIBLE
        val type = object : TypeToken<ArrayList<Course>>() {}.type
        // Courses are read as JSON from "unattemptedTestCourses". With nothing stored, Gson
        // returns null and the sheet shows an empty course list.
        val savedCourses: List<Course>? =
            Gson().fromJson<ArrayList<Course>>(preferences!!.getString("unattemptedTestCourses", null), type)
        val courseList = ArrayList<Course>()
        var filteredCourses: List<Course> = courseList
        if (savedCourses != null) {
            // On API 24 and above, a stream drops null entries; on older versions every saved
            // entry is copied as it is.
            if (Build.VERSION.SDK_INT >= 24) {
                filteredCourses = savedCourses.stream().filter { it != null }.collect(Collectors.toList())
            } else {
                courseList.addAll(savedCourses)
            }
        }
        val courseAdapter = PracticeCourseAdapter(activity, filteredCourses, "") {
            // The count is read again on each tap. For example, a free user at 4 is moved to 5 and
            // the tests open; at 5 the tap opens the payment screen and the count no longer grows.
            val count = preferences!!.getInt(PREF_PRACTICE_OPEN_COUNT, 0)
            // After the five free opens, a free user's open goes to the plans.
            if (!userCacheManager!!.isPremiumUser && count > 4) {
                startActivity(Intent(activity, PaymentBaseActivity::class.java))
            } else {
                preferences!!.edit().putInt(PREF_PRACTICE_OPEN_COUNT, count + 1).apply()
                CommonUtil.openUnattemptedTests(requireActivity(), preferences!!)
            }
        }
        // Back returns from the chapter list to the course list
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP &&
                rvChapterList.visibility == View.VISIBLE
            ) {
                rvChapterList.visibility = View.GONE
                rvEnrolledCourses.visibility = View.VISIBLE
                tvTitle.text = "Practice & Revise"
                true
            } else {
                false
            }
        }
        rvEnrolledCourses.adapter = courseAdapter
        rvEnrolledCourses.layoutManager = LinearLayoutManager(activity)
        dialog.show()
    }

    /**
     * Builds the ask-a-question sheet. Its subtitle depends on premium status and on the
     * "freeAttemptsForAi" count, which defaults to 15 when unset.
     */
    private fun askFirstQuestion() {
        val activity: Activity = requireActivity()
        val manager = userCacheManager!!
        val prefs = preferences!!
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(
            LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_ask_question_option, null)
        )
        val tvSubtitle = dialog.findViewById<TextView>(R.id.tvSubtitle)
        val freeAttempts = prefs.getInt("freeAttemptsForAi", 15)
        if (manager.isPremiumUser) {
            tvSubtitle!!.visibility = View.GONE
        } else if (freeAttempts <= 0) {
            val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
            val tvAskQues = dialog.findViewById<TextView>(R.id.tvAskQues)
            tvTitle!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_robot_2, 0, R.drawable.ic_lock_3, 0)
            dialog.findViewById<View>(R.id.etUserInput)!!.visibility = View.GONE
            dialog.findViewById<View>(R.id.tvAccess)!!.visibility = View.VISIBLE
            tvAskQues!!.text = "Upgrade to Infinity"
            if (Build.VERSION.SDK_INT >= 23) {
                tvAskQues.setTextColor(activity.getColor(R.color.goldeb_text))
            }
            tvSubtitle!!.text = "15/15 Free Questions Asked"
        } else {
            tvSubtitle!!.visibility = View.VISIBLE
            tvSubtitle.text = "$freeAttempts Free Questions Available"
        }
        dialog.findViewById<View>(R.id.llAskAi)!!.visibility = View.GONE
        dialog.findViewById<View>(R.id.rlTestQuestion)!!.visibility = View.GONE
        dialog.findViewById<View>(R.id.rlMyActivity)!!.visibility = View.GONE
        dialog.findViewById<View>(R.id.clAskAi)!!.visibility = View.VISIBLE
        // Tapping ask always dismisses the sheet, and reads the count again. Only a non-premium
        // user with no free questions left is sent to the payment screen.
        dialog.findViewById<View>(R.id.llAskQues)!!.setOnClickListener {
            dialog.dismiss()
            if (!manager.isPremiumUser && prefs.getInt("freeAttemptsForAi", 15) <= 0) {
                activity.startActivity(Intent(activity, PaymentBaseActivity::class.java))
            }
        }
        dialog.findViewById<View>(R.id.ivCross)!!.visibility = View.GONE
        dialog.show()
    }

    /**
     * Builds the weak-topics adapter on weakTests and attaches it before requesting the data, so
     * showWeakTopics can notify it. weakTopicsAdapter stays null until this main-thread coroutine
     * runs.
     */
    private fun getWeakTopics() {
        CoroutineScope(Dispatchers.Main).launch {
            weakTopicsAdapter = WeakTopicsAdapter(activity, weakTests)
            (binding() as FragmentMyActivityBinding).layoutWeakTopics.rvWeakTopics.adapter = weakTopicsAdapter
            activityViewModel().loadWeakTopics(userId)
        }
    }

    /**
     * Starts the practice load on the main dispatcher; the observer in setupBinding shows the
     * section when the data arrives.
     */
    private fun getPracticeData() {
        CoroutineScope(Dispatchers.Main).launch {
            activityViewModel().loadPracticeData(userId)
        }
    }

    /**
     * Refreshes the premium banner on every resume: the price text comes from stored values, or
     * from the code's defaults when none are stored.
     */
    override fun onResume() {
        super.onResume()
        val costPerMonth = preferences!!.getString("per_month_cost", "36")
        val totalEmoneyCurrency = preferences!!.getString("total_emoney_currency", "\u20b9")
        val offerTV = (binding() as FragmentMyActivityBinding).layoutPremiumBanner.tvPremiumPlans
        offerTV.text = String.format("Premium Plans starting at %s%s/month", totalEmoneyCurrency, costPerMonth)

        // The banner shows only while "BANNER_VISIBLE_ON_LEARN" is true; when the flag is missing
        // it is hidden.
        if (!preferences!!.getBoolean("BANNER_VISIBLE_ON_LEARN", false)) {
            (binding() as FragmentMyActivityBinding).layoutPremiumBanner.llPremiumBanner
                .setVisibility(View.GONE)
        } else {
            (binding() as FragmentMyActivityBinding).layoutPremiumBanner.llPremiumBanner
                .setVisibility(View.VISIBLE)
        }
    }

    /**
     * Holds the parameter names shared by the feed, viewed and rated requests, and the preference
     * key for the free practice opens.
     */
    companion object {
        const val PARAM_API_KEY: String = "apiKey"
        const val PARAM_TOKEN: String = "token"
        const val PARAM_USER_ID: String = "userid"
        const val PARAM_PAGE: String = "page"
        const val PARAM_TYPE: String = "type"
        const val PARAM_CONTENT_LIST: String = "conlistst"
        const val PARAM_CAT_LIST: String = "catlistst"
        const val PARAM_ENROLLED_LIST: String = "enrolledlistst"

        const val API_KEY: String = "YOUR_API_KEY"

        /**
         * Read by setupBinding and by the sheet header, and read and incremented by the course
         * click in showPracticeRevise.
         */
        const val PREF_PRACTICE_OPEN_COUNT: String = "practiceOpenCount"
    }
}
