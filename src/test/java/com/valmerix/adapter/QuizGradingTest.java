/*
 * Checks how QuizPagerAdapter grades a bound practice page and which message it gives a correct
 * answer. Each question is a map round-tripped through Gson into IncorrectQuestion and wrapped in
 * an adapter. Binding page 0 with instantiateItem records the grade as status 5 or 55. The message
 * tests preset statuses and streakCount, call showCorrectToast, and read back correctText. setUp
 * registers the two answer sounds, because the adapter plays them through MediaPlayer.
 */
package com.valmerix.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.valmerix.R;
import com.valmerix.datamodels.IncorrectQuestion;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** How a practice page grades each question type, and which message a correct answer earns. */
@RunWith(RobolectricTestRunner.class)
public class QuizGradingTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without media info for these raw sounds, Robolectric's MediaPlayer cannot prepare them.
        for (int sound : new int[]{R.raw.correct_1, R.raw.wrong_ans}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.valmerix/" + sound),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    private static IncorrectQuestion question(int type, String key, String answer) {
        // The Gson round trip fills fields by their JSON names. Map.of rejects nulls, so key and
        // answer must not be null, and the questionId is "q" followed by the answer.
        return new Gson().fromJson(new Gson().toJson(new HashMap<>(java.util.Map.of("questionId", "q" + answer,
                "questionType", type, "correctAnswer", key, "selectedAnswer", answer, "question", "Q",
                "optionA", "a", "optionB", "b", "marksCorrect", "4", "marksIncorrect", "1"))), IncorrectQuestion.class);
    }

    private QuizPagerAdapter adapter(List<IncorrectQuestion> questions, boolean isShowLocked) {
        // The given questions are copied into a new list, and only isShowLocked varies between the
        // tests.
        return new QuizPagerAdapter(false, activity, new ArrayList<>(questions), true, "701", false, new HashMap<>(),
                isShowLocked, true, null);
    }

    /** The status a practice page gives the answer when it is bound: 5 correct, 55 incorrect. */
    private int grade(int type, String key, String answer) {
        QuizPagerAdapter adapter = adapter(List.of(question(type, key, answer)), false);
        // Grading happens while the page binds, and the status is read from the adapter's own copy
        // of the question.
        adapter.instantiateItem(new FrameLayout(activity), 0);
        return adapter.questions.get(0).getStatus();
    }

    @Test
    public void eachQuestionTypeIsGradedByItsRule() {
        // Type 1 ignores case, so "b" matches "B".
        assertEquals(5, grade(1, "B", "b"));
        assertEquals(55, grade(1, "B", "A"));
        assertEquals(5, grade(2, "AC", "ac"));
        // Type 2 needs the same letters in the same order, case ignored, so both "CA" and the
        // partial "A" are wrong.
        assertEquals(55, grade(2, "AC", "CA"));
        assertEquals(55, grade(2, "AC", "A"));
        // Type 3 ignores surrounding spaces and case.
        assertEquals(5, grade(3, "Paris", " paris "));
        assertEquals(55, grade(3, "Paris", "Rome"));
        // Type 4 compares numbers, so "-1.50" equals "-1.5" but the sign matters.
        assertEquals(5, grade(4, "-1.5", "-1.50"));
        assertEquals(55, grade(4, "-1.5", "1.5"));
        // Type 5 accepts a range with both bounds included: 1.415 and 1.42 pass, 1.40 and 1.5
        // fail. A single value such as "3" must match exactly.
        assertEquals(5, grade(5, "1.41,1.42", "1.415"));
        assertEquals(5, grade(5, "1.41,1.42", "1.42"));
        assertEquals(55, grade(5, "1.41,1.42", "1.5"));
        assertEquals(55, grade(5, "1.41,1.42", "1.40"));
        assertEquals(5, grade(5, "3", "3"));
    }

    @Test
    public void withoutWebViewsAPositionedOptionShowsAsText() {
        // Any WebView inflation fails, which forces the page onto its text-only option views.
        LayoutInflater.from(activity).setFactory((name, context, attrs) -> {
            if (name.equals("WebView")) throw new InflateException(name);
            return null;
        });
        // Gson's lenient parsing accepts the unquoted names and single quotes here.
        IncorrectQuestion q = new Gson().fromJson("{questionType:1,question:'Q',optionA:'a',optionB:'x<span style=\"vertical-align: baseline; top: -5px\">2</span>',"
                + "marksCorrect:'4',marksIncorrect:'1'}", IncorrectQuestion.class);
        View page = (View) adapter(List.of(q), false).instantiateItem(new FrameLayout(activity), 0);
        // The positioned span is dropped, and only its text is kept after "x".
        assertEquals("x2", ((TextView) page.findViewById(R.id.tvOptionB)).getText().toString());
    }

    /** The message of a correct answer with the given streak, among graded questions (5 correct, 55 wrong). */
    private String message(QuizPagerAdapter adapter, int streak) {
        adapter.streakCount = streak;
        IncorrectQuestion answered = adapter.questions.get(0);
        // Clearing correctText first makes a null result mean that no message was given.
        answered.correctText = null;
        QuizPagerAdapter.showCorrectToast(adapter, answered);
        return answered.correctText;
    }

    private QuizPagerAdapter graded(int correct, int wrong) {
        List<IncorrectQuestion> questions = new ArrayList<>();
        for (int i = 0; i < correct + wrong; i++) {
            IncorrectQuestion q = question(1, "A", "A");
            // The first questions are marked correct and the rest wrong, so only the count of each
            // matters.
            q.setStatus(i < correct ? 5 : 55);
            questions.add(q);
        }
        return adapter(questions, false);
    }

    @Test
    public void aCorrectAnswerEarnsItsScoreBandOnce() {
        // The band follows the correct share: 1 of 8, 1 of 7, 3 of 8, 3 of 7, 1 of 2, 2 of 3, 7 of
        // 8 and 8 of 9 each give a different message. With no wrong answers the plain "Correct!"
        // is shown.
        assertEquals("Good Start!", message(graded(1, 7), 0));
        assertEquals("Getting Better!", message(graded(1, 6), 0));
        assertEquals("Getting impressive!", message(graded(3, 5), 0));
        assertEquals("Good going, keep it up!", message(graded(3, 4), 0));
        assertEquals("Superb, you're on fire!", message(graded(1, 1), 0));
        assertEquals("Hidden Genius", message(graded(2, 1), 0));
        assertEquals("Getting close to Perfection!", message(graded(7, 1), 0));
        assertEquals("You are the MASTER!", message(graded(8, 1), 0));
        assertEquals("Correct!", message(graded(1, 0), 0));
        QuizPagerAdapter adapter = graded(1, 1);
        message(adapter, 0);
        // A second correct answer on the same adapter does not repeat the band and falls back to
        // "Correct!".
        assertEquals("Correct!", message(adapter, 0));
    }

    @Test
    public void streaksWinOverTheBandAndEachMilestoneShowsOnce() {
        QuizPagerAdapter adapter = graded(1, 1);
        // A streak of 3 wins over the band, but repeating it gives the band message instead.
        assertEquals("That\u2019s a Hat-trick!", message(adapter, 3));
        assertEquals("Superb, you're on fire!", message(adapter, 3));
        assertEquals("Superb, 5 in a row!", message(adapter, 5));
        assertEquals("You are on a winning streak!", message(adapter, 8));
        assertEquals("9 in a row - winning streak!", message(adapter, 9));
        // With isShowLocked set, even a streak milestone yields no message.
        assertNull(message(adapter(List.of(question(1, "A", "A")), true), 3));
    }
}
