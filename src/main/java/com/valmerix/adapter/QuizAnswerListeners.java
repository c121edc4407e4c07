/*
 * Turns a test page's input into the question's selected answer and its grading. Option taps and
 * free-entry edits both write IncorrectQuestion.setSelectedAnswer. The check button then reads
 * that answer, so it must be set first, and an empty answer makes the check do nothing. The check
 * and the countdown both act on shared QuizPagerAdapter state: countDownTimer, timeLeft,
 * streakCount and the showDifficulty flag, which separates practice (grading through a rebind,
 * toasts, streak) from the answer-key view.
 */
package com.valmerix.adapter;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.valmerix.ColorResources;
import com.valmerix.datamodels.IncorrectQuestion;
import com.valmerix.util.TapAwareLinearLayout;

/**
 * Answer entry on a test page of {@link QuizPagerAdapter}: the option rows, the free-entry field,
 * the check button and the per-question timer.
 */
public final class QuizAnswerListeners {

    /**
     * Row i maps to LETTERS.charAt(i), so row 0 is A and row 4 is E. Each subclass below builds
     * its row arrays with exactly five entries.
     */
    private static final String LETTERS = "ABCDE";

    /**
     * No instances; only the nested listener classes are used.
     */
    private QuizAnswerListeners() {
    }

    /**
     * A tap on option row {@code index} (0 = A). Single choice (type 1) picks this row alone and,
     * while practising, checks it at once; multiple choice toggles it. The question's selected
     * answer is the letters of the picked rows, in order.
     */
    public static class OptionClickListener implements View.OnClickListener {
        /**
         * Background resource given to every styled row, selected or not; the look of selection
         * comes from the typefaces and markOption.
         */
        private final int blueBgSelectorId;
        /**
         * Page index reported to navigationListener; index is the tapped row within the A-to-E
         * arrays.
         */
        private final int position;
        private final int index;
        /**
         * texts, labels and rows are parallel arrays in A-to-E order, since style(i) reads all
         * three with one index.
         */
        private final TextView[] texts;
        private final TextView[] labels;
        private final LinearLayout[] rows;
        private final TextView btnCheck;
        private final QuizPagerAdapter adapter;
        private final IncorrectQuestion question;
        /**
         * True for single choice; false lets several rows be picked.
         */
        private final boolean isTypeOne;

        OptionClickListener(int blueBgSelectorId, int position, int index, TextView[] texts,
                            TextView[] labels, LinearLayout[] rows, TextView btnCheck,
                            QuizPagerAdapter adapter, IncorrectQuestion question, boolean isTypeOne) {
            this.blueBgSelectorId = blueBgSelectorId;
            this.position = position;
            this.index = index;
            this.texts = texts;
            this.labels = labels;
            this.rows = rows;
            this.btnCheck = btnCheck;
            this.adapter = adapter;
            this.question = question;
            this.isTypeOne = isTypeOne;
        }

        @Override
        public void onClick(View v) {
            // Single choice restyles every row so that only the tapped one is marked; tapping a
            // row that is already picked keeps it picked.
            if (isTypeOne) {
                for (int i = 0; i < rows.length; i++) {
                    style(i, i == index);
                }
            } else {
                // Multiple choice flips only the tapped row, starting from the state the row
                // reports now.
                style(index, !rows[index].isSelected());
            }
            // The answer is read back from each row's selected state, so it relies on markOption
            // keeping that state in step with the flag style passed. Example: A and C selected
            // give "AC", and unpicking the last row gives "", which the check button ignores.
            StringBuilder answer = new StringBuilder();
            for (int i = 0; i < rows.length; i++) {
                if (rows[i].isSelected()) {
                    answer.append(LETTERS.charAt(i));
                }
            }
            question.setSelectedAnswer(answer.toString());
            // The listener is optional; when set, it hears the page index after the answer is
            // stored.
            if (adapter.navigationListener != null) {
                adapter.navigationListener.onQuestionSelected(position);
            }
            // In practice, single choice checks at once by clicking btnCheck. This runs after
            // setSelectedAnswer so the check sees the new letter. Multiple choice waits for the
            // user to press the button.
            if (isTypeOne && adapter.showDifficulty) {
                btnCheck.performClick();
            }
        }

