/*
 * Checks the home screen, its sidebar and the screens they open under Robolectric against the
 * Backend rule's server. Most tests start from LaunchApp.launch(), cast its result to
 * HomeActivity, and drive views through its binding. They read started intents, dialogs, toasts
 * and logged analytics events through Robolectric shadows. Some tests first write shared
 * preferences or the user cache to choose the starting state, and two read what the server stored
 * in its feedback list. The reminder test sends a broadcast straight to DailyStudyReminder without
 * any activity.
 */
package com.valmerix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.preference.PreferenceManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import com.valmerix.Backend;
import com.valmerix.LaunchApp;
import com.android.wonderslate.appinapp.views.AIAActivity;
import com.android.wonderslate.appinapp.data.remote.ApiConstants;
import org.robolectric.Robolectric;
import com.valmerix.activity.ProfileActivity;
import com.valmerix.signin_signup.ui.LoginActivity;
import com.valmerix.fragment.PartnerPackageFragment;
import com.valmerix.service.DailyStudyReminder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void homeShowsTheLearnTabTheAdsAndTheSidebar() {
        // Tab 0 is Learn, and both ad banners are visible for the default user.
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        assertEquals("Learn", home.getBinding().tabLayout.getTabAt(0).getText());
        assertEquals(View.VISIBLE, home.getBinding().topAd.getRoot().getVisibility());
        assertEquals(View.VISIBLE, home.getBinding().bottomAd.getRoot().getVisibility());

        // The menu button opens the sidebar on its main menu, and the profile card starts
        // ProfileActivity.
        home.getBinding().ivMenu.performClick();
        assertEquals(View.VISIBLE, home.getBinding().sbMore.getRoot().getVisibility());
        assertEquals(View.VISIBLE, home.getBinding().sbMore.clMainMenu.getVisibility());
        home.getBinding().sbMore.sbProfile.cvStories.performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // More swaps the main menu for a second panel holding a home entry and logout; sbHome
        // swaps back.
        home.getBinding().sbMore.tvMenuMore.performClick();
        assertEquals(View.GONE, home.getBinding().sbMore.clMainMenu.getVisibility());
        assertEquals(View.VISIBLE, home.getBinding().sbMore.sbHome.getVisibility());
        assertEquals(View.VISIBLE, home.getBinding().sbMore.clLogout.getVisibility());
        home.getBinding().sbMore.sbHome.performClick();
        assertEquals(View.VISIBLE, home.getBinding().sbMore.clMainMenu.getVisibility());
    }

    @Test
    public void theInfinityTabLogsItsFooterAndReflowsThePackageTitleOnScroll() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        assertEquals("Infinity", home.getBinding().tabLayout.getTabAt(1).getText());
        // The first fragment is taken as LearnFragmentNew. Waiting for its learn tab value before
        // switching means the Infinity page opens after that load.
        com.valmerix.fragment.LearnFragmentNew learn = (com.valmerix.fragment.LearnFragmentNew) home.getSupportFragmentManager().getFragments().get(0);
        com.valmerix.Backend.await(() -> learn.getViewModel().getLearnTab().getValue() != null);
        // Switching without smooth scrolling and then idling lets the pager create the second
        // page, which is found under the tag f1.
        home.getBinding().viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        PartnerPackageFragment partner = (PartnerPackageFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
        CharSequence title = partner.binding.getInfinityPackage().getTvPackageTitle().getText().toString();
        // The scroll listener is read from NestedScrollView's private mOnScrollChangeListener
        // field and called directly with a 10-pixel move, because no frame is drawn to deliver a
        // real scroll. This depends on that field name inside the androidx class.
        java.lang.reflect.Field listener = androidx.core.widget.NestedScrollView.class.getDeclaredField("mOnScrollChangeListener");
        listener.setAccessible(true);
        ((androidx.core.widget.NestedScrollView.OnScrollChangeListener) listener.get(partner.binding.getScrollView()))
                .onScrollChange(partner.binding.getScrollView(), 0, 10, 0, 0);
        // The test reads the events list kept on the FirebaseAnalytics instance. The newest entry
        // must be the footer event, and the package title text must differ from its text before
        // the scroll.
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(home).events;
        assertEquals("PartnerScr_Watermark_Footer", events.get(events.size() - 1).first);
        assertFalse(title.equals(partner.binding.getInfinityPackage().getTvPackageTitle().getText().toString()));
        // The category's package, whose card opens its plans.
        TextView name = partner.binding.getInfinityPackage().getTvPackageName();
        // The package name fills asynchronously, so the wait ends at the first non-empty text
        // before it is compared.
        Backend.await(() -> name.length() > 0);
        assertEquals("Class 10 Complete", name.getText().toString());
        // Clicking the package card starts its plans with bundleId 31.
        partner.binding.getInfinityPackage().getPackageLayout().performClick();
        assertEquals(31, shadowOf(home).getNextStartedActivity().getIntExtra("bundleId", 0));
    }

    @Test
    public void logOutAndDeleteMyAccountSignOutToTheSignInScreen() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        com.valmerix.util.UserCacheManager cache = new com.valmerix.util.UserCacheManager(home);
        // Waits for cached user data so that logout has a signed-in state to clear.
        Backend.await(() -> cache.getUserData() != null);
        // Logout empties the token before the click returns, since no wait comes first, and starts
        // LoginActivity.
        home.getBinding().sbMore.clLogout.performClick();
        assertEquals("", cache.getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A token is saved again so the delete flow has something to clear. Confirming the
        // AlertDialog's positive button records feedback of type delete_account, empties the
        // token, starts LoginActivity and removes the cached user data.
        cache.saveToken("token-asha");
        home.getBinding().sbMore.requestLogout.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Backend.await(() -> cache.getToken().isEmpty());
        assertEquals("delete_account", backend.server.data().getAsJsonArray("feedback").get(0).getAsJsonObject().get("type").getAsString());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, cache.getUserData());
    }

    @Test
    public void aSubscriberSeesNoAdsFromTheFirstStart() {
        // Signed in (user data cached), before the Learn tab has stored a category.
        new com.valmerix.util.UserCacheManager(LaunchApp.context()).saveUserData(new com.google.gson.Gson().fromJson(
                "{\"categories\": [{\"catId\": 4}], \"subscribedCatIds\": [4]}", com.valmerix.datamodels.UserData.class));
        // Gson builds UserData holding category 4 both as a category and as subscribed; launching
        // with a token after that must hide the top ad.
        HomeActivity home = (HomeActivity) LaunchApp.launch("token-ravi");
        assertEquals(View.GONE, home.getBinding().topAd.getRoot().getVisibility());
    }

    @Test
    public void theDailyReminderNotifiesAndIsSetAgainForTomorrow() {
        Context context = RuntimeEnvironment.getApplication();
        // The explicit intent addresses the receiver class directly, and idling the main looper
        // lets it run.
        context.sendBroadcast(new Intent(context, DailyStudyReminder.class));
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // The reminder is the first posted notification; the saved intent behind its contentIntent
        // opens HomeActivity.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Time to study", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());

        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        long next = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
        // The next alarm must fall at least a day ahead, less one minute of slack: now +
        // 86,400,000 ms − 60,000 ms. An alarm set for tomorrow passes even if the test itself
        // takes some seconds.
        assertTrue(next > System.currentTimeMillis() + AlarmManager.INTERVAL_DAY - 60_000);
    }

    @Test
    public void adsLogAndLeaveTheSidebarOpensPurchasesEbooksAndNeedHelp() throws InterruptedException {
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(home).events;
        // A top-ad click logs two events: the second-to-last carries placement "Learn Tab Top Ad",
        // and the last is the click event.
        home.getBinding().topAd.getRoot().performClick();
        assertEquals("Learn Tab Top Ad", events.get(events.size() - 2).second.getString("placement"));
        assertEquals("LearnTab_top_banner_activity_ad_click", events.get(events.size() - 1).first);
        home.getBinding().bottomAd.getRoot().performClick();
        // After the bottom ad is clicked and one second of main-looper time passes, both banners
        // are hidden.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, home.getBinding().topAd.getRoot().getVisibility());
        assertEquals(View.GONE, home.getBinding().bottomAd.getRoot().getVisibility());

        home.getBinding().sbMore.tvMenuPurchases.performClick();
        assertEquals(MyPurchasesActivityK.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // tvMenuEbooks is found through the activity rather than the binding; it starts
        // AIAActivity with the library path as its url extra.
        home.findViewById(R.id.tvMenuEbooks).performClick();
        Intent ebooks = shadowOf(home).getNextStartedActivity();
        assertEquals(AIAActivity.class.getName(), ebooks.getComponent().getClassName());
        assertEquals("wsLibrary/myLibrary", ebooks.getStringExtra("url"));
        // Help opens one dialog, and its report button opens a second; getLatestDialog returns the
        // newer one each time.
        home.getBinding().sbMore.tvMenuHelp.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReport).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report.findViewById(R.id.btnClose).isShown());
        // A report the server refuses (here: a token it no longer knows) is not thanked for.
        new com.valmerix.util.UserCacheManager(home).saveToken("token-expired");
        ((EditText) report.findViewById(R.id.etProblem)).setText("The video does not play");
        report.findViewById(R.id.btnSubmit).performClick();
        // Submitting runs asynchronously, so the test waits until the latest toast equals the
        // app's something_went_wrong string.
        Backend.await(() -> home.getString(R.string.something_went_wrong).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backInTheEbooksOffersTheLibraryWhoseButtonRedirectsThere() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        home.findViewById(R.id.tvMenuEbooks).performClick();
        // The popped intent builds AIAActivity. The library page is read through a plain URL
        // stream, and the \A delimiter returns the whole body as one token.
        AIAActivity ebooks = Robolectric.buildActivity(AIAActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String library = ApiConstants.baseUrl + "wsLibrary/myLibrary";
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(library).openStream())) {
            assertTrue(page.useDelimiter("\\A").next().contains("My e-books"));
        }
        // Back raises an offer dialog. Its library link shows a toast, loads the library URL into
        // the WebView, closes the dialog and finishes the activity.
        ebooks.getOnBackPressedDispatcher().onBackPressed();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tvGoToLibrary).performClick();
        assertEquals("Redirecting to Ebooks Library...", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(library, shadowOf(ebooks.getWebView()).getLastLoadedUrl());
        assertFalse(offer.isShowing());
        assertTrue(ebooks.isFinishing());
    }

    @Test
    public void helpSearchesTheFaqAndClosingTheSearchBringsBackTheWholeList() {
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        home.getBinding().sbMore.tvMenuHelp.performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        // Idling lets the FAQ list lay out its three entries, because getChildCount counts only
        // laid-out rows.
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((RecyclerView) help.findViewById(R.id.rvFaq)).getChildCount());
        RecyclerView results = help.findViewById(R.id.searchListView);
        help.findViewById(R.id.ivSearch).performClick();
        ((EditText) help.findViewById(R.id.searchEditText)).setText("reminder");
        assertEquals(1, results.getAdapter().getItemCount());

        // Closing the search restores all three entries, clears the text, and shows the FAQ list
        // in place of the results.
        help.findViewById(R.id.searchCloseView).performClick();
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("", ((EditText) help.findViewById(R.id.searchEditText)).getText().toString());
        assertTrue(help.findViewById(R.id.rvFaq).isShown());
        assertFalse(results.isShown());
    }

    @Test
    public void rateUsSendsACommentedRatingAndThanks() throws InterruptedException {
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        home.getBinding().sbMore.tvMenuRate.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Submitting without a rating shows no thanks; a 4-star rating with a comment then shows
        // it.
        rate.findViewById(R.id.btnSubmitFeedback).performClick();
        assertFalse(rate.findViewById(R.id.layoutThanks).isShown());

        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.etComment)).setText("Clear lessons");
        rate.findViewById(R.id.btnSubmitFeedback).performClick();
        assertTrue(rate.findViewById(R.id.layoutThanks).isShown());
        // After the 4-star submission, learn_page_rating is stored as 1f, while the server's
        // single feedback entry holds the rating "4" as text.
        assertEquals(1f, PreferenceManager.getDefaultSharedPreferences(home).getFloat("learn_page_rating", 0), 0);
        Backend.await(() -> backend.server.data().getAsJsonArray("feedback").size() == 1);
        assertEquals("4", backend.server.data().getAsJsonArray("feedback").get(0).getAsJsonObject().get("rating").getAsString());
    }

    @Test
    public void theSpecialOfferAndTheUpgradePopUpTakeTurnsEachOncePerProcess() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(LaunchApp.context());
        // The update found at start was offered already.
        preferences.edit().putString("showingprice", "999").putString("priceAfterEmoneyApply", "499").putString("catName", "Mathematics").putInt("update_prompted", 530).apply();
        // Clearing the static banner state lets this launch show the special offer, priced at
        // priceAfterEmoneyApply with catName in its title, and sets banner_special_offer to false.
        HomeActivity.setBannerState(null);
        LaunchApp.launch();
        ShadowLooper.idleMainLooper();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("499", ((TextView) offer.findViewById(R.id.tvOfferPrice)).getText().toString());
        assertEquals("Unlock 0+ courses of\n Mathematics at", ((TextView) offer.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(preferences.getBoolean("banner_special_offer", true));

        offer.dismiss();
        // Clearing the second static flag makes the next launch show the upgrade pop-up instead,
        // priced per month, and sets fullBAnnerOneViewed to false.
        HomeActivity.setVisibilePopUpBannerForm(null);
        LaunchApp.launch();
        ShadowLooper.idleMainLooper();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) upgrade.findViewById(R.id.tvPrice)).getText().toString().endsWith("/month"));
        assertFalse(preferences.getBoolean("fullBAnnerOneViewed", true));
        upgrade.findViewById(R.id.ivClose).performClick();
        assertFalse(upgrade.isShowing());

        // A third launch in the same process opens no new dialog: the latest dialog is still the
        // closed upgrade one.
        LaunchApp.launch();
        ShadowLooper.idleMainLooper();
        assertSame(upgrade, ShadowDialog.getLatestDialog());
    }
}
