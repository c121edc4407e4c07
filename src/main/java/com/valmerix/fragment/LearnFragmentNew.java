/*
 * Builds the Learn tab from the LearnTab that LearnViewModel publishes. onCreateView inflates the
 * binding and reads the activation flag, onViewCreated wires the fixed taps and observes the view
 * model, and show refills every section for each LearnTab that arrives. The view model is loaded
 * only when it holds no tab yet, or on pull-to-refresh, so a recreated view reuses the last tab.
 * show also writes the category, the count of included courses, the per-month price and the banner
 * flag to the default preferences. The lists use LearnListAdapter with a row cap that the "View"
 * taps raise.
 */
package com.valmerix.fragment;

import com.valmerix.Course.MultiActionClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.R;
import com.valmerix.Theme;
import com.valmerix.activity.ActionRunnable;
import com.valmerix.activity.MultiListener;
import com.valmerix.activity.TargetClickListener;
import com.valmerix.adapter.MyCourseListAdapter;
import com.valmerix.databinding.DialogFeedbackNewBinding;
import com.valmerix.databinding.ExamDateBinding;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.activity.CategoryCourseActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ContentOpener;
import com.valmerix.util.UserCacheManager;
import com.valmerix.databinding.FragmentLearnBinding;
import com.valmerix.databinding.InfinityOptionsBinding;
import com.valmerix.datamodels.TopicItem;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.LearnTab;
import com.valmerix.datamodels.RecentlyViewed;
import com.valmerix.home.UserSession;
import com.valmerix.home.HomeActivity;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.ui.fragments.BaseFragActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

/**
 * The Learn tab: the getting-started steps until the user is all set, a switch to the category the
 * user is shown future ads of, the enrolled courses, the courses the plan includes (9 at first, then all) and
 * unlocks, categories, recently viewed, recommended, weak topics, streak, banners, contact us and
 * the footer, from the server's getLearnTab.
 */
public class LearnFragmentNew extends Fragment {

    /** The included courses show this many until "View N more" is tapped. */
    static final int INCLUDED_COURSES_SHOWN = 9;
    /** Continue where you left shows this many until "View all" is tapped. */
    static final int RECENTLY_VIEWED_SHOWN = 2;

    /**
     * Scoped to this fragment by ViewModelProvider(this), so it and the tab it loaded outlive a
     * recreated view.
     */
    public LearnViewModel viewModel;
    public FragmentLearnBinding binding;
    /**
     * Set by each show call; showAllIncludedCourses widens this adapter, so it needs show to have
     * run.
     */
    public LearnListAdapter includedCoursesAdapter;
    /**
     * Whether the panel of courses the plan unlocks is open; toggleIncludedCourses clears it when
     * it closes that panel.
     */
    public boolean isUnlockCoursesExpanded;
    /**
     * Read once in onCreateView. A missing preference counts as false, so the getting-started card
     * shows.
     */
    public boolean activationCompleted;
    public Map<String, Boolean> stateMap = new HashMap<>();
    private UserSession userSession;

    public LearnViewModel getViewModel() {
        return viewModel;
    }

    public FragmentLearnBinding getBinding() {
        return binding;
    }

    /** The preferences and category of the signed-in user. */
    public UserSession getUserPrefs() {
        // Returns the same session as userCache(); both are null until onCreateView runs.
        return userSession;
    }