        /**
         * Selected rows get the bold text and black label typefaces with the blue colour;
         * unselected rows go back to the regular typeface and pure black.
         */
        private void style(int i, boolean selected) {
            rows[i].setBackgroundResource(blueBgSelectorId);
            texts[i].setTypeface(selected ? adapter.boldTypeface : adapter.regularTypeface);
            labels[i].setTypeface(selected ? adapter.blackTypeface : adapter.regularTypeface);
            androidx.appcompat.app.TestPageHelpers.markOption(adapter.activity, selected ? ColorResources.text_Blue : ColorResources.pure_black,
                    labels[i], rows[i], selected);
        }
    }

    /**
     * The five subclasses fix index 0 to 4 and take the same views in different parameter orders,
     * but each rebuilds the arrays in A-to-E order. A caller must match the parameter order of the
     * subclass it builds.
     */
    public static final class OptionAClickListener extends OptionClickListener {
        public OptionAClickListener(int blueBg, int position, TextView tvB, TextView labelB, TextView labelC,
                                    TextView labelD, TextView labelE, TextView tvC, TextView tvD, TextView tvE,
                                    TextView tvA, TextView labelA, TextView btnCheck, QuizPagerAdapter adapter,
                                    IncorrectQuestion question, TapAwareLinearLayout llB, TapAwareLinearLayout llC,
                                    TapAwareLinearLayout llD, TapAwareLinearLayout llE, TapAwareLinearLayout llA,
                                    boolean isTypeOne) {
            super(blueBg, position, 0, new TextView[]{tvA, tvB, tvC, tvD, tvE},
                    new TextView[]{labelA, labelB, labelC, labelD, labelE},
                    new LinearLayout[]{llA, llB, llC, llD, llE}, btnCheck, adapter, question, isTypeOne);
        }
    }

    public static final class OptionBClickListener extends OptionClickListener {
        /**
         * Index 1, row B: the A views come first here, and tvB and labelB come after the E views.
         */
        public OptionBClickListener(int blueBg, int position, TextView tvA, TextView labelA, TextView labelC,
                                    TextView labelD, TextView labelE, TextView tvC, TextView tvD, TextView tvE,
                                    TextView tvB, TextView labelB, TextView btnCheck, QuizPagerAdapter adapter,
                                    IncorrectQuestion question, TapAwareLinearLayout llA, TapAwareLinearLayout llC,
                                    TapAwareLinearLayout llD, TapAwareLinearLayout llE, TapAwareLinearLayout llB,
                                    boolean isTypeOne) {
            super(blueBg, position, 1, new TextView[]{tvA, tvB, tvC, tvD, tvE},
                    new TextView[]{labelA, labelB, labelC, labelD, labelE},
                    new LinearLayout[]{llA, llB, llC, llD, llE}, btnCheck, adapter, question, isTypeOne);
        }
    }

    public static final class OptionCClickListener extends OptionClickListener {
        /**
         * Index 2, row C: from here on, the other options' views come as text-and-label pairs.
         */
        public OptionCClickListener(int blueBg, int position, TextView tvA, TextView labelA, TextView tvB,
                                    TextView labelB, TextView tvD, TextView labelD, TextView tvE, TextView labelE,
                                    TextView tvC, TextView labelC, TextView btnCheck, QuizPagerAdapter adapter,
                                    IncorrectQuestion question, TapAwareLinearLayout llA, TapAwareLinearLayout llB,
                                    TapAwareLinearLayout llD, TapAwareLinearLayout llE, TapAwareLinearLayout llC,
                                    boolean isTypeOne) {
            super(blueBg, position, 2, new TextView[]{tvA, tvB, tvC, tvD, tvE},
                    new TextView[]{labelA, labelB, labelC, labelD, labelE},
                    new LinearLayout[]{llA, llB, llC, llD, llE}, btnCheck, adapter, question, isTypeOne);
        }
    }

