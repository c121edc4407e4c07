/*
 * Supplies the small callbacks a test page is wired with. Most come in families where one base
 * class holds the behaviour and the named subclasses add nothing but a name: showing toasts,
 * restoring option labels, blocking links in WebViews, swallowing long presses and scrolling past
 * the question. The rest act through the adapter's shared fields (activity, analytics, questions,
 * quizId, userCache). The toast runnables read the static currentToast, which the adapter sets.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.valmerix.StringResources;
import com.valmerix.datamodels.CommonResponse;
import com.valmerix.datamodels.IncorrectQuestion;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

/**
 * The small listeners and runnables a test page of {@link QuizPagerAdapter} is built with.
 */
public final class QuizPageParts {

    /**
     * No instances; only the nested classes are used.
     */
    private QuizPageParts() {
    }

    /** Shows the toast the adapter prepared last ({@link QuizPagerAdapter#currentToast}). */
    public static class ToastRunnable implements Runnable {
        @Override
        public void run() {
            // currentToast is read when the runnable runs, not when it is posted, so it shows
            // whichever toast was stored last; null shows nothing.
            if (QuizPagerAdapter.currentToast != null) {
                QuizPagerAdapter.currentToast.show();
            }
        }
    }

    /**
     * This and the subclasses below add no code. Each shows the same currentToast, so the toast's
     * text depends on what the adapter stored, not on which class was posted.
     */
    public static final class CorrectToastRunnable extends ToastRunnable {
    }

    public static final class IncorrectToastRunnable extends ToastRunnable {
    }

    public static final class HatTrickToastRunnable extends ToastRunnable {
    }

    public static final class FiveInRowToastRunnable extends ToastRunnable {
    }

    public static final class WinningStreakToastRunnable extends ToastRunnable {
    }

    public static final class StreakToastRunnable extends ToastRunnable {
    }

    public static final class GoodStartToastRunnable extends ToastRunnable {
    }

    public static final class GettingBetterToastRunnable extends ToastRunnable {
    }

    public static final class ImpressiveToastRunnable extends ToastRunnable {
    }

    public static final class GoodGoingToastRunnable extends ToastRunnable {
    }

    public static final class OnFireToastRunnable extends ToastRunnable {
    }

    public static final class HiddenGeniusToastRunnable extends ToastRunnable {
    }

    public static final class NearPerfectionToastRunnable extends ToastRunnable {
    }

    public static final class MasterToastRunnable extends ToastRunnable {
    }

    /** Brings back an option's letter, hidden while its result status shows. */
    public static class LabelRunnable implements Runnable {
        private final TextView label;

        LabelRunnable(TextView label) {
            this.label = label;
        }

        @Override
        public void run() {
            label.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The five option subclasses only pass their label through and differ in name alone.
     */
    public static final class OptionALabelRunnable extends LabelRunnable {
        public OptionALabelRunnable(TextView label) {
            super(label);
        }
    }

    public static final class OptionBLabelRunnable extends LabelRunnable {
        public OptionBLabelRunnable(TextView label) {
            super(label);
        }
    }

    public static final class OptionCLabelRunnable extends LabelRunnable {
        public OptionCLabelRunnable(TextView label) {
            super(label);
        }
    }

    public static final class OptionDLabelRunnable extends LabelRunnable {
        public OptionDLabelRunnable(TextView label) {
            super(label);
        }
    }

    public static final class OptionELabelRunnable extends LabelRunnable {
        public OptionELabelRunnable(TextView label) {
            super(label);
        }
    }

    /** Question and option WebViews show only the given HTML: links do not navigate away. */
    public static class ContentWebViewClient extends WebViewClient {
        /**
         * Only the deprecated String overload is overridden, so its warning is suppressed here.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            // Returning true tells the WebView the app has handled the URL, so the current content
            // stays loaded.
            return true;
        }
    }

    /**
     * The named clients below inherit the same link blocking unchanged.
     */
    public static final class QuestionWebViewClient extends ContentWebViewClient {
    }

    public static final class OptionAWebViewClient extends ContentWebViewClient {
    }

    public static final class OptionBWebViewClient extends ContentWebViewClient {
    }

    public static final class OptionCWebViewClient extends ContentWebViewClient {
    }

    public static final class OptionDWebViewClient extends ContentWebViewClient {
    }

    public static final class OptionEWebViewClient extends ContentWebViewClient {
    }

    /** Takes long presses on the WebViews, so no text selection starts on a question or option. */
    public static class NoSelectLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Returning true marks the long press as consumed, so the view's default long-press
            // handling does not run.
            return true;
        }
    }

