/*
 * Drives the home screen's learn tab under Robolectric against the fake server of the Backend
 * rule, checking what the tab renders from server data and where each tap leads. Each test goes
 * through learnTab(), which stores a login token, launches the app, takes the home activity's
 * first fragment and blocks until the view-model holds the learn-tab value. Tests that need other
 * server answers edit the backend's JSON data, or seed default shared preferences, before calling
 * learnTab(). Started screens are read back from the activity shadow's queue of started intents,
 * one per click, in click order.
 */
package com.valmerix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valmerix.Backend;
import com.valmerix.LaunchApp;
import com.valmerix.R;
import com.valmerix.activity.CategoryCourseActivity;
import com.valmerix.activity.JoinNewCourseActivity2;
import com.valmerix.datamodels.UserData;
import org.robolectric.shadows.ShadowLooper;
import com.valmerix.home.HomeActivity;
import com.valmerix.util.UserCacheManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LearnTabTest {

    /**
     * A fresh rule per test; its server.data() JSON tree is what the fake server answers from, so
     * tests change that tree before launching to steer the first load.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Callers can read adapters and bound texts as soon as this returns, because the await only
     * ends once the view-model has published the learn-tab value; if the server never answers,
     * Backend.await decides how long the wait lasts.
     */
    private static LearnFragmentNew learnTab() throws InterruptedException {
        // The token is written to the user cache before the app is launched, so the launched
        // screens find it from the start.
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-asha");
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        // The cast relies on the learn tab being the first fragment the home activity adds; any
        // other order fails here with a ClassCastException.
        LearnFragmentNew fragment = (LearnFragmentNew) home.getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> fragment.getViewModel().getLearnTab().getValue() != null);
        return fragment;
    }

    @Test
    public void showsTheUsersCoursesAndCategoriesFromTheServer() throws InterruptedException {
        LearnFragmentNew fragment = learnTab();
        // The enrolled count is checked against the view-model's own list rather than a fixed
        // number, so the test holds whatever the fixture enrols.
        assertEquals(fragment.getViewModel().getLearnTab().getValue().getEnrolledCourses().size(),
                fragment.getBinding().rvEnrolledCourses.getAdapter().getItemCount());
        assertEquals(2, fragment.getBinding().rvCourseCategories.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.getBinding().llRecentlyViewed.getVisibility());
        assertEquals("4 day streak", fragment.getBinding().tvStreakText.getText().toString());
        assertEquals("₹99/month", fragment.getBinding().llPerMonthBanner.tvPrice.getText().toString());
        assertEquals("120", fragment.getBinding().valmerixMoney.tvWalletAmount.getText().toString());
        // The home upgrade pop-up adds the currency and "/month" to the per_month_cost the tab stored.
        HomeActivity.setVisibilePopUpBannerForm(null);
        // The task runs inline on the test thread with the activity and the value 5, so the dialog
        // it shows is already the latest one when the next line reads its price.
        new androidx.work.impl.workers.ActionTask(fragment.requireActivity(), 5).run();
        assertEquals("Starts at just ₹99/month", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPrice)).getText().toString());
        // The per-month banner shown: My Activity shows its premium banner too.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getBoolean("BANNER_VISIBLE_ON_LEARN", false));
        // A click on the per-month banner must start the pricing screen with this source extra,
        // and it also leaves the tab's category name in default preferences under "catName".
        fragment.getBinding().llPerMonthBanner.getRoot().performClick();
        Intent pricing = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("ValmeRix Pricing Learn Tab", pricing.getStringExtra("source"));
        assertEquals(fragment.getViewModel().getLearnTab().getValue().getCatName(),
                PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getString("catName", null));

        // A RecyclerView has no child views until it is measured and laid out; measure(0, 0)
        // passes UNSPECIFIED specs and the 1000x2000 layout gives room for the first rows, so
        // getChildAt works.
        fragment.getBinding().rvRecentlyViewed.measure(0, 0);
        fragment.getBinding().rvRecentlyViewed.layout(0, 0, 1000, 2000);
        fragment.getBinding().rvRecentlyViewed.getChildAt(0).performClick();
        assertEquals("Learn Tab Recently Viewed",
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getStringExtra("click_src"));
        // Child 1 opens the document viewer, while child 0 is only checked for its click source,
        // so the two rows lead to different screens.
        fragment.getBinding().rvRecentlyViewed.getChildAt(1).performClick();
        assertEquals(com.valmerix.contentLearn.DocViewerActivity.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        // The weak-topics list sits in an included layout and needs its own measure and layout
        // pass before its rows exist.
        RecyclerView weak = fragment.getBinding().llWeakTopics.rvWeakTopics;
        weak.measure(0, 0);
        weak.layout(0, 0, 1000, 2000);
        weak.getChildAt(0).performClick();
        // Weak topics: the courses of the questions the user answered wrongly.
        assertEquals("Class 10 Mathematics", shadowOf(fragment.requireActivity()).getNextStartedActivity().getStringExtra("query"));
        // Two weak topics come from the fixture's wrong answers; the first one's search query is
        // the course title.
        assertEquals(2, weak.getAdapter().getItemCount());
    }

    @Test
    public void aUserWithoutCoursesIsOfferedTheCoursePicker() throws InterruptedException {
        // Replacing the first user's "enrolled" with an empty array before launch is what makes
        // the tab take its no-courses branch.
        backend.server.data().getAsJsonArray("users").get(0).getAsJsonObject().add("enrolled", new JsonArray());
        LearnFragmentNew fragment = learnTab();
        assertEquals(View.VISIBLE, fragment.getBinding().btnEnroll.getVisibility());
        // Recommended: the category's courses the user has not joined.
        assertEquals(2, fragment.getBinding().rvRecommendedContent.getAdapter().getItemCount());
        fragment.getBinding().btnEnroll.performClick();
        Intent join = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(com.valmerix.activity.JoinNewCourseActivity.class.getName(), join.getComponent().getClassName());
        // The picker is opened as if coming from leaving a course, and the flags must equal
        // exactly NEW_TASK | CLEAR_TASK with nothing else set.
        assertTrue(join.getBooleanExtra("isFromLeaveActivity", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, join.getFlags());
    }

    @Test
    public void includedCoursesShowNineThenAllAfterViewMore() throws InterruptedException {
        // Ten extra courses go into category 3, which makes twelve courses in that category with
        // the two the fixture already has: nine are shown at first, and the label offers the
        // remaining 12 - 9 = 3.
        JsonArray courses = backend.server.data().getAsJsonArray("courses");
        for (int i = 1; i <= 10; i++) {
            courses.add(new Gson().fromJson("{\"id\":" + (100 + i) + ",\"title\":\"Extra " + i + "\",\"catId\":3,\"catName\":\"Class 10\"}", JsonObject.class));
        }
        LearnFragmentNew fragment = learnTab();
        assertEquals(9, fragment.includedCoursesAdapter.getItemCount());
        assertEquals("View 3 more", fragment.getBinding().llInfinityOptions.tvIncludingCourses.getText().toString());

        // "View all" shows all twelve and swaps itself for "View less"; "View less" cuts the list
        // back to nine and brings "View all" back.
        fragment.getBinding().llInfinityOptions.tvViewAll.performClick();
        assertEquals(12, fragment.includedCoursesAdapter.getItemCount());
        assertEquals(View.GONE, fragment.getBinding().llInfinityOptions.tvViewAll.getVisibility());
        assertEquals(View.VISIBLE, fragment.getBinding().llInfinityOptions.tvViewLess.getVisibility());

        fragment.getBinding().llInfinityOptions.tvViewLess.performClick();
        assertEquals(9, fragment.includedCoursesAdapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.getBinding().llInfinityOptions.tvViewAll.getVisibility());

        // The infinity title works as a toggle: the first click shows the unlock panel, the second
        // hides it again.
        fragment.getBinding().llInfinityOptions.tvCourseInfinity.performClick();
        assertEquals(View.VISIBLE, fragment.getBinding().llInfinityOptions.clInfinityUnlockCourses.getVisibility());
        fragment.getBinding().llInfinityOptions.tvCourseInfinity.performClick();
        assertEquals(View.GONE, fragment.getBinding().llInfinityOptions.clInfinityUnlockCourses.getVisibility());
    }

    @Test
    public void couponPromptFollowsTheAppOpenCount() throws InterruptedException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The second opening of the app, with a category chosen earlier: the FIRST200 notification.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("appOpenCount", 1).putString("catId", "3").apply();
        LearnFragmentNew fragment = learnTab();
        android.app.NotificationManager manager = (android.app.NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted, and its title must begin with the welcome-offer
        // text.
        assertEquals(1, shadowOf(manager).size());
        assertTrue(shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString().startsWith("Welcome offer for"));

        // The 15th opening shows the VALMERIX200 dialog; the 16th nothing.
        com.valmerix.util.AppOpenTracker.INSTANCE.setAppOpenCount(15);
        // The runnable is run inline with the fragment and the value 3 after the open count has
        // been forced to 15.
        new com.valmerix.activity.ActionRunnable(fragment, 3).run();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) shown.findViewById(android.R.id.message)).getText().toString().contains("VALMERIX200"));
        ((androidx.appcompat.app.AlertDialog) shown).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The positive button dismisses the coupon dialog.
        assertFalse(shown.isShowing());
        com.valmerix.util.AppOpenTracker.INSTANCE.setAppOpenCount(16);
        new com.valmerix.activity.ActionRunnable(fragment, 3).run();
        // At count 16 no new dialog appears, so the latest dialog is still the very object shown
        // at 15.
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void speakToExpertsSchedulesACallAndCountsItTowardsTheRatingPrompt() throws InterruptedException {
        LearnFragmentNew fragment = learnTab();
        // The expert card opens a request dialog; the typed comment is what the server should
        // later store.
        fragment.getBinding().getRoot().findViewById(R.id.cvSpeakToExperts).performClick();
        Dialog request = ShadowDialog.getLatestDialog();
        ((EditText) request.findViewById(R.id.etComment)).setText("After 6 pm");
        request.findViewById(R.id.btnSubmitFeedback).performClick();
        // The submit goes to the fake server, so the test waits until a new dialog replaces the
        // request as the latest one.
        Backend.await(() -> ShadowDialog.getLatestDialog() != request);

        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertEquals("Your call is scheduled", ((TextView) confirmation.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(request.isShowing());
        // One scheduled call adds one to the rating-dialog counter, starting from zero.
        assertEquals(1, fragment.getUserPrefs().getDefaultPreferences().getInt("RATINGDIALOG_COUNT", 0));
        assertEquals("After 6 pm", backend.server.data().getAsJsonArray("feedback").get(0).getAsJsonObject().get("comment").getAsString());

        // The user leaves the screen before the answer comes.
        fragment.getBinding().getRoot().findViewById(R.id.cvSpeakToExperts).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmitFeedback).performClick();
        // The activity is recreated while the second request is still in flight; the wait only
        // ends once the server holds both feedback entries.
        fragment.requireActivity().recreate();
        Backend.await(() -> backend.server.data().getAsJsonArray("feedback").size() == 2);
    }

    @Test
    public void theTabsCardsOpenPlansTestsAnalysisCallBackShareMoreChannelsAndAllRecents() throws InterruptedException {
        LearnFragmentNew fragment = learnTab();
        HomeActivity home = (HomeActivity) fragment.requireActivity();
        // The cached user data is filled in by the app after launch; the profile name checked in
        // the "more" sheet below depends on it.
        Backend.await(() -> new UserCacheManager(home).getUserData() != null);
        View root = fragment.getBinding().getRoot();
        // All three pricing entry points tag the pricing screen with the same source extra.
        for (int id : new int[] {R.id.buyNow, R.id.viewPlans, R.id.cvValmeRixPricing}) {
            root.findViewById(id).performClick();
            assertEquals("ValmeRix Pricing Learn Tab", shadowOf(home).getNextStartedActivity().getStringExtra("source"));
        }
        root.findViewById(R.id.cvUnAttemptedTest).performClick();
        assertEquals("com.valmerix.activity.UnAttemptedTestActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.cvHowToImprove).performClick();
        assertEquals(com.valmerix.ui.fragments.BaseFragActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The call-back card reuses the feedback dialog layout with the call-back send label on
        // its submit button.
        root.findViewById(R.id.cvScheduleCall).performClick();
        assertEquals(home.getString(R.string.learn_call_back_send), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmitFeedback)).getText().toString());
        root.findViewById(R.id.cvShareWithFriends).performClick();
        // The bottom sheet is added through a fragment transaction that runs on the main looper,
        // so the looper is idled before the fragment is looked up by its "ReferEarn" tag.
        ShadowLooper.idleMainLooper();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("ReferEarn") instanceof ReferEarnBottomSheet);
        root.findViewById(R.id.cvOtherOptions).performClick();
        assertTrue(home.getBinding().sbMore.clLogout.isShown());
        assertEquals("Asha Verma", ((TextView) home.getBinding().sbMore.sbProfile.cvStories.findViewById(R.id.tvProfileName)).getText().toString());

        // Each pair is a view id and the string resource holding the URI that view must open; the
        // telegram card and its icon lead to the same link.
        int[][] channels = {{R.id.cvTelegram, R.string.link_telegram}, {R.id.ivTelegram, R.string.link_telegram},
                {R.id.ivInstagram, R.string.link_instagram}, {R.id.ivYoutube, R.string.link_youtube}};
        for (int[] channel : channels) {
            root.findViewById(channel[0]).performClick();
            assertEquals(home.getString(channel[1]), shadowOf(home).getNextStartedActivity().getDataString());
        }
        // The call icon opens the dialer with a tel: URI built from the support number resource;
        // it does not place the call.
        root.findViewById(R.id.ivCall).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + home.getString(R.string.support_phone), dial.getDataString());

        RecyclerView recent = fragment.getBinding().rvRecentlyViewed;
        // Two recents are shown at first; "view all" shows all three the fixture holds.
        assertEquals(2, recent.getAdapter().getItemCount());
        fragment.getBinding().tvViewAllRecent.performClick();
        assertEquals(3, recent.getAdapter().getItemCount());
    }

    @Test
    public void examDateSheetPicksADate() throws InterruptedException {
        LearnFragmentNew fragment = learnTab();
        // The banner's row opens a sheet, whose date field in turn opens a DatePickerDialog.
        fragment.getBinding().examBannerLayout.findViewById(R.id.tvSetExamDate).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvExamDate).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is written as "03" in the day/month/year
        // text checked below.
        picker.updateDate(2027, 2, 9);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The date reaches the sheet and the banner through work posted to the main looper, so the
        // looper is idled before reading them.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("09/03/2027", ((TextView) sheet.findViewById(R.id.tvExamDate)).getText().toString());
        // Kept: on the banner's row and on the sheet opened again.
        TextView row = fragment.getBinding().examBannerLayout.findViewById(R.id.tvSetExamDate);
        assertEquals("09/03/2027", row.getText().toString());
        sheet.dismiss();
        row.performClick();
        assertEquals("09/03/2027", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvExamDate)).getText().toString());

        // "Already set" thanks the user and puts the banner away for good.
        fragment.getBinding().examBannerLayout.findViewById(R.id.tvExamThanks).performClick();
        assertEquals("Thank you for confirming!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.getBinding().examBannerLayout.getVisibility());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getBoolean("SHOW_EXAM_BANNER", true));
    }

    @Test
    public void aCourseRowOpensTheCourseAndACategoryRowItsCourses() throws InterruptedException {
        // An enrolled list holding only course 12 gives one enrolled row and leaves one
        // recommended course in the category.
        backend.server.data().getAsJsonArray("users").get(0).getAsJsonObject().add("enrolled", new Gson().fromJson("[12]", JsonArray.class));
        LearnFragmentNew fragment = learnTab();
        assertEquals(1, fragment.getBinding().rvEnrolledCourses.getAdapter().getItemCount());
        assertEquals(1, fragment.getBinding().rvRecommendedContent.getAdapter().getItemCount());
        fragment.getBinding().rvEnrolledCourses.getChildAt(0).performClick();
        android.content.Intent course = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(String.valueOf(fragment.getViewModel().getLearnTab().getValue().getEnrolledCourses().get(0).getId()),
                course.getStringExtra("courseId"));
        // Opening an enrolled course adds one to "my_course_list_click_count", starting from zero.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getInt("my_course_list_click_count", 0));

        fragment.getBinding().rvCourseCategories.getChildAt(1).performClick();
        android.content.Intent category = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(CategoryCourseActivity.class.getName(), category.getComponent().getClassName());
        // The category screen receives the tapped category's name, taken from the view-model's
        // list at the same position.
        assertEquals(fragment.getViewModel().getLearnTab().getValue().getCategories().get(1).getName(), category.getStringExtra("catName"));
    }

    @Test
    public void gettingStartedEndsInTheCongratsCardAndTheFutureCategoryOpensToSwitch() throws InterruptedException {
        // The cached user carries a future category, with id 4, which the tab turns into the
        // switch prompt.
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveUserData(new Gson().fromJson(
                "{\"name\":\"Asha\",\"showFutureAdCat\":{\"catId\":4,\"catName\":\"JEE\"}}", UserData.class));
        LearnFragmentNew fragment = learnTab();
        View steps = fragment.getBinding().userActivation.getRoot();
        assertEquals(View.VISIBLE, steps.getVisibility());
        fragment.getBinding().userActivation.llGetStartedNew.performClick();
        // Closing the first get-started dialog with the close icon leaves the steps unfinished;
        // only the action button of the dialog opened again finishes them.
        Dialog closed = ShadowDialog.getLatestDialog();
        closed.findViewById(R.id.ivClose).performClick();
        assertFalse(closed.isShowing());
        fragment.getBinding().userActivation.llGetStartedNew.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        // The main looper is idled so that the completion work posted after the button click hides
        // the steps and shows the congrats card.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, steps.getVisibility());
        assertTrue(fragment.getBinding().congratsLayout.cardCongrats.isShown());
        assertTrue(fragment.getBinding().congratsLayout.tvCongratsTitle.getText().toString().startsWith("Congrats"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getBoolean("USER_ACTIVATION_COMPLETE_NEW", false));

        TextView future = fragment.requireView().findViewById(R.id.tvFutureAdCat);
        assertEquals("Preparing for JEE too? Switch to it", future.getText().toString());
        future.performClick();
        Intent join = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(JoinNewCourseActivity2.class.getName(), join.getComponent().getClassName());
        // The int catId 4 from the cached user reaches the intent as the String "4", along with
        // the switch flag.
        assertEquals("4", join.getStringExtra("catId"));
        assertTrue(join.getBooleanExtra("ISSWITCH", false));
    }
}
