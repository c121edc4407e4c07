/*
 * Runs the test screen on test 701 in exam and practice mode with the Backend rule active. It
 * reads answers, timers and the marked flag from the pages its question adapter has inflated.
 * Helpers start the screen, wait for the pager's adapter, then click, type or press dialog
 * buttons, idling the main looper after each step so posted work runs before the next check.
 * Results are checked on the score fragment and in the server's data. Further tests cover the
 * question flag, the countdown, the back dialog, the loading cover and a quiz that cannot be
 * loaded.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import com.google.gson.JsonObject;
import com.valmerix.Backend;
import com.valmerix.R;
import com.valmerix.datamodels.IncorrectQuestion;
import com.valmerix.fragment.QuizScoreFragment;
import com.valmerix.ui.activities.NewCompProfileActivity;
import com.valmerix.util.UserCacheManager;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/** The test screen against the replacement backend; test 701 has one question of each type 1 to 5. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * JUnit applies a rule only when it is held in a public field.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Each test signs in with a saved token and registers the correct and wrong sounds with
     * Robolectric's media player shadow, which handles only data sources it has been told about;
     * each gets a 500 ms duration and no preparation delay.
     */
    @Before
    public void signInWithSounds() {
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-asha");
        for (int sound : new int[]{R.raw.correct_1, R.raw.wrong_ans}) {
            // The source is an android.resource URI made of the package name and the raw resource
            // id.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.valmerix/" + sound),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    private static TestActivity start(Intent intent) throws InterruptedException {
        TestActivity test = Robolectric.buildActivity(TestActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), TestActivity.class)).setup().get();
        // The pager gets its adapter once the questions load; idling afterwards lets the pages be
        // built, so inflatedViews holds them.
        Backend.await(() -> test.binding.viewPager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return test;
    }

    private static TestActivity test701(boolean practice) throws InterruptedException {
        return start(new Intent().putExtra("quizId", "701").putExtra("courseId", "11").putExtra("isPractice", practice));
    }

    private static <T extends View> T view(TestActivity test, int position, int id) {
        // Looks up inside the page inflated for that position rather than in the activity, since
        // every page uses the same ids.
        return test.questionAdapter.inflatedViews.get(position).findViewById(id);
    }

    private static IncorrectQuestion question(TestActivity test, int position) {
        return test.questionAdapter.questions.get(position);
    }

    /**
     * Moves one question on and idles, so the next page is shown before the caller touches it.
     */
    private static void next(TestActivity test) {
        test.binding.tvNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(TestActivity test, int position, String answer) {
        ((EditText) view(test, position, R.id.etAnswer)).setText(answer);
    }

    /**
     * Clicks a button of the latest dialog, cast to an AlertDialog, and idles so what the button
     * started has run.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTestIsSubmittedForItsResultAndItsWrongAnswersArePractised() throws Exception {
        TestActivity test = test701(false);
        assertEquals(5, test.questionAdapter.getCount());
        // Four of five questions are answered: A on 0, A then C on 1 (stored as AC), typed text on
        // 2 and 3; question 4 is left, which the unattempted count of 1 later reflects.
        view(test, 0, R.id.llOptionALayout).performClick();
        next(test);
        view(test, 1, R.id.llOptionALayout).performClick();
        view(test, 1, R.id.llOptionCLayout).performClick();
        assertEquals("AC", question(test, 1).getSelectedAnswer());
        next(test);
        type(test, 2, "Quadratic formula ");
        next(test);
        type(test, 3, "2");
        next(test);

        test.binding.tvSubmitTest.performClick();
        // Declining the confirmation closes it and leaves the test running; the second press
        // submits.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        test.binding.tvSubmitTest.performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // The result fragment appears only after the server answers, so the wait is on the
        // fragment list, and index 0 is that fragment.
        Backend.await(() -> !test.getSupportFragmentManager().getFragments().isEmpty());
        QuizScoreFragment result = (QuizScoreFragment) test.getSupportFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The score and rank, 11 / 20 and 1 of 2, are read from the fragment's bound views once
        // the looper is idle.
        assertEquals("11 / 20", result.binding.tvTotalScore.getText().toString());
        assertEquals("1 of 2", result.binding.tvRank.getText().toString());
        assertEquals("1", result.binding.marksScored.tvUnattemptCount.getText().toString());
        // Leaderboard row 1 opens the profile of user 102.
        result.binding.rvLeaderBoard.getChildAt(1).performClick();
        Intent profile = shadowOf(test).getNextStartedActivity();
        assertEquals(NewCompProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("102", profile.getStringExtra("userId"));
        // Asha (3 right, 1 wrong) tops Ravi (2 right, none wrong), the two attempts the server holds.
        com.valmerix.databinding.ComparisonBinding c = result.binding.comparison;
        // 2.50 is the mean of 3 and 2 right answers, 3 is the top count, and 87.5% equals the mean
        // of 3 of 4 (75%) and 2 of 2 (100%).
        assertEquals("2.50 3 87.5%", c.tvCorrectAvg.getText() + " " + c.tvCorrectTopper.getText() + " " + c.tvAccuracyAvg.getText());
        result.binding.cvAnalysis.performClick();
        assertEquals(com.valmerix.ui.fragments.BaseFragActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        result.binding.tvShareScore.performClick();
        // Sharing goes through a chooser, so the share text sits in the intent held under
        // EXTRA_INTENT.
        Intent shared = shadowOf(test).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("I scored 11 / 20"));

        // Practising the wrong answers asks first; accepting finishes this screen and starts one
        // holding only q8, unanswered.
        result.binding.practiceIncorrect.getRoot().performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(test.isFinishing());
        // The practice screen is built from the exact intent the finished screen started.
        TestActivity practice = start(shadowOf(test).getNextStartedActivity());
        assertEquals(1, practice.questionAdapter.getCount());
        assertEquals("q8", question(practice, 0).getQuestionId());
        assertNull(question(practice, 0).getSelectedAnswer());
        practice.binding.tvSubmitTest.performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // Submitting the practice records 701 in PRACTICE_UNIQUE_LIST, and the server's stored
        // result for 701 stays at 11.
        Backend.await(() -> "[\"701\"]".equals(PreferenceManager.getDefaultSharedPreferences(practice).getString("PRACTICE_UNIQUE_LIST", null)));
        assertFalse(practice.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(11, backend.server.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("results").get("701").getAsDouble(), 0);
        // The test (not its practice) joins the dated results that My Activity lists: 11 of 20 is 55%.
        com.google.gson.JsonArray taken = backend.server.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("testResults");
        assertEquals(java.util.List.of(5, 701, 55), java.util.List.of(taken.size(), taken.get(4).getAsJsonObject().get("testId").getAsInt(), taken.get(4).getAsJsonObject().get("score").getAsInt()));

        // A user with a paid plan is not offered to unlock the answers.
        assertEquals(View.VISIBLE, result.binding.unlockAnswers.getRoot().getVisibility());
        // The premium flag goes only into the cached user, and a score fragment added after that,
        // from the same result, shows the unlock card gone, while the first one had it visible.
        new UserCacheManager(practice).saveUserData(new com.google.gson.Gson().fromJson("{\"premium\": true}", com.valmerix.datamodels.UserData.class));
        QuizScoreFragment paid = QuizScoreFragment.Companion.newInstance(result.result, "701", "11", null, new java.util.ArrayList<>());
        practice.getSupportFragmentManager().beginTransaction().add(android.R.id.content, paid).commitNow();
        assertEquals(View.GONE, paid.binding.unlockAnswers.getRoot().getVisibility());
        paid.binding.llContinueLearning.performClick();
        Intent course = shadowOf(practice).getNextStartedActivity();
        assertEquals(com.valmerix.Course.CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("11", course.getStringExtra("courseId"));
        // With a null course id the continue-learning row is hidden; with 11 it opens the course
        // screen for that id.
        QuizScoreFragment courseless = QuizScoreFragment.Companion.newInstance(result.result, "701", null, null, new java.util.ArrayList<>());
        practice.getSupportFragmentManager().beginTransaction().add(android.R.id.content, courseless).commitNow();
        assertEquals(View.GONE, courseless.binding.llContinueLearning.getVisibility());
    }

    @Test
    public void practiceGradesEachAnswerAndCountsTheStreak() throws Exception {
        TestActivity test = test701(true);
        // In practice mode a single-answer tap is graded at once, giving status 5 and Correct!,
        // while the multi-answer and typed questions wait for the check button.
        view(test, 0, R.id.llOptionALayout).performClick();
        assertEquals(5, question(test, 0).getStatus());
        assertEquals("Correct!", question(test, 0).correctText);
        next(test);
        view(test, 1, R.id.llOptionALayout).performClick();
        view(test, 1, R.id.llOptionCLayout).performClick();
        view(test, 1, R.id.btnCheck).performClick();
        next(test);
        // Three correct answers in a row, the typed one in lower case, give a streak of 3 and the
        // Hat-trick text, which the toast shows after 600 ms.
        type(test, 2, "quadratic formula");
        view(test, 2, R.id.btnCheck).performClick();
        assertEquals(3, test.questionAdapter.streakCount);
        assertEquals("That\u2019s a Hat-trick!", question(test, 2).correctText);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("That\u2019s a Hat-trick!", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tvHeadingInspirationToast)).getText().toString());

        next(test);
        type(test, 3, "2");
        view(test, 3, R.id.btnCheck).performClick();
        // A wrong typed 2 sets status 55 and resets the streak to 0; the toast seen after 400 ms
        // has no inspiration heading.
        assertEquals(55, question(test, 3).getStatus());
        assertEquals(0, test.questionAdapter.streakCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(ShadowToast.getLatestToast().getView().findViewById(R.id.tvHeadingInspirationToast) == null);
        // The counter bar then reads 3 correct and 1 incorrect.
        assertEquals("3", test.binding.quesCount.tvCorrectCount.getText().toString());
        assertEquals("1", test.binding.quesCount.tvIncorrectCount.getText().toString());
    }

    @Test
    public void markForReviewTogglesAndReachesTheServer() throws Exception {
        TestActivity test = test701(false);
        TextView button = view(test, 0, R.id.btnMark);
        // The marks object is fetched once, before any click, and every wait below reads that same
        // reference; its keys join quiz id and question id, as in 701/q5.
        JsonObject marks = backend.server.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("marks");

        // The flag icon sets the button text to Marked and the question's flag to 1; the button
        // then clears it to 0, and each change is awaited on the server.
        view(test, 0, R.id.ivMarkFORreview).performClick();
        assertEquals("Marked", button.getText().toString());
        assertEquals("1", question(test, 0).getMarkedForReview());
        Backend.await(() -> marks.has("701/q5") && marks.get("701/q5").getAsBoolean());

        button.performClick();
        assertEquals("Mark for review", button.getText().toString());
        assertEquals("0", question(test, 0).getMarkedForReview());
        Backend.await(() -> !marks.get("701/q5").getAsBoolean());

        // Reporting the question creates a reports array whose first entry names q5.
        view(test, 0, R.id.tvReportQues).performClick();
        Backend.await(() -> backend.server.data().has("reports"));
        assertEquals("q5", backend.server.data().getAsJsonArray("reports").get(0).getAsJsonObject().get("questionId").getAsString());
    }

    @Test
    public void whenTheClockRunsOutAnUnansweredMultipleAnswerQuestionShowsItsKey() throws Exception {
        TestActivity test = test701(false);
        // Question 1 is shown for 30 seconds, left and returned to, and then reads 0:30; 31 more
        // seconds bring it to 0:00, when its key appears: A and C marked, B hidden, practice
        // buttons shown.
        next(test);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        test.binding.ivPrevious.performClick();
        next(test);
        assertEquals("0:30", ((TextView) view(test, 1, R.id.tvCountDownTimer)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("0:00", ((TextView) view(test, 1, R.id.tvCountDownTimer)).getText().toString());
        assertEquals("Correct answer", ((TextView) view(test, 1, R.id.tvOptionAStatus)).getText().toString());
        assertEquals(View.VISIBLE, view(test, 1, R.id.tvOptionCStatus).getVisibility());
        assertEquals(View.GONE, view(test, 1, R.id.tvOptionBStatus).getVisibility());
        assertEquals(View.VISIBLE, view(test, 1, R.id.llPracticeButtonLayout).getVisibility());
        // Rebuilt on return, it stays finished: its options take no pick.
        next(test);
        next(test);
        test.binding.ivPrevious.performClick();
        test.binding.ivPrevious.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        view(test, 1, R.id.llOptionBLayout).performClick();
        // After the rebuild, a tap on B selects nothing and the mark on C stays visible.
        assertNull(question(test, 1).getSelectedAnswer());
        assertEquals(View.VISIBLE, view(test, 1, R.id.tvOptionCStatus).getVisibility());
    }

    @Test
    public void backAsksAsExitTestDoes() throws Exception {
        TestActivity test = test701(false);
        // The back arrow opens the exit dialog and its negative button closes it; the system back
        // then shows the dialog again instead of finishing.
        test.binding.ivBackButton.performClick();
        press(AlertDialog.BUTTON_NEGATIVE);
        test.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(test.isFinishing());
    }

    @Test
    public void aCoverHidesTheTestUntilItsQuestionsAreShown() throws Exception {
        // After create() alone the cover is visible; once the rest of the lifecycle has run, the
        // questions have loaded and 300 ms have passed, it is gone.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class, new Intent().putExtra("quizId", "701")).create();
        TestActivity test = controller.get();
        assertEquals(View.VISIBLE, test.getOverlay().getVisibility());
        controller.start().resume().visible();
        Backend.await(() -> test.binding.viewPager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, test.getOverlay().getVisibility());
    }

    @Test
    public void aTestThatCannotBeLoadedClosesItsScreen() throws Exception {
        // Quiz 999 cannot be loaded, so the screen finishes itself, and the wait on isFinishing is
        // the whole check.
        TestActivity test = Robolectric.buildActivity(TestActivity.class, new Intent().putExtra("quizId", "999")).setup().get();
        Backend.await(test::isFinishing);
    }
}