    public static final class OptionDClickListener extends OptionClickListener {
        public OptionDClickListener(int blueBg, int position, TextView tvA, TextView labelA, TextView tvB,
                                    TextView labelB, TextView tvC, TextView labelC, TextView tvE, TextView labelE,
                                    TextView tvD, TextView labelD, TextView btnCheck, QuizPagerAdapter adapter,
                                    IncorrectQuestion question, TapAwareLinearLayout llA, TapAwareLinearLayout llB,
                                    TapAwareLinearLayout llC, TapAwareLinearLayout llE, TapAwareLinearLayout llD,
                                    boolean isTypeOne) {
            super(blueBg, position, 3, new TextView[]{tvA, tvB, tvC, tvD, tvE},
                    new TextView[]{labelA, labelB, labelC, labelD, labelE},
                    new LinearLayout[]{llA, llB, llC, llD, llE}, btnCheck, adapter, question, isTypeOne);
        }
    }

    public static final class OptionEClickListener extends OptionClickListener {
        /**
         * Index 4, row E: this is the only subclass whose text-and-label pairs run in plain A-to-E
         * order.
         */
        public OptionEClickListener(int blueBg, int position, TextView tvA, TextView labelA, TextView tvB,
                                    TextView labelB, TextView tvC, TextView labelC, TextView tvD, TextView labelD,
                                    TextView tvE, TextView labelE, TextView btnCheck, QuizPagerAdapter adapter,
                                    IncorrectQuestion question, TapAwareLinearLayout llA, TapAwareLinearLayout llB,
                                    TapAwareLinearLayout llC, TapAwareLinearLayout llD, TapAwareLinearLayout llE,
                                    boolean isTypeOne) {
            super(blueBg, position, 4, new TextView[]{tvA, tvB, tvC, tvD, tvE},
                    new TextView[]{labelA, labelB, labelC, labelD, labelE},
                    new LinearLayout[]{llA, llB, llC, llD, llE}, btnCheck, adapter, question, isTypeOne);
        }
    }

    /** Free entry (types 3 to 5): the typed text, trimmed, is the selected answer. */
    public static final class AnswerTextWatcher implements TextWatcher {
        private final IncorrectQuestion question;
        private final EditText etAnswer;

        public AnswerTextWatcher(IncorrectQuestion question, EditText etAnswer) {
            this.question = question;
            this.etAnswer = etAnswer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only edits made while the field is enabled count, so text set while it is disabled
            // leaves the selected answer alone. Example: "  42 " stores "42", and clearing the
            // field stores "", which the check button ignores.
            if (etAnswer.isEnabled()) {
                question.setSelectedAnswer(s.toString().trim());
            }
        }
    }

    /**
     * The check button. While practising, the page is bound again, which grades the selected
     * answer and shows the result (QuizPagerAdapter.instantiateItem); the streak then grows or
     * ends and the correct or incorrect toast follows. Otherwise the answer key is shown.
     */
    public static final class CheckAnswerClickListener implements View.OnClickListener {
        private final QuizPagerAdapter adapter;
        private final IncorrectQuestion question;
        private final TextView tvCountDownTimer;
        private final int position;