    /**
     * The question and each option subclass share this behaviour unchanged.
     */
    public static final class QuestionLongClickListener extends NoSelectLongClickListener {
    }

    public static final class OptionALongClickListener extends NoSelectLongClickListener {
    }

    public static final class OptionBLongClickListener extends NoSelectLongClickListener {
    }

    public static final class OptionCLongClickListener extends NoSelectLongClickListener {
    }

    public static final class OptionDLongClickListener extends NoSelectLongClickListener {
    }

    public static final class OptionELongClickListener extends NoSelectLongClickListener {
    }

    /** Scrolls the page past the question, to the revealed answer and solution. */
    public static class ScrollPastQuestionRunnable implements Runnable {
        private final NestedScrollView scrollView;
        private final LinearLayout llQuestionLayout;

        /**
         * llQuestionLayout is read only when the runnable runs, so its bottom reflects the page's
         * layout at that moment.
         */
        ScrollPastQuestionRunnable(NestedScrollView scrollView, LinearLayout llQuestionLayout) {
            this.scrollView = scrollView;
            this.llQuestionLayout = llQuestionLayout;
        }

        @Override
        public void run() {
            // getBottom is measured from llQuestionLayout's parent, so the target matches the
            // scroll offset only while that parent is the scroll view's content; x stays 0.
            scrollView.smoothScrollTo(0, llQuestionLayout.getBottom());
        }
    }

    /**
     * SolutionScrollRunnable and AnsweredScrollRunnable share this scroll and differ only by name.
     */
    public static final class SolutionScrollRunnable extends ScrollPastQuestionRunnable {
        public SolutionScrollRunnable(NestedScrollView scrollView, LinearLayout llQuestionLayout) {
            super(scrollView, llQuestionLayout);
        }
    }

    public static final class AnsweredScrollRunnable extends ScrollPastQuestionRunnable {
        public AnsweredScrollRunnable(NestedScrollView scrollView, LinearLayout llQuestionLayout) {
            super(scrollView, llQuestionLayout);
        }
    }

    /** "See more": the collapsed question shows in full. */
    public static final class SeeMoreClickListener implements View.OnClickListener {
        private final TextView tvQuestion;
        private final TextView tvSeeMore;

        public SeeMoreClickListener(TextView tvQuestion, TextView tvSeeMore) {
            this.tvQuestion = tvQuestion;
            this.tvSeeMore = tvSeeMore;
        }

        @Override
        public void onClick(View v) {
            // Integer.MAX_VALUE lifts the line cap of the collapsed question, and the link hides
            // because there is nothing more to show.
            tvQuestion.setMaxLines(Integer.MAX_VALUE);
            tvSeeMore.setVisibility(View.GONE);
        }
    }

    /** A marks badge explains itself for two seconds in the page's note line. */
    public static class MarksNoteClickListener implements View.OnClickListener {
        /**
         * note is the page's note line that the marks badges share, and text is fixed per badge.
         */
        private final TextView note;
        private final String text;

        MarksNoteClickListener(TextView note, String text) {
            this.note = note;
            this.text = text;
        }

        @Override
        public void onClick(View v) {
            note.setText(text);
            note.setVisibility(View.VISIBLE);
            // Each tap posts its own hide after 2000 ms on the current thread's looper, which is
            // the UI thread for a click.
            new Handler().postDelayed(() -> note.setVisibility(View.GONE), 2000L);
        }
    }

