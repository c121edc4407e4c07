/*
 * Drives the screens that list tests, chapters, marked questions and analysis under Robolectric,
 * against the shared Backend rule. Before each test a token is saved to UserCacheManager, and
 * every screen then loads its data for that user. Each test builds an activity, or a fragment in a
 * bare host, with the intent extras it needs. It waits for asynchronous loads with Backend.await,
 * reads the laid-out rows through rows, clicks views and checks the Intent the screen starts
 * through next. A test switches user by saving another token before it builds the next screen, and
 * some tests change server state through RestClient first.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.Backend;
import com.valmerix.fragment.PopularFragment;
import com.valmerix.fragment.TestsFragment;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.AnalysisFragNewKot;
import com.valmerix.util.UserCacheManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The list screens around tests, against the replacement backend (user Asha, who got q2-q4 wrong). */
@RunWith(RobolectricTestRunner.class)
public class TestListScreensTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void signIn() {
        // Every screen built in a test loads as this user unless the test saves another token
        // first.
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-asha");
    }

    /**
     * The adapter is attached only after the asynchronous load, so the method waits for it before
     * reading. It then forces an exact 1080x1920 measure and layout, because without a layout pass
     * the RecyclerView has no child views. It returns only the titles of rows that fit on that
     * screen, in order. Calling it again after a click lays the list out anew, which picks up rows
     * that the click changed.
     */
    private static List<String> rows(RecyclerView list) throws InterruptedException {
        Backend.await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row layout read this way must hold a TextView with id tvRowTitle, or the cast
            // or lookup fails.
            titles.add(((TextView) list.getChildAt(i).findViewById(com.valmerix.R.id.tvRowTitle)).getText().toString());
        }
        return titles;
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns. Each call therefore yields the
        // next activity started since the last call, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void unattemptedTestsOfACategoryOpenTheTest() throws InterruptedException {
        // The category id and name come from the extras, and the list holds only tests this user
        // has not attempted.
        UnAttemptedTestActivity screen = Robolectric.buildActivity(UnAttemptedTestActivity.class,
                new Intent().putExtra("catId", "3").putExtra("catName", "Class 10")).setup().get();
        RecyclerView list = screen.binding.rvList;
        // Asha took 701 and 702 (dated results): of Class 10 only the trigonometry test is unattempted.
        assertEquals(List.of("Trigonometry test"), rows(list));
        // The single row's click must start TestActivity, passing the test id as the string extra
        // quizId.
        list.getChildAt(0).performClick();
        Intent opened = next(screen);
        assertEquals(TestActivity.class.getName(), opened.getComponent().getClassName());
        // The expected "704" is the id of the test in the one row.
        assertEquals("704", opened.getStringExtra("quizId"));

        // Ravi (JEE) took only 701: of JEE only the kinematics test is unattempted.
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-ravi");
        // A second user, with the second token saved just before, is shown the same screen for
        // category 4.
        UnAttemptedTestActivity jee = Robolectric.buildActivity(UnAttemptedTestActivity.class,
                new Intent().putExtra("catId", "4").putExtra("catName", "JEE")).setup().get();
        assertEquals(List.of("Kinematics mock test"), rows(jee.binding.rvList));
    }

    @Test
    public void savedListOffersIncorrectPracticeRevisionAndPricingOnlyToAFreeUser() throws InterruptedException {
        // Built as the default user, the free user named in the test, whom the pricing views are
        // offered to.
        MySavedListActivity screen = Robolectric.buildActivity(MySavedListActivity.class).setup().get();
        // The incorrect-questions entry becomes visible only once the load finishes, so the test
        // waits before clicking it.
        Backend.await(() -> screen.binding.incorrectQuestionsView.getVisibility() == View.VISIBLE);
        screen.binding.incorrectQuestionsView.performClick();
        // peekNextStartedActivity does not consume the intent, so the wait leaves it in the queue
        // for next to read.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent practice = next(screen);
        assertEquals(TestActivity.class.getName(), practice.getComponent().getClassName());
        assertTrue(practice.getBooleanExtra("isIncorrect", false));

        // The monthly pricing link opens PaymentBaseActivity with the string courseId "0".
        screen.binding.tvPerMonthPricing.performClick();
        Intent pricing = next(screen);
        assertEquals(PaymentBaseActivity.class.getName(), pricing.getComponent().getClassName());
        assertEquals("0", pricing.getStringExtra("courseId"));

        screen.binding.btnProceed.performClick();
        // The -1 default tells a missing bundleId apart from the expected 0.
        assertEquals(0, next(screen).getIntExtra("bundleId", -1));

        // The revision "view all" link opens CategoryCourseActivity with catId "0".
        screen.binding.tvRevisionViewAll.performClick();
        Intent courses = next(screen);
        assertEquals(CategoryCourseActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals("0", courses.getStringExtra("catId"));

        // Ravi holds a paid plan: no plans are offered to him.
        UserCacheManager cache = new UserCacheManager(screen);
        // Swapping the token alone does not refresh the cached user. TokenLoginTask reloads it,
        // and the wait holds off building the next screen until user data is in the cache.
        cache.saveToken("token-ravi");
        new com.valmerix.asynctask.TokenLoginTask(screen).execute();
        Backend.await(() -> cache.getUserData() != null);
        // This screen is built after the refresh, so it hides both pricing entries for the paid
        // plan.
        MySavedListActivity paid = Robolectric.buildActivity(MySavedListActivity.class).setup().get();
        assertEquals(View.GONE, paid.binding.tvPerMonthPricing.getVisibility());
        assertEquals(View.GONE, paid.binding.btnProceed.getVisibility());
    }

    @Test
    public void markedQuestionsAreListedUntilUnmarked() throws Exception {
        // Marks q5 of quiz 701 on the server, so a newly built screen lists that one question.
        mark("1");
        MarkedForReviewActivity screen = Robolectric.buildActivity(MarkedForReviewActivity.class).setup().get();
        assertEquals(List.of("The sum of the roots of x2 - 5x + 6 = 0 is"), rows(screen.binding.rvList));

        // A value of "0" unmarks it. A new screen instance then shows no rows and makes tvEmpty
        // visible.
        mark("0");
        MarkedForReviewActivity again = Robolectric.buildActivity(MarkedForReviewActivity.class).setup().get();
        assertTrue(rows(again.binding.rvList).isEmpty());
        assertEquals(View.VISIBLE, again.binding.tvEmpty.getVisibility());
    }

    private static void mark(String value) throws Exception {
        // execute() runs the call synchronously, so the mark is stored before the screen loads.
        // Builder.add takes the value first and the parameter name second.
        RestClient.getApiService().markForReview(new CommonParams(new CommonParams.Builder().add("token-asha", "token")
                .add("YOUR_API_KEY", "apiKey").add("701", "quizid").add("q5", "QuestionId").add(value, "selectedValue")).getMap()).execute();
    }

    @Test
    public void recommendedTestsHaveFourTabsAndPractiseIncorrectOnceThereAreSome() throws InterruptedException {
        RecommendedTestActivity screen = Robolectric.buildActivity(RecommendedTestActivity.class).setup().get();
        // The TabLayout is found as the second child of actionView's parent, so this depends on
        // that layout order.
        TabLayout tabs = (TabLayout) ((android.view.ViewGroup) screen.actionView.getParent()).getChildAt(1);
        List<String> titles = new ArrayList<>();
        // Each tab's title is read from its custom TextView, not from the tab text.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        assertEquals(List.of("Analysis", "Unattempted", "Attempted", "Recommended"), titles);
        // The practise-incorrect action is enabled only after the load finds incorrect questions,
        // so the test waits for it.
        Backend.await(() -> screen.actionView.isEnabled());
        screen.actionView.performClick();
        assertTrue(next(screen).getBooleanExtra("isIncorrect", false));

        ((ViewPager2) screen.findViewById(com.valmerix.R.id.testsPager)).setCurrentItem(1, false);
        // setCurrentItem without smooth scroll, followed by idling the main looper, lets
        // ViewPager2 attach the page fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags fragments "f" plus the item id, which by default is the
        // position, so "f1" is the second page.
        TestsFragment unattempted = (TestsFragment) screen.getSupportFragmentManager().findFragmentByTag("f1");
        assertFalse(rows(unattempted.binding.rvList).isEmpty());
        // The row click opens a dialog rather than starting the test straight away.
        unattempted.binding.rvList.getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The primary option must both dismiss the sheet and start the test of the first listed
        // entry.
        sheet.findViewById(com.valmerix.R.id.primaryOption).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(String.valueOf(unattempted.getTestList().get(0).getId()), next(screen).getStringExtra("quizId"));

        ((ViewPager2) screen.findViewById(com.valmerix.R.id.testsPager)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // "f3" is the fourth page, the recommended list, whose rows start TestActivity directly.
        PopularFragment recommended = (PopularFragment) screen.getSupportFragmentManager().findFragmentByTag("f3");
        assertFalse(rows(recommended.binding.rvList).isEmpty());
        recommended.binding.rvList.getChildAt(0).performClick();
        assertEquals(TestActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void courseDocumentsByChapterOpenTheChapterAndPracticeOfTheCourseIncorrect() throws InterruptedException {
        HeaderSingleViewActivity screen = Robolectric.buildActivity(HeaderSingleViewActivity.class,
                new Intent().putExtra("courseId", "11")).setup().get();
        // The rows are the course's chapters, listed for course 11.
        assertEquals(List.of("Quadratic equations", "Trigonometry"), rows(screen.binding.rvList));
        // Choosing the other filter clears the all-docs state in both the screen and its adapter,
        // and they must stay in step.
        screen.binding.tvOtherFilter.performClick();
        assertFalse(screen.isAllDocsSelected());
        assertFalse(screen.getAdapter().getShowAllDocs());
        // Choosing all docs sets both flags again and deselects the other filter.
        screen.binding.tvAllDocs.performClick();
        assertTrue(screen.isAllDocsSelected() && screen.getAdapter().getShowAllDocs() && !screen.binding.tvOtherFilter.isSelected());
        // The second row, Trigonometry, opens SubCourseActivity__ with the course id and that
        // chapter's subCourseId "112".
        screen.binding.rvList.getChildAt(1).performClick();
        Intent chapter = next(screen);
        assertEquals(SubCourseActivity__.class.getName(), chapter.getComponent().getClassName());
        assertEquals("11", chapter.getStringExtra("courseId"));
        assertEquals("112", chapter.getStringExtra("subCourseId"));

        screen.binding.incorrectQuestionsView.performClick();
        // Starting the course's incorrect practice is asynchronous, so the test waits for the
        // intent to be queued.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent practice = next(screen);
        assertEquals("11", practice.getStringExtra("courseId"));
        assertTrue(practice.getBooleanExtra("isIncorrect", false));

        // The "all docs" filter needs the chapters: without them (unknown course) the filters stay hidden.
        HeaderSingleViewActivity unknown = Robolectric.buildActivity(HeaderSingleViewActivity.class,
                new Intent().putExtra("courseId", "999")).setup().get();
        // The overlay being hidden marks the end of the failed load, and only then is the filter
        // row checked.
        Backend.await(() -> unknown.binding.loadingOverlay.getVisibility() == View.GONE);
        assertEquals(View.GONE, unknown.binding.llFilters.getVisibility());
    }

    @Test
    public void instructionsShowTheTestAndStartIt() throws InterruptedException {
        TestInstructionsActivity screen = Robolectric.buildActivity(TestInstructionsActivity.class,
                new Intent().putExtra("testId", "701").putExtra("testName", "Quadratic")).setup().get();
        // The first two rows describe the test, and the up-next rows come after them.
        assertEquals(List.of("5 questions", "60 seconds per question", "Up next: Quadratic equations video",
                "Up next: Solving quadratics by factorising"), rows(screen.binding.rvList));
        // The third row, the first up-next item, opens ContentDisplayActivity with the long extra
        // conId 501.
        screen.binding.rvList.getChildAt(2).performClick();
        Intent video = next(screen);
        assertEquals(ContentDisplayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(501, video.getLongExtra("conId", 0));
        // The title comes from the loaded test, not from the "Quadratic" testName extra.
        assertEquals("Quadratic equations test", screen.binding.tvScreenTitle.getText().toString());
        screen.binding.btnProceed.performClick();
        Intent test = next(screen);
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        // Proceed starts the test with the testId extra passed through as quizId.
        assertEquals("701", test.getStringExtra("quizId"));
    }

    @Test
    public void aFailedLoadTakesTheOverlayAwayAndSaysSo() throws InterruptedException {
        TestInstructionsActivity unknown = Robolectric.buildActivity(TestInstructionsActivity.class, new Intent().putExtra("testId", "999")).setup().get();
        // The expired token is saved after the first screen is built and before the second, so
        // only the second loads with it.
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-expired");
        PracticeReviseActivity expired = Robolectric.buildActivity(PracticeReviseActivity.class, new Intent().putExtra("courseId", "11")).setup().get();
        for (View overlay : List.of(unknown.binding.loadingOverlay, expired.binding.loadingOverlay)) {
            // Each wait ends only if the failing screen hides its overlay.
            Backend.await(() -> overlay.getVisibility() == View.GONE);
        }
        // Only the latest toast is read, so this checks the message of the last failure shown.
        assertEquals("Something went wrong. Please try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chaptersEndWithSelectAllAndProceedTakesTheChosen() throws InterruptedException {
        TestCourseActivity screen = Robolectric.buildActivity(TestCourseActivity.class,
                new Intent().putExtra("courseId", "11")).setup().get();
        // Three entries are awaited: the two chapters plus the appended "Select all" entry.
        Backend.await(() -> screen.getChapters().size() == 3);
        assertEquals(List.of("Quadratic equations", "Trigonometry", "Select all"), rows(screen.binding.rvList));
        RecyclerView list = screen.binding.rvList;
        // "Select all" selects every chapter and shows the proceed button.
        list.getChildAt(2).performClick();
        assertTrue(screen.getChapters().get(0).isSelected() && screen.getChapters().get(1).isSelected());
        assertEquals(View.VISIBLE, screen.binding.btnProceed.getVisibility());
        // Each click changes the rows, so the list is laid out again before the next child is
        // clicked.
        rows(list);
        list.getChildAt(0).performClick();
        // With one chapter deselected the other is still chosen, so proceed stays visible.
        assertEquals(View.VISIBLE, screen.binding.btnProceed.getVisibility());
        rows(list);
        list.getChildAt(2).performClick();
        rows(list);
        // After two "Select all" clicks in a row, no chapter is selected and proceed is hidden.
        list.getChildAt(2).performClick();
        assertFalse(screen.getChapters().get(0).isSelected());
        assertEquals(View.GONE, screen.binding.btnProceed.getVisibility());

        rows(list);
        // Picking only the first chapter leaves the "Select all" entry unselected.
        list.getChildAt(0).performClick();
        assertFalse(screen.getChapters().get(2).isSelected());
        screen.binding.btnProceed.performClick();
        Intent test = next(screen);
        // The chosen chapter's id is passed on as subCourseId.
        assertEquals("111", test.getStringExtra("subCourseId"));
        for (int sound : new int[]{com.valmerix.R.raw.correct_1, com.valmerix.R.raw.wrong_ans}) {
            // Robolectric's MediaPlayer must be given media info for each sound TestActivity
            // plays. The first argument is the duration, 500 ms, and the second is a preparation
            // delay of 0.
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                    "android.resource://com.valmerix/" + sound), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        }
        // The practice screen is built from the captured intent, so it loads exactly what proceed
        // asked for.
        TestActivity practice = Robolectric.buildActivity(TestActivity.class, test).setup().get();
        Backend.await(() -> practice.binding.viewPager.getAdapter() != null);
        assertEquals(5, practice.questionAdapter.getCount());
        assertTrue(test.getBooleanExtra("isPractice", false));
    }

    @Test
    public void analysisSwitchesSectionsAndOpensItsLists() {
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        AnalysisFragNewKot analysis = new AnalysisFragNewKot();
        // commitNow attaches the fragment synchronously, so its binding is ready for the clicks
        // that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, analysis).commitNow();
        // The other filter switches the section to "unattempted".
        analysis.binding.tvOtherFilter.performClick();
        assertEquals("unattempted", analysis.getSection());
        analysis.binding.tvScreenTitle.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's options are found by tag, and choosing "attempted" sets the section and
        // dismisses the sheet.
        sheet.getWindow().getDecorView().findViewWithTag("attempted").performClick();
        assertEquals("attempted", analysis.getSection());
        assertFalse(sheet.isShowing());

        // Each of the three entries starts a different screen, and next reads them in that order.
        analysis.binding.incorrectQuestionsView.performClick();
        assertTrue(next(host).getBooleanExtra("isIncorrect", false));
        analysis.binding.btnProceed.performClick();
        assertEquals(MarkedForReviewActivity.class.getName(), next(host).getComponent().getClassName());
        analysis.binding.tvPerMonthPricing.performClick();
        assertEquals(UnAttemptedTestActivity.class.getName(), next(host).getComponent().getClassName());
    }

    @Test
    public void practiseAndReviseOffersAnUpgradeFromATestsInstructions() throws InterruptedException {
        PracticeReviseActivity screen = Robolectric.buildActivity(PracticeReviseActivity.class,
                new Intent().putExtra("courseId", "11").putExtra("courseName", "Maths")).setup().get();
        // Lays the list out so the first row exists before it is clicked.
        rows(screen.binding.rvList);
        screen.binding.rvList.getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The practice-test button in the row's sheet opens payment for the same course and closes
        // the sheet.
        sheet.findViewById(com.valmerix.R.id.btnPracticeTest).performClick();
        Intent upgrade = next(screen);
        assertEquals(PaymentBaseActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("11", upgrade.getStringExtra("courseId"));
        assertFalse(sheet.isShowing());
    }
}