    public UserSession userCache() {
        return userSession;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLearnBinding.inflate(inflater);
        userSession = new UserSession(requireContext());
        viewModel = new ViewModelProvider(this).get(LearnViewModel.class);
        // Set again on every onCreateView, so the view model's reference follows the newest view.
        viewModel.bindInfinityOption = binding.llInfinityOptions;
        activationCompleted = userSession.getDefaultPreferences().getBoolean("USER_ACTIVATION_COMPLETE_NEW", false);
        stateMap.put("USER_ACTIVATION_COMPLETE_NEW", activationCompleted);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A reload's result reaches show through the observer below, which stops the spinner; a
        // failure stops it through getFailed.
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.load(requireContext()));
        binding.llInfinityOptions.tvViewAll.setOnClickListener(v -> showAllIncludedCourses());
        binding.llInfinityOptions.tvInfinityViewAll.setOnClickListener(v -> toggleIncludedCourses());
        binding.llInfinityOptions.tvViewLess.setOnClickListener(new com.valmerix.ActionClickListener(this, 4));
        binding.llInfinityOptions.tvCourseInfinity.setOnClickListener(new com.valmerix.MultiActionClickListener(this, 4));
        onTap(R.id.cvSpeakToExperts, v -> requestCallBack());
        onTap(R.id.cvScheduleCall, v -> requestCallBack());
        binding.btnEnroll.setOnClickListener(new com.valmerix.MultiActionClickListener(new JoinCourseClickHandler(this), 3));
        // The plan banner, the pricing card and the per-month banner open the plans alike.
        View.OnClickListener plans = new MultiActionClickListener(6, this, binding.llPerMonthBanner);
        binding.llPerMonthBanner.getRoot().setOnClickListener(plans);
        binding.llBannerPlan.buyNow.setOnClickListener(plans);
        binding.llBannerPlan.viewPlans.setOnClickListener(plans);
        binding.cvValmeRixPricing.setOnClickListener(plans);
        // Opens the unattempted tests, passing along the user's default preferences.
        onTap(R.id.cvUnAttemptedTest, v -> CommonUtil.Companion.openUnattemptedTests(requireActivity(), userSession.getDefaultPreferences()));
        onTap(R.id.cvHowToImprove, v -> startActivity(new Intent(requireActivity(), BaseFragActivity.class)));
        onTap(R.id.cvShareWithFriends, v -> new ReferEarnBottomSheet().show(getParentFragmentManager(), "ReferEarn"));
        binding.cvOtherOptions.setOnClickListener(v -> {
            // Casts the host to HomeActivity, so this tab works only inside it. It opens the
            // sidebar and then clicks the sidebar's More entry as if the user had tapped it.
            ActivityHomeBinding home = ((HomeActivity) requireActivity()).getBinding();
            ((HomeActivity) requireActivity()).openSidebar();
            home.sbMore.tvMenuMore.performClick();
        });
        onTap(R.id.cvTelegram, link(R.string.link_telegram));
        binding.llContactUS.ivTelegram.setOnClickListener(link(R.string.link_telegram));
        binding.llContactUS.ivInstagram.setOnClickListener(link(R.string.link_instagram));
        binding.llContactUS.ivYoutube.setOnClickListener(link(R.string.link_youtube));
        binding.llContactUS.ivCall.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.support_phone)))));
        // A missing SHOW_EXAM_BANNER key counts as true, so the banner shows until the key is
        // stored as false.
        binding.examBannerLayout.setVisibility(
                userSession.getDefaultPreferences().getBoolean("SHOW_EXAM_BANNER", true) ? View.VISIBLE : View.GONE);
        binding.examBannerLayout.findViewById(R.id.tvSetExamDate).setOnClickListener(v -> showExamDateSheet());
        // Puts the stored date on the banner now; DatePickerListener calls showExamDate again
        // after each pick.
        showExamDate();
        binding.examBannerLayout.findViewById(R.id.tvExamThanks).setOnClickListener(new TargetClickListener(this, 4));
        binding.placeholder.getRoot().setVisibility(View.GONE);
        // LiveData hands show the tab it already holds as well as each new one, and it stops
        // delivering once this view's lifecycle ends.
        viewModel.getLearnTab().observe(getViewLifecycleOwner(), this::show);
        // Only a true failure stops the spinner here; on success show stops it.
        viewModel.getFailed().observe(getViewLifecycleOwner(), failed -> {
            if (failed) binding.refreshLayout.setRefreshing(false);
        });
        // Loads only when no tab is held, so coming back to this tab does not fetch again;
        // pull-to-refresh always fetches.
        if (viewModel.getLearnTab().getValue() == null) {
            viewModel.load(requireContext());
        }
        // view.post defers the runnable until this method has returned and the view is attached.
        view.post(new ActionRunnable(this, 3));
        view.findViewById(R.id.tvFutureAdCat).setOnClickListener(new com.valmerix.activity.ActionClickListener(this, 4));
        // Sets the card's visibility first, then lets its tap open the steps sheet.
        showUserActivation();
        binding.userActivation.llGetStartedNew.setOnClickListener(v -> showActivationSheet());
    }

    /**
     * Looks the view up by id in the root, for views that have no binding field. findViewById
     * returns null for an id that is not in the layout, and the call then throws.
     */
    private void onTap(int id, View.OnClickListener listener) {
        binding.getRoot().findViewById(id).setOnClickListener(listener);
    }

    /** Opens the app's channel whose link is the string resource. */
    private View.OnClickListener link(int link) {
        // The link string is read when the tap happens, not when the listener is made.
        return v -> CommonUtil.openLink(requireActivity(), getString(link));
    }

    /** The getting-started card, until the user is all set. */
    private void showUserActivation() {
        binding.userActivation.getRoot().setVisibility(activationCompleted ? View.GONE : View.VISIBLE);
    }

    /** The getting-started steps; "I'm all set" completes the activation (CourseClickListener 4). */
    private void showActivationSheet() {
        // Dismissing the sheet in any way reapplies the card's visibility from
        // activationCompleted.
        LearnFragment.showActivationSteps(this, sheet -> new com.valmerix.Course.DialogClickListener(sheet, 1),
                sheet -> new com.valmerix.Course.CourseClickListener(4, sheet, this))
                .setOnDismissListener(d -> showUserActivation());
    }

    /** The exam date the user picked (DatePickerListener keeps it), or null. */
    private String examDate() {
        // Null until a date has been picked and stored under exam_date.
        return userSession.getDefaultPreferences().getString("exam_date", null);
    }

    /** The picked exam date on the banner's row, in place of "Set date". */
    void showExamDate() {
        // With no stored date the row keeps its current text.
        if (examDate() != null) ((TextView) binding.examBannerLayout.findViewById(R.id.tvSetExamDate)).setText(examDate());
    }

    /** The exam-date sheet, with the date picked before: tapping the date opens a date picker (MultiClickListener 0). */
    private void showExamDateSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(requireActivity(), Theme.AppBottomSheetDialogTheme3);
        ExamDateBinding dateBinding = ExamDateBinding.inflate(getLayoutInflater());
        sheet.setContentView(dateBinding.getRoot());
        // A shared holder for the date: a listener can replace element, as DatePickerListener
        // does, and the sheet shows that value.
        Ref.ObjectRef<String> picked = new Ref.ObjectRef<>();
        picked.element = examDate();
        // setText(null) leaves the field empty when no date is stored.
        dateBinding.tvExamDate.setText(picked.element);
        dateBinding.tvExamDate.setOnClickListener(
                new MultiClickListener(this, picked, dateBinding, sheet, 0));
        sheet.show();
    }

    /**
     * Runs for each LearnTab that is published. It builds every adapter anew and resets the View
     * all and View less controls, so expanded lists fall back to their capped rows on each
     * refresh.
     */
    private void show(LearnTab tab) {
        binding.refreshLayout.setRefreshing(false);
        // includedCourseSize stores the full count of included courses, not just the 9 rows shown.
        userSession.getDefaultPreferences().edit()
                .putString("catId", String.valueOf(tab.getCatId()))
                .putString("catName", tab.getCatName())
                .putInt("includedCourseSize", tab.getIncludedCourses().size())
                // The amount only: its readers add the currency and "/month".
                .putString("per_month_cost", tab.getPerMonthPrice())
                .apply();

        List<Course> enrolled = tab.getEnrolledCourses();
        binding.tvCoursesJoined.setText(getString(R.string.learn_courses_joined, enrolled.size()));
        // The user's own courses, with the tap hint until the list was tapped twice.
        attach(binding.rvEnrolledCourses, new MyCourseListAdapter(requireActivity(), enrolled,
                (position, v) -> ContentOpener.openCourse(requireActivity(), enrolled.get(position).getId())));
        // With no enrolled courses, the message and the enroll button stand in for the empty list.
        binding.tvCourseMessage.setVisibility(enrolled.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvCourseMessage.setText(R.string.learn_no_courses);
        binding.btnEnroll.setVisibility(enrolled.isEmpty() ? View.VISIBLE : View.GONE);

        InfinityOptionsBinding options = binding.llInfinityOptions;
        // Example: 14 included courses show 9 rows and "View 5 more"; with 9 or fewer, every row
        // shows and View all is hidden.
        int included = tab.getIncludedCourses().size();
        options.getRoot().setVisibility(included > 0 ? View.VISIBLE : View.GONE);
        includedCoursesAdapter = courses(options.rvIncludedCourses, tab.getIncludedCourses(), INCLUDED_COURSES_SHOWN);
        options.tvViewLess.setVisibility(View.GONE);
        if (included > INCLUDED_COURSES_SHOWN) {
            options.tvViewAll.setVisibility(View.VISIBLE);
            options.tvIncludingCourses.setText(String.format("View %s more", included - INCLUDED_COURSES_SHOWN));
        } else {
            options.tvViewAll.setVisibility(View.GONE);
        }
        // Integer.MAX_VALUE means no cap, so every unlock course shows.
        courses(options.rvUnlockCourses, tab.getUnlockCourses(), Integer.MAX_VALUE);
        options.tvCourseInfinity.setVisibility(tab.getUnlockCourses().isEmpty() ? View.GONE : View.VISIBLE);

        List<String> categories = new ArrayList<>();
        for (Category category : tab.getCategories()) categories.add(category.getName());
        // The listener finds the category by position in tab.getCategories(), the same order the
        // names were built in above.
        list(binding.rvCourseCategories, categories, Integer.MAX_VALUE).listener = (position, v) -> startActivity(
                new Intent(requireActivity(), CategoryCourseActivity.class)
                        .putExtra("catId", String.valueOf(tab.getCategories().get(position).getCatId()))
                        .putExtra("catName", tab.getCategories().get(position).getName()));

        List<String> recent = new ArrayList<>();
        for (RecentlyViewed item : tab.getRecentlyViewed()) recent.add(item.getTitle());
        // Example: 5 recently viewed items show 2 rows plus View all; 2 or fewer hide View all.
        LearnListAdapter recentAdapter = list(binding.rvRecentlyViewed, recent, RECENTLY_VIEWED_SHOWN);
        recentAdapter.listener = new MultiListener(this, 2);
        binding.llRecentlyViewed.setVisibility(recent.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvViewAllRecent.setVisibility(recent.size() > RECENTLY_VIEWED_SHOWN ? View.VISIBLE : View.GONE);
        // show sets this listener again each time, so a tap always widens the adapter of the
        // latest tab.
        binding.tvViewAllRecent.setOnClickListener(v -> {
            recentAdapter.mIncCourseSize = Integer.MAX_VALUE;
            recentAdapter.notifyDataSetChanged();
            v.setVisibility(View.GONE);
        });

        courses(binding.rvRecommendedContent, tab.getRecommended(), Integer.MAX_VALUE);
        binding.llRecommendedContent.setVisibility(tab.getRecommended().isEmpty() ? View.GONE : View.VISIBLE);

        List<String> weakTopics = tab.getWeakTopics();
        // Wraps the tapped title in a WeakTopic and hands it, with searchWeakTopic as the
        // callback, to CourseOptionClickListener kind 6.
        list(binding.llWeakTopics.rvWeakTopics, weakTopics, Integer.MAX_VALUE).listener = (position, v) ->
                new com.valmerix.Course.CourseOptionClickListener(6, (kotlin.jvm.functions.Function1<TopicItem.WeakTopic, kotlin.Unit>) this::searchWeakTopic,
                        new TopicItem.WeakTopic(weakTopics.get(position))).onClick(v);
        binding.llWeakTopics.getRoot().setVisibility(tab.getWeakTopics().isEmpty() ? View.GONE : View.VISIBLE);

        binding.tvStreakText.setText(getString(R.string.learn_streak_days, tab.getStreakDays()));
        // The text is set every time, but it is shown only for a streak of at least one day.
        binding.tvStreakText.setVisibility(tab.getStreakDays() > 0 ? View.VISIBLE : View.GONE);

        // The banner shows only when there is a price and the user has no subscription to the
        // tab's category; the same flag is stored as BANNER_VISIBLE_ON_LEARN.
        boolean pricing = tab.getPerMonthPrice() != null && !isSubscribed(tab);
        binding.llPerMonthBanner.getRoot().setVisibility(pricing ? View.VISIBLE : View.GONE);
        userSession.getDefaultPreferences().edit().putBoolean("BANNER_VISIBLE_ON_LEARN", pricing).apply();
        binding.llPerMonthBanner.tvPrice.setText(getString(R.string.learn_per_month_price,
                userSession.getDefaultPreferences().getString("total_emoney_currency", "₹"), tab.getPerMonthPrice()));

        // The wallet card is hidden when the tab carries no amount.
        binding.valmerixMoney.getRoot().setVisibility(tab.getWalletAmount() == null ? View.GONE : View.VISIBLE);
        binding.valmerixMoney.tvWalletAmount.setText(tab.getWalletAmount());

        // No user data, or no future category, hides the row.
        UserData.AdCategory futureCat = userSession.getUserData() == null ? null : userSession.getUserData().getShowFutureAdCat();
        TextView futureAd = binding.getRoot().findViewById(R.id.tvFutureAdCat);
        futureAd.setVisibility(futureCat == null ? View.GONE : View.VISIBLE);
        if (futureCat != null) futureAd.setText(getString(R.string.learn_future_cat, futureCat.getCatName()));
    }

    private boolean isSubscribed(LearnTab tab) {
        // The category id is turned into text before the subscription check.
        return CommonUtil.Companion.isAlreadySubscribed(new UserCacheManager(requireContext()), String.valueOf(tab.getCatId()));
    }

    /** "View N more": shows every included course and offers "View less" instead. */
    void showAllIncludedCourses() {
        // Raises the cap to viewModel.getIncludedCourseSize() and redraws; until the next show,
        // the rows stay expanded.
        includedCoursesAdapter.mIncCourseSize = viewModel.getIncludedCourseSize();
        includedCoursesAdapter.notifyDataSetChanged();
        binding.llInfinityOptions.tvViewAll.setVisibility(View.GONE);
        binding.llInfinityOptions.tvViewLess.setVisibility(View.VISIBLE);
        // The arrow on the header turns up to match the expanded list.
        binding.llInfinityOptions.tvIncludingCourses.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0);
    }

    /** Opens or closes the included courses; opening them closes the courses the plan unlocks. */
    void toggleIncludedCourses() {
        InfinityOptionsBinding options = binding.llInfinityOptions;
        // Whether to open is decided from the panel's current visibility, so each tap flips it.
        boolean open = options.clViewAllCourses.getVisibility() != View.VISIBLE;
        options.clViewAllCourses.setVisibility(open ? View.VISIBLE : View.GONE);
        options.tvInfinityViewAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0,
                open ? R.drawable.ic_up_arrow_grey : R.drawable.ic_down_arrow_grey, 0);
        // Acts only on opening; closing the included courses leaves the unlock panel as it is.
        if (open && isUnlockCoursesExpanded) {
            isUnlockCoursesExpanded = false;
            options.clInfinityUnlockCourses.setVisibility(View.GONE);
            options.tvCourseInfinity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_include_courses_infinity, 0,
                    R.drawable.ic_down_arrow_grey, 0);
        }
    }

    /** "Speak to experts": a sheet asking when to call; sending it answers with CallScheduledResolver. */
    void requestCallBack() {
        DialogFeedbackNewBinding request = DialogFeedbackNewBinding.inflate(getLayoutInflater());
        BottomSheetDialog sheet = new BottomSheetDialog(requireActivity(), Theme.AppBottomSheetDialogTheme3);
        request.optionsLayout.setVisibility(View.GONE);
        request.tvTitle.setText(R.string.learn_call_back_title);
        request.etComment.setHint(R.string.learn_call_back_hint);
        request.btnSubmitFeedback.setText(R.string.learn_call_back_send);
        request.btnSubmitFeedback.setOnClickListener(v -> {
            // The parameters are built at tap time, so the comment sent is whatever the field
            // holds then, sent as feedback of type call_back with the user's token.
            CommonParams params = new CommonParams(new CommonParams.Builder()
                    .add(new UserCacheManager(requireContext()).getToken(), "token")
                    .add("YOUR_API_KEY", "apiKey")
                    .add("call_back", "type")
                    .add(request.etComment.getText().toString(), "comment"));
            RestClient.getApiService().addFeedback(params.getMap())
                    .enqueue(new CallScheduledResolver(sheet, this, requireActivity(), params.toString()));
        });
        sheet.setContentView(request.rootView);
        sheet.show();
    }

    /** A weak topic: what the app has on it, by a search. */
    private kotlin.Unit searchWeakTopic(TopicItem.WeakTopic topic) {
        startActivity(new Intent(requireContext(), SearchResultActivity.class).putExtra("query", topic.getTitle()));
        // Returns Unit so that the method reference fits the Kotlin Function1 that show passes to
        // CourseOptionClickListener.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Returns the adapter so callers can set its tap listener after attaching it.
     */
    private LearnListAdapter list(RecyclerView view, List<String> titles, int shown) {
        LearnListAdapter adapter = new LearnListAdapter(titles, shown);
        attach(view, adapter);
        return adapter;
    }

    /** Shows the adapter's rows in the view, a vertical list inside the tab's scrolling. */
    private void attach(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        view.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With nested scrolling off, a fling on the list moves the whole tab instead of only the
        // inner list.
        view.setNestedScrollingEnabled(false);
        view.setAdapter(adapter);
    }

    /** A list of courses; a tap opens the course. */
    private LearnListAdapter courses(RecyclerView view, List<Course> courses, int shown) {
        LearnListAdapter adapter = list(view, courseTitles(courses), shown);
        // Takes the course by position from the same list the titles came from, in the same order.
        adapter.listener = (position, v) -> ContentOpener.openCourse(requireActivity(), courses.get(position).getId());
        return adapter;
    }

    private static List<String> courseTitles(List<Course> courses) {
        // Keeps the order of courses, so row positions match list positions.
        List<String> titles = new ArrayList<>();
        for (Course course : courses) titles.add(course.getTitle());
        return titles;
    }

    /** Logs a tap on the per-month pricing banner with the price it showed. */
    public void trackPricingClick(String price) {
        Bundle bundle = new Bundle();
        // The price goes into the event as its "price" parameter.
        bundle.putString("price", price);
        userSession.getFirebaseAnalytics().logEvent("Learn_PerMonthPricing_price", bundle);
    }
}