    public static final class MarksForCorrectClickListener extends MarksNoteClickListener {
        public MarksForCorrectClickListener(TextView note, IncorrectQuestion question) {
            // Example: marksCorrect 4 reads "+4 marks for a correct answer". The text is built
            // once, when the listener is created.
            super(note, "+" + question.getMarksCorrect() + " marks for a correct answer");
        }
    }

    public static final class MarksForIncorrectClickListener extends MarksNoteClickListener {
        public MarksForIncorrectClickListener(TextView note, IncorrectQuestion question) {
            // Example: marksIncorrect 1 reads "-1 marks for a wrong answer". The minus sign is
            // added here, not taken from the value.
            super(note, "-" + question.getMarksIncorrect() + " marks for a wrong answer");
        }
    }

    /** The adapter's answerWatcher: which single-choice page was bound last. */
    public static final class SingleChoiceHandler {
        /**
         * Only the position is kept, and it is final, so a newly bound page needs a new handler.
         */
        public final int position;

        public SingleChoiceHandler(QuizPagerAdapter adapter, int position) {
            this.position = position;
        }
    }

    /** The server's answer to a mark for review; the page has already changed, so only a failure is told. */
    public static final class MarkForReviewCallback extends ResponseResolver<CommonResponse> {
        private final Activity activity;

        public MarkForReviewCallback(Activity activity, String apiName, String params) {
            super(activity, apiName, params);
            this.activity = activity;
        }

        @Override
        public void success(CommonResponse response) {
        }

        @Override
        public void onError(APIError error) {
            // A failure gets only a short generic toast; the page's marked state is not rolled
            // back.
            Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /** "Report question": sends the report once, then thanks the user. */
    public static final class ReportQuestionClickListener implements View.OnClickListener {
        private final QuizPagerAdapter adapter;
        private final int position;
        private final TextView tvReportQues;

        public ReportQuestionClickListener(QuizPagerAdapter adapter, int position, TextView tvReportQues) {
            this.adapter = adapter;
            this.position = position;
            this.tvReportQues = tvReportQues;
        }

        @Override
        public void onClick(View v) {
            // The event is logged before the request is built, so it is counted even when the
            // report later fails.
            adapter.analytics.logEvent("TestScr_report_question", null);
            CommonParams.Builder builder = new CommonParams.Builder();
            // Each add passes the value first and the literal parameter name second.
            builder.add(adapter.quizId, "quizid");
            // The question id is looked up by position at tap time, from adapter.questions.
            builder.add(adapter.questions.get(position).getQuestionId(), "QuestionId");
            builder.add(adapter.userCache.getToken(), "token");
            builder.add("YOUR_API_KEY", "apiKey");
            CommonParams params = new CommonParams(builder);
            // The request is enqueued, so onClick returns at once and the outcome arrives in the
            // resolver below.
            RestClient.getApiService().reportQuestion(params.getMap()).enqueue(
                    new ResponseResolver<CommonResponse>(adapter.activity, "Test_ReportQuestion", params.toString()) {
                        @Override
                        public void success(CommonResponse response) {
                            // Only a success disables the link, so the report cannot be sent
                            // twice; after a failure the link stays enabled and the user can
                            // retry.
                            tvReportQues.setEnabled(false);
                            Toast.makeText(adapter.activity, com.valmerix.R.string.quiz_report_sent, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(APIError error) {
                            Toast.makeText(adapter.activity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /** "Discuss": shares the question, as text, to ask others about it. */
    public static final class DiscussClickListener implements View.OnClickListener {
        private final QuizPagerAdapter adapter;
        private final IncorrectQuestion question;

        public DiscussClickListener(QuizPagerAdapter adapter, IncorrectQuestion question) {
            this.adapter = adapter;
            this.question = question;
        }

        @Override
        public void onClick(View v) {
            adapter.analytics.logEvent("TestScr_discuss_click", null);
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, Html.fromHtml(question.getQuestion()).toString());
            // createChooser with a null title lets the system show its default chooser heading.
            adapter.activity.startActivity(Intent.createChooser(send, null));
        }
    }
}