        public CheckAnswerClickListener(QuizPagerAdapter adapter, IncorrectQuestion question,
                                        TextView tvCountDownTimer, TextView btnCheck,
                                        LinearLayout llPracticeButtonLayout, LinearLayout llOneTimeButtonLayout,
                                        LinearLayout llAnswer, TapAwareLinearLayout llOptionA, TextView tvOptionA,
                                        TextView tvOptionALabel, TapAwareLinearLayout llOptionB, int blueBgSelectorId,
                                        TapAwareLinearLayout llOptionC, TapAwareLinearLayout llOptionD,
                                        TapAwareLinearLayout llOptionE, TextView tvOptionAStatus,
                                        TextView tvOptionB, TextView tvOptionBLabel, TextView tvOptionBStatus,
                                        TextView tvOptionC, TextView tvOptionCLabel, TextView tvOptionCStatus,
                                        TextView tvOptionD, TextView tvOptionDLabel, TextView tvOptionDStatus,
                                        TextView tvOptionE, TextView tvOptionELabel, TextView tvOptionEStatus,
                                        EditText etAnswer, LinearLayout llSolution, WebView wvSolution,
                                        TextView tvReportQues, NestedScrollView scrollView,
                                        LinearLayout llQuestionLayout, TextView tvSolution, TextView tvDifficultyLevel) {
            this.adapter = adapter;
            this.question = question;
            this.tvCountDownTimer = tvCountDownTimer;
            // position is the index of the first entry equal to question when the listener is
            // built, or -1 if there is none. Later changes to the list do not update it.
            this.position = adapter.questions.indexOf(question);
        }

        @Override
        public void onClick(View v) {
            // A null or empty answer makes the tap a no-op and leaves the clock running.
            if (TextUtils.isEmpty(question.getSelectedAnswer())) {
                return;
            }
            // The clock is stopped before anything else, so its onFinish cannot later run
            // finishPosition on a page that is already answered.
            if (adapter.countDownTimer != null) {
                adapter.countDownTimer.cancel();
            }
            tvCountDownTimer.setVisibility(View.GONE);
            // Outside practice, the answered state is shown at the stored position, with no toast
            // and no streak change.
            if (!adapter.showDifficulty) {
                adapter.showAnsweredState(position);
                return;
            }
            adapter.notifyDataSetChanged();
            // Status 5 counts as correct, and it is read only after the rebind request. Example: a
            // streak of 2 becomes 3 on a correct answer, and any other status sets it back to 0.
            if (question.getStatus() == 5) {
                adapter.streakCount++;
                QuizPagerAdapter.showCorrectToast(adapter, question);
            } else {
                adapter.streakCount = 0;
                QuizPagerAdapter.showIncorrectToast(adapter, question);
            }
        }
    }

    /**
     * The per-question clock: shows the time left as m:ss and, when it runs out, reveals the
     * answer (which counts the question as wrong) and ends the streak.
     */
    public static final class QuestionCountDownTimer extends CountDownTimer {
        private final QuizPagerAdapter adapter;
        private final TextView tvCountDownTimer;
        private final int position;

        /**
         * Ticks once a second for millis; the page position keys both timeLeft and finishPosition.
         */
        public QuestionCountDownTimer(QuizPagerAdapter adapter, long millis, TextView tvCountDownTimer, int position) {
            super(millis, 1000L);
            this.adapter = adapter;
            this.tvCountDownTimer = tvCountDownTimer;
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds for this page are written to adapter.timeLeft on every
            // tick.
            adapter.timeLeft.put(position, millisUntilFinished);
            // Rounds up to whole seconds. Example: 61500 ms gives 62 s, shown as 1:02, and 1 ms
            // still shows 0:01, so 0:00 appears only from onFinish.
            long seconds = (millisUntilFinished + 999) / 1000;
            // Locale.US keeps the digits ASCII whatever the device locale is.
            tvCountDownTimer.setText(String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        }

        @Override
        public void onFinish() {
            // CountDownTimer sends no final zero tick, so the label and timeLeft are set to zero
            // here before finishPosition runs with true.
            tvCountDownTimer.setText("0:00");
            adapter.timeLeft.put(position, 0);
            adapter.finishPosition(position, true);
        }
    }
}
