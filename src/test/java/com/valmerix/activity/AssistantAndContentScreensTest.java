/*
 * Drives four screens and one list adapter through Robolectric with the Backend rule active and a
 * token saved before each test. Each test starts its activity with an explicit intent and uses
 * Backend.await for data the screen fills in after setup. It then clicks views and reads the
 * intents started, the results set and the dialogs shown. The assistant test covers the
 * free-attempt count and sharing, the sub-course test maps rows to target screens, and the content
 * test covers the unlock bar, video and reminder sheet. The last two cover a permission retry and
 * a hint kept in preferences.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.Backend;
import com.valmerix.R;
import com.valmerix.adapter.MyCourseListAdapter;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.datamodels.Course;
import com.valmerix.util.UserCacheManager;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The assistant, the older sub-course screen, the permission screen and the course list's hint. */
@RunWith(RobolectricTestRunner.class)
public class AssistantAndContentScreensTest {

    /**
     * JUnit applies a rule only when it is held in a public field.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Runs before each test, so every screen started afterwards finds the same saved token.
     */
    @Before
    public void signIn() {
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-asha");
    }

    /**
     * setClass rewrites the caller's intent in place, so callers pass a bare Intent holding only
     * extras; setup() takes the activity through its lifecycle up to visible before it is
     * returned.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void assistantAnswersTheQuestionAndKnowsTheUsersCourses() throws InterruptedException {
        AskValmerixAi ai = start(AskValmerixAi.class, new Intent().putExtra("question", "What is 7 x 8?"));
        // The answer and the enrolled courses both arrive after setup, so the wait covers both;
        // waiting on the answer alone could leave the course list short.
        Backend.await(() -> !ai.getAnswerText().isEmpty() && ai.getEnrolledCourses().size() == 2);
        assertEquals("7 x 8 = 56", ((TextView) ai.findViewById(R.id.tvAnswer)).getText().toString());
        // Read with a default of 15: if the count had never been written the read would give 15
        // and fail, so 14 shows a stored value one below that default.
        assertEquals(14, ai.getSharedPreferences().getInt("freeAttemptsForAi", 15));
        assertEquals("11", ai.getCourseList().get(0).getCourseId());
        ai.findViewById(R.id.tvPracticeRevise).performClick();
        assertEquals("Practice & Revise", ai.getTvTitle().getText().toString());
        assertEquals(2, ai.getRvEnrolledCourses().getAdapter().getItemCount());
        ai.findViewById(R.id.tvShareAnswer).performClick();
        // Sharing goes through a chooser, so the started intent is the chooser, and the share
        // intent itself sits in its EXTRA_INTENT extra.
        Intent shared = shadowOf(ai).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("7 x 8 = 56"));
        // Asking another question finishes the screen; result_key is read with a default of true,
        // so the check passes only when the extra was put as false.
        ai.findViewById(R.id.tvAskQuestion).performClick();
        assertTrue(ai.isFinishing());
        assertFalse(shadowOf(ai).getResultIntent().getBooleanExtra("result_key", true));

        // A separate instance starts with empty answer text, so its wait cannot be met by the
        // first screen's reply.
        AskValmerixAi unknown = start(AskValmerixAi.class, new Intent().putExtra("question", "Who wrote Hamlet?"));
        Backend.await(() -> !unknown.getAnswerText().isEmpty());
        assertTrue(unknown.getAnswerText().startsWith("Sorry"));
    }

    @Test
    public void olderSubCourseScreenListsItsItemsAndOpensADocumentOrATest() throws InterruptedException {
        SubCourseActivity__ screen = start(SubCourseActivity__.class,
                new Intent().putExtra("courseId", "11").putExtra("subCourseId", "111"));
        RecyclerView list = screen.findViewById(R.id.rvSubCourseItems);
        // Rows exist only once the sub-course items have loaded, so the wait is on the list's
        // child count.
        Backend.await(() -> list.getChildCount() > 0);
        // getNextStartedActivity removes the intent it returns, so reading it right after each
        // click pairs that click with what it opened: rows 0, 1 and 4 lead to the content screen,
        // the document viewer and the test screen with quiz 701.
        list.getChildAt(0).performClick();
        assertEquals(ContentDisplayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(DocViewerActivity.class.getName(), opened.getComponent().getClassName());
        list.getChildAt(4).performClick();
        Intent test = shadowOf(screen).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("701", test.getStringExtra("quizId"));
    }

    @Test
    public void contentScreenOffersPlansLearnsAboutPausesAndCloses() throws InterruptedException {
        // conId goes in as a long; the title becoming non-empty is taken as the end of loading, so
        // the checks that follow read the loaded state.
        ContentDisplayActivity content = start(ContentDisplayActivity.class, new Intent().putExtra("conId", 501L));
        TextView title = content.findViewById(R.id.tvContentTitle);
        Backend.await(() -> title.getText().length() > 0);
        assertEquals(View.VISIBLE, content.findViewById(R.id.paymentContainer).getVisibility());
        content.findViewById(R.id.tvUnlock).performClick();
        Intent plans = shadowOf(content).getNextStartedActivity();
        assertEquals(com.valmerix.payment.ui.PaymentBaseActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("11", plans.getStringExtra("courseId"));

        content.findViewById(R.id.tvLearnAbout).performClick();
        // Learn-about starts an intent whose data string is the video address; a single click on
        // the video view leaves it not playing.
        assertEquals("https://videos.example.org/quadratics.mp4", shadowOf(content).getNextStartedActivity().getDataString());
        android.widget.VideoView video = content.findViewById(R.id.videoView);
        video.performClick();
        assertFalse(video.isPlaying());

        // The sheet is opened by calling showReminderSheet directly, and the latest dialog
        // Robolectric recorded is taken to be it.
        content.showReminderSheet();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnCancelReminder).performClick();
        assertFalse(sheet.isShowing());
        content.findViewById(R.id.tvCloseContent).performClick();
        assertTrue(content.isFinishing());
    }

    @Test
    public void permissionResetAsksAgainUntilGrantedThenCloses() {
        // Robolectric holds no runtime permission until one is granted, so the first screen's
        // retry requests READ_CONTACTS again instead of closing.
        Intent intent = new Intent().putExtra("permission", Manifest.permission.READ_CONTACTS);
        ErrorActivity refused = start(ErrorActivity.class, intent);
        refused.findViewById(R.id.tvRetry).performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(refused).getLastRequestedPermission().requestedPermissions[0]);

        // With the permission granted before the second start, its retry finds it held and
        // finishes with RESULT_OK; the same intent is reused, since start only resets its class.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ErrorActivity granted = start(ErrorActivity.class, intent);
        granted.findViewById(R.id.tvRetry).performClick();
        assertTrue(granted.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(granted).getResultCode());
    }

    @Test
    public void courseListShowsTheTapHintUntilClickedTwice() {
        // A bare Activity is enough as host: the adapter gets a context, and the default
        // preferences hold no click count yet, so the first bind shows the hint.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(View.VISIBLE, firstRowHint(activity));
        // apply() updates the in-memory preferences at once, and firstRowHint builds and binds a
        // fresh adapter, so this second read sees a count of 2 and the hint gone.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("my_course_list_click_count", 2).apply();
        assertEquals(View.GONE, firstRowHint(activity));
    }

    private static int firstRowHint(Activity activity) {
        // One course and a click listener that does nothing; the FrameLayout parent and view type
        // 0 only serve to inflate a holder for position 0.
        MyCourseListAdapter adapter = new MyCourseListAdapter(activity, Arrays.asList(new Course(11, "Class 10 Mathematics", null)), (p, v) -> { });
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder((MyCourseListAdapter.ViewHolder) holder, 0);
        return ((MyCourseListAdapter.ViewHolder) holder).getBinding().animationView.getVisibility();
    }
}
