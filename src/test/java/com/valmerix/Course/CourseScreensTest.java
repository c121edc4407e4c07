/*
 * Opens course screens straight from intents against the seeded backend, signed in as Asha, and
 * follows them downward: from a course to a sub-course, and from there to a document, a flash-card
 * deck and a test. It also checks the course's option, share and demand sheets. Each test builds a
 * screen with start and uses list to wait until the server's rows are laid out. It then taps rows
 * or sheet buttons and checks the intent recorded for the next screen. That intent can be fed back
 * into start to go one level deeper.
 */
package com.valmerix.Course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.Backend;
import com.valmerix.R;
import com.valmerix.asynctask.TokenLoginTask;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.UserCacheManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A course opened from the server's data, down to its sub-course, a document and a test. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void signIn() {
        // JUnit rules wrap @Before methods, so this runs after the server has started, and every
        // screen acts for a signed-in Asha.
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-asha");
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Setting the intent's component to the given class lets an intent recorded by another
        // screen be replayed here; setup takes the screen through create, start and resume.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        // Both checks are needed, because rows appear only once the adapter is set and the
        // server's answer has been laid out.
        Backend.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void courseOpensSubCourseThenDocumentAndOnlyANonSubscriberIsOfferedDynamicTests() throws InterruptedException {
        CourseActivity course = start(CourseActivity.class, new Intent().putExtra("courseId", "11"));
        RecyclerView subCourses = list(course, R.id.rvSubCourses);
        assertEquals("Class 10 Mathematics", ((TextView) course.findViewById(R.id.tvCourseTitle)).getText().toString());
        // In the seed data, course 11 has two sub-courses.
        assertEquals(2, subCourses.getAdapter().getItemCount());
        subCourses.getChildAt(0).performClick();
        Intent opened = shadowOf(course).getNextStartedActivity();
        // Tapping the first sub-course row sends its id, 111, as a string extra.
        assertEquals("111", opened.getStringExtra("subCourseId"));

        SubCourseActivity subCourse = start(SubCourseActivity.class, opened);
        RecyclerView documents = list(subCourse, R.id.rvDocuments);
        // Sub-course 111 lists four documents.
        assertEquals(4, documents.getAdapter().getItemCount());
        documents.getChildAt(1).performClick();
        Intent document = shadowOf(subCourse).getNextStartedActivity();
        assertEquals(DocViewerActivity.class.getName(), document.getComponent().getClassName());
        // getLongExtra returns its default 0 unless conId was put as a long, so this also checks
        // the extra's type.
        assertEquals(505, document.getLongExtra("conId", 0));

        // For a non-subscriber, tapping the dynamic-test ad opens the plans screen with the
        // category name and this screen named as the source.
        subCourse.findViewById(R.id.tvDynamicTestAd).performClick();
        Intent plans = shadowOf(subCourse).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("Class 10", plans.getStringExtra("catName"));
        assertEquals("Dynamic Test Screen", plans.getStringExtra("source"));

        // Ravi holds JEE: a JEE course's dynamic tests are not offered to him.
        UserCacheManager cache = new UserCacheManager(RuntimeEnvironment.getApplication());
        cache.saveToken("token-ravi");
        // TokenLoginTask loads the user data for the newly saved token; the test waits until the
        // cache holds Ravi's name.
        new TokenLoginTask(course).execute();
        Backend.await(() -> cache.getUserData() != null && cache.getUserData().getName().startsWith("Ravi"));
        // A new sub-course screen is built so that its ad visibility is decided with Ravi's data.
        SubCourseActivity jee = start(SubCourseActivity.class, new Intent().putExtra("courseId", "21").putExtra("subCourseId", "211").putExtra("catId", "4"));
        assertEquals(View.GONE, jee.findViewById(R.id.tvDynamicTestAd).getVisibility());
    }

    @Test
    public void notViewedFilterKeepsUnseenDocumentsUntilTappedAgain() throws InterruptedException {
        SubCourseActivity subCourse = start(SubCourseActivity.class, new Intent().putExtra("subCourseId", "111"));
        RecyclerView documents = list(subCourse, R.id.rvDocuments);
        TextView filter = subCourse.findViewById(R.id.notViewedFilter);
        filter.performClick();
        // The first tap narrows the four documents to the three not yet viewed; the test polls for
        // the filtered count.
        Backend.await(() -> documents.getAdapter().getItemCount() == 3);
        assertTrue(filter.isSelected());
        filter.performClick();
        // The second tap brings back all four at once, with no wait.
        assertEquals(4, documents.getAdapter().getItemCount());
        assertFalse(filter.isSelected());
    }

    @Test
    public void flashCardContentOpensItsDeckFromTheServer() throws InterruptedException {
        SubCourseActivity subCourse = start(SubCourseActivity.class, new Intent().putExtra("subCourseId", "111"));
        RecyclerView documents = list(subCourse, R.id.rvDocuments);
        // Position 3 is the last of the four documents and may lie off screen, so the list is
        // scrolled and the test waits for its holder.
        documents.scrollToPosition(3);
        Backend.await(() -> documents.findViewHolderForAdapterPosition(3) != null);
        documents.findViewHolderForAdapterPosition(3).itemView.performClick();
        // A one-slot array lets the polling lambda keep the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] opened = new Intent[1];
        // The deck opens only after the server answers, so the test polls for the recorded start.
        Backend.await(() -> (opened[0] = shadowOf(subCourse).getNextStartedActivity()) != null);
        FlashCardActivityNew deck = start(FlashCardActivityNew.class, opened[0]);
        assertEquals("Quadratic equations flash cards", deck.binding.tvTitle.getText().toString());
        // The deck must show six cards, the theme's head style and course 11, even though its
        // sub-course screen was started with only subCourseId 111.
        assertEquals(6, deck.adapter.getItemCount());
        assertTrue(deck.adapter.getHeadStyle().contains("flashcardTheme_1_parent"));
        assertEquals("11", deck.getCourseId());
    }

    @Test
    public void attemptingTestStartsTestScreenAndMarksTheClick() throws InterruptedException {
        SubCourseActivity subCourse = start(SubCourseActivity.class,
                new Intent().putExtra("courseId", "11").putExtra("subCourseId", "111"));
        // Tapping a test row shows a bottom sheet; ShadowDialog.getLatestDialog returns the newest
        // dialog shown.
        list(subCourse, R.id.rvTests).getChildAt(0).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnAttemptTest).performClick();

        Intent test = shadowOf(subCourse).getNextStartedActivity();
        // TEST_SCREEN is a class-name string and is compared with the component name.
        assertEquals(SubCourseActivity.TEST_SCREEN, test.getComponent().getClassName());
        assertEquals("701", test.getStringExtra("quizId")); // the test itself, whose result the test lists read
        // The default of true makes a missing extra fail here, just as the default of false does
        // in the practice checks below.
        assertFalse(test.getBooleanExtra("isPractice", true));
        // The click count is kept under the course id followed by TestClickCount, here
        // 11TestClickCount, and reaches 1 after one attempt.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(subCourse).getInt("11TestClickCount", 0));
        // Each sheet must be dismissed once its button has started a screen.
        assertFalse(sheet.isShowing());

        list(subCourse, R.id.rvTests).getChildAt(0).performClick();
        BottomSheetDialog practiceSheet = (BottomSheetDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        practiceSheet.findViewById(R.id.btnPracticeTest).performClick();
        assertTrue(shadowOf(subCourse).getNextStartedActivity().getBooleanExtra("isPractice", false));
        assertFalse(practiceSheet.isShowing());

        subCourse.findViewById(R.id.tvMarkComplete).performClick();
        BottomSheetDialog markComplete = (BottomSheetDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        markComplete.findViewById(R.id.btnAttemptPractice).performClick();
        assertTrue(shadowOf(subCourse).getNextStartedActivity().getBooleanExtra("isPractice", false));
        assertFalse(markComplete.isShowing());
        // showMarkCompletePopup returns the sheet, so its Not Now button can be tapped directly.
        BottomSheetDialog notNow = subCourse.showMarkCompletePopup();
        notNow.findViewById(R.id.btnNotNow).performClick();
        assertFalse(notNow.isShowing());

        subCourse.findViewById(R.id.tvPracticeAll).performClick();
        Intent all = shadowOf(subCourse).getNextStartedActivity();
        assertTrue(all.getBooleanExtra("isPractice", false));
        // Practising everything sends no quizId, only the sub-course id.
        assertNull(all.getStringExtra("quizId"));
        assertEquals("111", all.getStringExtra("subCourseId"));
    }

    @Test
    public void optionsCloseOrMakeATestOrOpenDocumentsOrAnalysisAndWhatsAppShareMakesLinkThenSendsScreenshot() throws InterruptedException {
        CourseActivity course = start(CourseActivity.class, new Intent().putExtra("courseId", "11"));
        list(course, R.id.rvSubCourses);
        // Each option below is tapped on the sheet returned by a fresh showOptions call.
        com.google.android.material.bottomsheet.BottomSheetDialog options = course.showOptions();
        options.findViewById(R.id.tvCloseSheet).performClick();
        assertFalse(options.isShowing());
        course.showOptions().findViewById(R.id.tvCreateTest).performClick();
        Intent chapters = shadowOf(course).getNextStartedActivity();
        // Create Test opens TestCourseActivity for course 11.
        assertEquals(com.valmerix.activity.TestCourseActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("11", chapters.getStringExtra("courseId"));
        course.showOptions().findViewById(R.id.tvCourseDocuments).performClick();
        Intent documents = shadowOf(course).getNextStartedActivity();
        assertEquals(com.valmerix.activity.HeaderSingleViewActivity.class.getName(), documents.getComponent().getClassName());
        assertEquals("11", documents.getStringExtra("courseId"));
        course.showOptions().findViewById(R.id.tvCourseAnalysis).performClick();
        // The chart holds Asha's scores of course 11's tests in the order taken: 701 at 40, then at 65.
        com.github.mikephil.charting.data.LineDataSet scores = (com.github.mikephil.charting.data.LineDataSet) start(
                com.valmerix.activity.CourseAnalysisActivity.class, shadowOf(course).getNextStartedActivity()).lineChart.getData().getDataSetByIndex(0);
        // The chart's points come from the server, so the test waits for both scores.
        Backend.await(() -> scores.getEntryCount() == 2);
        // A delta of 0 requires the scores to match exactly.
        assertEquals(40f, scores.getEntryForIndex(0).getY(), 0f);
        assertEquals(65f, scores.getEntryForIndex(1).getY(), 0f);
        android.app.Dialog closed = course.showShareDialog();
        closed.findViewById(R.id.tvCloseShare).performClick();
        assertFalse(closed.isShowing());
        android.app.Dialog shareDialog = course.showShareDialog();
        shareDialog.findViewById(R.id.tvWhatsapp).performClick();
        // Tapping WhatsApp closes the dialog before the share starts.
        assertFalse(shareDialog.isShowing());

        Intent share = shadowOf(course).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        // The share goes only to the WhatsApp package as a JPEG image, and the course title is the
        // first line of its text.
        assertEquals("image/jpeg", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Class 10 Mathematics\n"));
        // The share link ends with course 11 and source 16.
        assertTrue(course.getShareLink().endsWith("course?courseId=11&source=16"));
    }

    @Test
    public void raiseDemandNeedsATypeAndATopicThenSearches() {
        CourseActivity course = start(CourseActivity.class, new Intent().putExtra("courseId", "11"));
        com.google.android.material.bottomsheet.BottomSheetDialog closed = course.showRaiseDemand();
        closed.findViewById(R.id.btnCloseDemand).performClick();
        assertFalse(closed.isShowing());
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = course.showRaiseDemand();
        android.widget.EditText topic = sheet.findViewById(R.id.etTopic);
        sheet.findViewById(R.id.btnSubmitDemand).performClick();
        // Submitting with neither a type nor a topic shows both messages and starts nothing.
        assertEquals("Please select a type", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("Please enter a related topic", topic.getError().toString());
        assertEquals(null, shadowOf(course).getNextStartedActivity());

        ((android.widget.RadioButton) sheet.findViewById(R.id.rbVideo)).setChecked(true);
        // The spaces around the topic are trimmed before it is sent as the query, as the assert
        // below shows.
        topic.setText("  Trigonometry ");
        sheet.findViewById(R.id.btnSubmitDemand).performClick();
        Intent search = shadowOf(course).getNextStartedActivity();
        assertEquals(com.valmerix.activity.SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Trigonometry", search.getStringExtra("query"));
        // Choosing video sends DemandType 2 along with the course id.
        assertEquals(2, search.getIntExtra("DemandType", 0));
        assertEquals("11", search.getStringExtra("courseId"));
        assertFalse(sheet.isShowing());
    }
}
