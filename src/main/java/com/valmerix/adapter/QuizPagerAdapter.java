/*
 * Turns a list of quiz questions into ViewPager pages and keeps each question's answer state on
 * the question objects themselves. instantiateItem() inflates a page and renders the question,
 * options and solution either in WebViews or as spanned text. It also wires the option, check,
 * mark and submit controls, and when showDifficulty is set and an answer is stored, it scores that
 * answer, records a status and colours the options. Built pages are kept in inflatedViews by
 * position, so startCountdown(), showAnsweredState() and finishPosition() can reach a page once it
 * exists, and a timer that runs out leads into showAnsweredState(). The static toast helpers read
 * the whole question list to choose a feedback message, and shared fields such as currentView,
 * answerWatcher and submitButton hold whatever the latest call set, not the page on screen.
 */
package com.valmerix.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.util.SparseLongArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;

import com.valmerix.ActionIds;
import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutIds;
import com.valmerix.RawResources;
import com.valmerix.StringResources;
import com.valmerix.adapter.QuizAnswerListeners.*;
import com.valmerix.adapter.QuizPageParts.*;
import com.valmerix.activity.TestActivity;
import com.valmerix.callback.OnItemClickListener;
import com.valmerix.datamodels.IncorrectQuestion;
import com.valmerix.opencalculator.MainActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.TapAwareLinearLayout;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds one set of state for all pages. The constructor flags fix the mode for every page, while
 * mutable fields such as streakCount, the once-only message flags, lastTouchTime and the timer
 * bookkeeping are shared across pages rather than kept per question. The static helpers take the
 * adapter as an argument and read and write these public fields directly.
 */
public final class QuizPagerAdapter extends PagerAdapter {
    /**
     * Loaded once from assets in the constructor. The roboto faces are picked for text that
     * contains <sub> (see pickTypeface() and getAnswerTypeface()), and the lato faces otherwise.
     * blackTypeface styles the option labels.
     */
    public final Typeface boldTypeface, blackTypeface, regularTypeface;
    public final Typeface robotoBlackTypeface, robotoBoldTypeface, robotoRegularTypeface;
    /**
     * Resolved once from color resources. greenColor marks correct options, and redColor is the
     * starting colour for a chosen answer in instantiateItem().
     */
    public final int greenColor, redColor;

    public final Activity activity;
    /**
     * 1500 when showDifficulty is set and 0 otherwise; fixed at construction.
     */
    public final int delayMs;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the adapter; that thread must have a looper, normally the main thread. The toast, label and
     * scroll runnables are all posted through it.
     */
    public final Handler handler;
    public final FirebaseAnalytics analytics;
    /**
     * HTML shown in the reference-data dialog. The dialog's click listener reads this field at tap
     * time, so a value set after a page was built still reaches that page.
     */
    public String referenceData;
    /**
     * The caller's list, stored by reference. Pages read questions by position and write status,
     * score, correctText and markedForReview back onto the same objects, so the caller sees those
     * changes.
     */
    public final ArrayList<IncorrectQuestion> questions;
    /**
     * Maps a position to its built page. instantiateItem() appends each page after adding it to
     * the container, and startCountdown() and showAnsweredState() look pages up here.
     */
    public final SparseArray<View> inflatedViews = new SparseArray<>();
    /**
     * All of these are fixed at construction. isPractice carries the constructor's isShowLocked
     * argument and is the flag the class reads (as showLocked in instantiateItem()), while the
     * isShowLocked field is assigned false. showDifficulty turns on the scoring mode, and
     * isTestMode hides discussion and marks and keeps the submit card off.
     */
    public final boolean showDifficulty, isTestMode, isShowLocked, hideCorrectToast, showReportButton, isPractice;
    /**
     * Read through isShowCalculator() while a page is built, so changing it affects only pages
     * built afterwards.
     */
    public boolean showCalculator;
    /**
     * Read through isShowReference() while a page is built, so only pages built afterwards show or
     * hide the reference button to match.
     */
    public boolean showReferenceData = false;
    /**
     * Replaced with a new SingleChoiceHandler each time a type 1 page is built, so it belongs to
     * the last single-choice page built and not to the visible one.
     */
    public SingleChoiceHandler answerWatcher;
    public View currentView;
    /**
     * Set to the tvSubmit view of the last page built by instantiateItem() or shown by
     * showAnsweredState(), whichever ran last.
     */
    public TextView submitButton;
    /** Set by TestActivity: the submit button reads "Exit Test" while nothing is answered. */
    public boolean isExitMode;
    /**
     * May stay null, in which case the scroll listener leaves the activity's submit button alone.
     */
    public QuizHost host;

    /**
     * Consecutive-correct count read by showCorrectToast(). A count of exactly 3, 5 or 8 picks a
     * one-time streak message, and any count above 8 picks the repeating streak message. The
     * constructor and finishPosition() set it to 0.
     */
    public int streakCount;
    /**
     * Shared by the touch listeners of all question WebViews. ACTION_DOWN stores the time and
     * ACTION_UP compares against it, so the value only has meaning between the two events of one
     * gesture.
     */
    public long lastTouchTime;
    /**
     * When true, the last page shows its submit card even in showDifficulty mode, and built pages
     * hide the bookmark icon and pin the incorrect-marks label to the end. instantiateItem() reads
     * it while building a page, and the scroll listener reads it on each scroll.
     */
    public boolean isLastQuestionPending = false;
    /**
     * Keyed by question id. In showDifficulty mode, a wrongly answered type 1 question is added
     * unless isPractice is set, and a correct one is removed when isPractice is set.
     * showAnsweredState() adds any question it shows that is not yet present.
     */
    public final HashMap<String, IncorrectQuestion> wrongAnswers;
    // Each feedback message is shown at most once
    public Integer goodStartShown = 0, gettingBetterShown = 0, gettingImpressiveShown = 0, goodGoingShown = 0,
            onFireShown = 0, hiddenGeniusShown = 0, nearPerfectionShown = 0, masterShown = 0,
            hatTrickShown = 0, fiveInRowShown = 0, winningStreakShown = 0;

    /**
     * Static, so every adapter instance shares it; it holds whichever toast either toast helper
     * built last.
     */
    public static Toast currentToast;
    /**
     * Holds Arrays.toString of the varargs: ("x", "y") gives "[x, y]" and no arguments give "[]".
     */
    public final String optionsText;
    public final UserCacheManager userCache;
    /**
     * Sent with mark-for-review requests. When it is empty, the request is skipped, but the local
     * mark has already changed by then.
     */
    public final String quizId;
    public final OnItemClickListener answerCallback;
    public final MediaPlayer correctSound;
    /**
     * Set to "0" by startCountdown() when a page has no time limit.
     */
    public String lastTimeLimit;
    /**
     * Holds the timer started by the most recent startCountdown() call.
     */
    public CountDownTimer countDownTimer;
    /** Each question's time left in ms as its timer last told; 0 once it ran out. */
    public final SparseLongArray timeLeft = new SparseLongArray();

    /**
     * The scroll listener in instantiateItem() casts this to TestActivity.
     */
    public interface QuizHost {
    }

    /**
     * Callbacks to the hosting screen. In this class, onQuestionBound() fires when a page enters
     * its answered state (in instantiateItem() and showAnsweredState()), and onSubmit() fires from
     * the last page's submit card.
     */
    public interface QuizNavigationListener {
        void onQuestionSelected(int position);

        void onSubmit();

        void onQuestionBound();

        void onSubmitVisibilityChanged(boolean isVisible);

        void onRefresh();
    }

    /**
     * Optional; every call site here checks it for null first.
     */
    public QuizNavigationListener navigationListener;

    /**
     * Loads six font assets, resolves both colours and creates the correct-answer MediaPlayer, so
     * it does file and resource work on the calling thread. That thread must also be able to
     * create a Handler. The optionsText strings are collected as varargs after the fixed
     * arguments.
     */
    public QuizPagerAdapter(boolean hideCorrectToast, Activity activity,
                            ArrayList<IncorrectQuestion> questions,
                            boolean showDifficulty, String quizId, boolean isTestMode,
                            HashMap<String, IncorrectQuestion> wrongAnswers, boolean isShowLocked,
                            boolean showReportButton, OnItemClickListener answerCallback,
                            String... optionsText) {
        super();
        this.activity = activity;
        this.questions = questions;
        this.wrongAnswers = wrongAnswers;
        this.showDifficulty = showDifficulty;
        this.isPractice = isShowLocked;
        this.userCache = new UserCacheManager(activity);
        this.quizId = quizId;
        this.analytics = FirebaseAnalytics.getInstance(activity);

        boldTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
        blackTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_black.ttf");
        regularTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
        robotoBlackTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_black.ttf");
        robotoBoldTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_bold.ttf");
        robotoRegularTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_regular.ttf");

        greenColor = ContextCompat.getColor(activity, ColorResources.green);
        redColor = ContextCompat.getColor(activity, ColorResources.red);

        delayMs = showDifficulty ? 1500 : 0;
        handler = new Handler();
        this.isTestMode = isTestMode;
        this.isShowLocked = false;
        this.showReportButton = showReportButton;
        this.streakCount = 0;

        // Both channels of the correct-answer sound are set to 0.2 of full volume.
        correctSound = MediaPlayer.create(activity, RawResources.correct_1);
        MediaPlayer.create(activity, RawResources.wrong_ans);
        correctSound.setVolume(0.2f, 0.2f);
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);

        this.answerCallback = answerCallback;
        this.hideCorrectToast = hideCorrectToast;
        this.optionsText = Arrays.toString(optionsText);
    }

    /**
     * Picks roboto regular when the HTML contains <sub> and lato regular otherwise, and null or
     * empty HTML also gets lato regular. For example, "H<sub>2</sub>O" yields
     * robotoRegularTypeface.
     */
    public static Typeface pickTypeface(QuizPagerAdapter adapter, String html) {
        return (!TextUtils.isEmpty(html) && html.contains("<sub>")) ? adapter.robotoRegularTypeface : adapter.regularTypeface;
    }

    /**
     * Chooses a feedback message after a correct answer, stores its text in question.correctText
     * and prepares a toast; it does nothing when isPractice is set. Streak milestones are tried
     * before the score bands, so a streak of 3 wins over a band that would also match. Every
     * milestone and band except the open-ended streak fires at most once per adapter, guarded by
     * its own Integer flag. When nothing new applies, the text falls back to "Correct!" and a
     * plain toast may be shown.
     */
    public static void showCorrectToast(QuizPagerAdapter adapter, IncorrectQuestion question) {
        if (!adapter.isPractice) {
            Activity activity = adapter.activity;
            View toastView = View.inflate(activity, LayoutIds.toast_practise_test, null);
            currentToast = new Toast(activity);
            currentToast.setGravity(55, 0, 20);
            currentToast.setDuration(0);
            currentToast.setView(toastView);
            // These three views come from the freshly inflated toast layout, and whichever branch
            // is chosen fills them.
            ImageView ivInspiration = toastView.findViewById(ActionIds.ivInspirationToast);
            TextView tvHeading = toastView.findViewById(ActionIds.tvHeadingInspirationToast);
            View llCard = toastView.findViewById(ActionIds.llCard);
            ArrayList<IncorrectQuestion> questions = adapter.questions;
            // 5: answered correctly, 55: answered incorrectly
            int correctCount = 0;
            for (IncorrectQuestion item : questions) {
                if (item.getStatus() == 5) {
                    correctCount++;
                }
            }
            // The counts cover the whole question list, not only the pages built so far.
            int correctTimesHundred = correctCount * 100;
            // Counts questions whose status is 99, 5 or 55.
            int answeredCount = 0;
            for (IncorrectQuestion item : questions) {
                if (item.getStatus() != 99 && item.getStatus() != 5 && item.getStatus() != 55) {
                    continue;
                }
                answeredCount++;
            }
            // Counts questions whose status is 9 or 99999; this count plus answeredCount is the
            // divisor below.
            int otherCount = 0;
            for (IncorrectQuestion item : questions) {
                if (item.getStatus() != 9 && item.getStatus() != 99999) {
                    continue;
                }
                otherCount++;
            }
            // Integer division truncates. For example, 3 questions with status 5 out of 8 counted
            // gives 300 / 8 = 37, which falls in the 25 to 37.5 band and picks "Getting
            // impressive!" if no streak milestone applies and that message has not been shown.
            int percent = correctTimesHundred / (answeredCount + otherCount);
            Handler handler = adapter.handler;
            // Each flag is compared against the value its own branch assigns (1, 2 and 3 here), so
            // each branch runs at most once per adapter. When a flag blocks a branch, the later
            // branches are tried in order.
            if (adapter.streakCount == 3 && adapter.hatTrickShown.intValue() != 1) {
                ivInspiration.setImageResource(DrawableResources.ic_dart_board);
                tvHeading.setText("That\u2019s a Hat-trick!");
                question.correctText = "That\u2019s a Hat-trick!";
                llCard.setBackgroundColor(Color.parseColor("#BCD4FF"));
                // Each milestone branch fills the toast view here and posts its own runnable 600
                // ms later instead of calling show() directly.
                handler.postDelayed(new HatTrickToastRunnable(), 600L);
                adapter.hatTrickShown = 1;
            } else if (adapter.streakCount == 5 && adapter.fiveInRowShown.intValue() != 2) {
                ivInspiration.setImageResource(DrawableResources.ic_wow);
                llCard.setBackgroundColor(Color.parseColor("#FFD15B"));
                tvHeading.setText("Superb, 5 in a row!");
                question.correctText = "Superb, 5 in a row!";
                handler.postDelayed(new FiveInRowToastRunnable(), 600L);
                adapter.fiveInRowShown = 2;
            } else if (adapter.streakCount == 8 && adapter.winningStreakShown.intValue() != 3) {
                ivInspiration.setImageResource(DrawableResources.ic_hot_streak);
                tvHeading.setText("You are on a winning streak!");
                question.correctText = "You are on a winning streak!";
                llCard.setBackgroundColor(Color.parseColor("#97D5FF"));
                handler.postDelayed(new WinningStreakToastRunnable(), 600L);
                adapter.winningStreakShown = 3;
            } else if (adapter.streakCount > 8) {
                ivInspiration.setImageResource(DrawableResources.ic_smileyy);
                tvHeading.setText(adapter.streakCount + " in a row - winning streak!");
                question.correctText = androidx.appcompat.app.TestPageHelpers.appendNumber(new StringBuilder(), adapter.streakCount, " in a row - winning streak!");
                llCard.setBackgroundColor(Color.parseColor("#DF99C1"));
                handler.postDelayed(new StreakToastRunnable(), 600L);
            } else if (percent >= 0 && percent < 12.5 && adapter.goodStartShown.intValue() != 1) {
                ivInspiration.setImageResource(DrawableResources.ic_pencil_rocket);
                tvHeading.setText("Good Start!");
                question.correctText = "Good Start!";
                handler.postDelayed(new GoodStartToastRunnable(), 600L);
                adapter.goodStartShown = 1;
            } else {
                // The same value widened to double. The bands below mix it with the int, and both
                // compare identically.
                double percentValue = percent;
                if (percentValue >= 12.5 && percent < 25 && adapter.gettingBetterShown.intValue() != 2) {
                    ivInspiration.setImageResource(DrawableResources.ic_thumbs_up);
                    tvHeading.setText("Getting Better!");
                    question.correctText = "Getting Better!";
                    llCard.setBackgroundColor(Color.parseColor("#FFEC9B"));
                    handler.postDelayed(new GettingBetterToastRunnable(), 600L);
                    adapter.gettingBetterShown = 2;
                } else if (percent >= 25 && percentValue < 37.5 && adapter.gettingImpressiveShown.intValue() != 3) {
                    ivInspiration.setImageResource(DrawableResources.ic_congo);
                    tvHeading.setText("Getting impressive!");
                    question.correctText = "Getting impressive!";
                    llCard.setBackgroundColor(Color.parseColor("#FFCA7F"));
                    handler.postDelayed(new ImpressiveToastRunnable(), 600L);
                    adapter.gettingImpressiveShown = 3;
                } else if (percentValue >= 37.5 && percent < 50 && adapter.goodGoingShown.intValue() != 4) {
                    ivInspiration.setImageResource(DrawableResources.ic_okay);
                    tvHeading.setText("Good going, keep it up!");
                    question.correctText = "Good going, keep it up!";
                    llCard.setBackgroundColor(Color.parseColor("#D9FFD0"));
                    handler.postDelayed(new GoodGoingToastRunnable(), 600L);
                    adapter.goodGoingShown = 4;
                } else if (percent >= 50 && percentValue < 62.5 && adapter.onFireShown.intValue() != 5) {
                    ivInspiration.setImageResource(DrawableResources.ic_fire);
                    tvHeading.setText("Superb, you're on fire!");
                    question.correctText = "Superb, you're on fire!";
                    llCard.setBackgroundColor(Color.parseColor("#D3EB77"));
                    handler.postDelayed(new OnFireToastRunnable(), 600L);
                    adapter.onFireShown = 5;
                } else if (percentValue >= 62.5 && percent < 75 && adapter.hiddenGeniusShown.intValue() != 6) {
                    ivInspiration.setImageResource(DrawableResources.ic_brain);
                    tvHeading.setText("Hidden Genius");
                    question.correctText = "Hidden Genius";
                    llCard.setBackgroundColor(Color.parseColor("#FFEC9B"));
                    handler.postDelayed(new HiddenGeniusToastRunnable(), 600L);
                    adapter.hiddenGeniusShown = 6;
                } else if (percent >= 75 && percentValue < 87.5 && adapter.nearPerfectionShown.intValue() != 7) {
                    ivInspiration.setImageResource(DrawableResources.ic_growth);
                    tvHeading.setText("Getting close to Perfection!");
                    question.correctText = "Getting close to Perfection!";
                    llCard.setBackgroundColor(Color.parseColor("#FFB17E"));
                    handler.postDelayed(new NearPerfectionToastRunnable(), 600L);
                    adapter.nearPerfectionShown = 7;
                } else if (percentValue >= 87.5 && percent < 100 && adapter.masterShown.intValue() != 8) {
                    ivInspiration.setImageResource(DrawableResources.ic_trophy);
                    tvHeading.setText("You are the MASTER!");
                    question.correctText = "You are the MASTER!";
                    llCard.setBackgroundColor(Color.parseColor("#FFF16A"));
                    handler.postDelayed(new MasterToastRunnable(), 600L);
                    adapter.masterShown = 8;
                } else {
                    question.correctText = "Correct!";
                    // The plain toast is shown directly, but only when hideCorrectToast is off and
                    // the question has no previous answer or its previous answer is "N" in any
                    // case.
                    if (!adapter.hideCorrectToast && (TextUtils.isEmpty(question.getPreviousAnswer())
                            || question.getPreviousAnswer().equalsIgnoreCase("N"))) {
                        View correctView = View.inflate(activity, LayoutIds.toast_correct, null);
                        currentToast = new Toast(activity);
                        currentToast.setGravity(16, 0, 0);
                        currentToast.setDuration(0);
                        currentToast.setView(correctView);
                        currentToast.show();
                        handler.postDelayed(new CorrectToastRunnable(), 400L);
                    }
                }
            }
        }
    }

    /**
     * Prepares the incorrect toast and posts its runnable after 400 ms, under the same
     * previous-answer rule as the plain correct toast. With isPractice set, or with a previous
     * answer other than "N", nothing happens.
     */
    public static void showIncorrectToast(QuizPagerAdapter adapter, IncorrectQuestion question) {
        if (!adapter.isPractice && (TextUtils.isEmpty(question.getPreviousAnswer())
                || question.getPreviousAnswer().equalsIgnoreCase("N"))) {
            Activity activity = adapter.activity;
            View toastView = View.inflate(activity, LayoutIds.toast_incorrect, null);
            currentToast = new Toast(activity);
            currentToast.setGravity(16, 0, 0);
            currentToast.setDuration(0);
            currentToast.setView(toastView);
            adapter.handler.postDelayed(new IncorrectToastRunnable(), 400L);
        }
    }

    public final boolean isShowCalculator() {
        return showCalculator;
    }

    public final boolean isShowReference() {
        return showReferenceData;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages.
        return questions == null ? 0 : questions.size();
    }

    /**
     * A view belongs to a page object only if it is the very object instantiateItem() returned for it.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returns POSITION_NONE for every object, whatever question it holds.
     */
    @Override
    public final int getItemPosition(Object object) {
        // PagerAdapter treats POSITION_NONE as "no longer present", so notifyDataSetChanged()
        // makes the pager destroy and rebuild each page, re-reading every question's current
        // state.
        return POSITION_NONE;
    }

    /**
     * The page's WebViews (the fallback layout has none) are torn down before removal. Each is
     * blanked and its history, cache and children are cleared before destroy(), which must come
     * last because the WebView cannot be used after it. Every page is removed from the container.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View page = (View) object;
        for (int id : new int[]{ActionIds.wvQuestion, ActionIds.wvOptionA, ActionIds.wvOptionB, ActionIds.wvOptionC,
                ActionIds.wvOptionD, ActionIds.wvOptionE, ActionIds.wvSolution}) {
            View view = page.findViewById(id);
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                webView.loadUrl("about:blank");
                webView.clearHistory();
                webView.clearCache(true);
                webView.removeAllViews();
                webView.destroy();
            }
        }
        container.removeView(page);
    }

    /**
     * Builds the page for one position and returns the page view itself. The steps run in a fixed
     * order: inflate the layout, look up views, set mode-dependent visibility, render the
     * question, solution and options, and wire listeners. After that it restores a stored answer
     * (scoring it in showDifficulty mode) or a previous answer, and finally chooses the button
     * layout and the submit card. Later steps override earlier ones; for example, the option click
     * listeners set here are removed again once a stored answer is scored.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        // Starts red. The type 1 branch switches it to green when the stored answer is right, so
        // it is the colour used for the chosen option.
        int selectedColor = redColor;
        HashMap<String, IncorrectQuestion> map = wrongAnswers;
        // Local copies of the mode flags; showLocked is isPractice.
        boolean isTest = isTestMode, showLocked = isPractice;
        Activity activity = this.activity;

        try {
            // currentView, like answerWatcher and submitButton, is a field. It holds the page instantiateItem()
            // built most recently, not necessarily the page on screen.
            currentView = LayoutInflater.from(activity).inflate(LayoutIds.item_view_quiz, container, false);
        } catch (Exception e) {
            // The fallback layout has no WebViews, so every wv* lookup below can return null. That
            // is why the question, solution and option WebViews are null-checked before use.
            currentView = LayoutInflater.from(activity).inflate(LayoutIds.item_view_quiz_no_webview, container, false);
        }

        ArrayList<IncorrectQuestion> model = questions;

        // The neutral option background, used to reset rows that are not the chosen one.
        int blueBgSelectorId = DrawableResources.blue_bg_selector;
        // model.get() throws IndexOutOfBoundsException for a position outside the list, before
        // anything is added to the container.
        IncorrectQuestion question = model.get(position);

        TextView tvCountDownTimer = currentView.findViewById(ActionIds.tvCountDownTimer);
        TextView tvMarksForCorrect = currentView.findViewById(ActionIds.tvMarksForCorrect);
        TextView tvMarksForIncorrect = currentView.findViewById(ActionIds.tvMarksForIncorrect);
        TextView tvQuestionNo = currentView.findViewById(ActionIds.tvQuestionNo);
        TextView tvOptionA = currentView.findViewById(ActionIds.tvOptionA);
        TextView tvOptionB = currentView.findViewById(ActionIds.tvOptionB);
        TextView tvOptionC = currentView.findViewById(ActionIds.tvOptionC);
        TextView tvOptionD = currentView.findViewById(ActionIds.tvOptionD);
        TextView tvOptionE = currentView.findViewById(ActionIds.tvOptionE);
        LinearLayout llMain = currentView.findViewById(ActionIds.llMain);
        TextView tvmarked = currentView.findViewById(ActionIds.tvmarked);
        LinearLayout llMain2 = currentView.findViewById(ActionIds.llMain);
        TextView tvOptionALabel = currentView.findViewById(ActionIds.tvOptionALabel);
        TextView tvOptionBLabel = currentView.findViewById(ActionIds.tvOptionBLabel);
        TextView tvOptionCLabel = currentView.findViewById(ActionIds.tvOptionCLabel);
        TextView tvOptionDLabel = currentView.findViewById(ActionIds.tvOptionDLabel);
        TextView tvOptionELabel = currentView.findViewById(ActionIds.tvOptionELabel);
        TextView tvOptionAStatus = currentView.findViewById(ActionIds.tvOptionAStatus);
        TextView tvOptionBStatus = currentView.findViewById(ActionIds.tvOptionBStatus);
        TextView tvOptionCStatus = currentView.findViewById(ActionIds.tvOptionCStatus);
        TextView tvOptionDStatus = currentView.findViewById(ActionIds.tvOptionDStatus);
        TextView tvOptionEStatus = currentView.findViewById(ActionIds.tvOptionEStatus);
        TextView tvQuestion = currentView.findViewById(ActionIds.tvQuestion);
        TextView tvSeeMore = currentView.findViewById(ActionIds.tvSeeMore);
        TextView tvSolution = currentView.findViewById(ActionIds.tvSolution);
        WebView wvQuestion = currentView.findViewById(ActionIds.wvQuestion);
        WebView wvOptionA = currentView.findViewById(ActionIds.wvOptionA);
        WebView wvOptionB = currentView.findViewById(ActionIds.wvOptionB);
        WebView wvOptionC = currentView.findViewById(ActionIds.wvOptionC);
        WebView wvOptionD = currentView.findViewById(ActionIds.wvOptionD);
        WebView wvOptionE = currentView.findViewById(ActionIds.wvOptionE);
        WebView wvSolution = currentView.findViewById(ActionIds.wvSolution);
        ImageView ivMarkFORreview = currentView.findViewById(ActionIds.ivMarkFORreview);
        TextView tvCorrectAnswer_ = currentView.findViewById(ActionIds.tvCorrectAnswer);
        TextView tvMultipleMsg = currentView.findViewById(ActionIds.tvMultipleMsg);
        TextView tvDifficultyLevel = currentView.findViewById(ActionIds.tvDifficultyLevel);
        // Overwrites the shared field with this page's submit view.
        submitButton = currentView.findViewById(ActionIds.tvSubmit);
        ImageView ivReattempt = currentView.findViewById(ActionIds.ivReattempt);
        final EditText etAnswer = currentView.findViewById(ActionIds.etAnswer);
        TextView tvmarkmarkss = currentView.findViewById(ActionIds.tvmarkmarkss);
        final TapAwareLinearLayout llOptionA = currentView.findViewById(ActionIds.llOptionALayout);
        final TapAwareLinearLayout llOptionB = currentView.findViewById(ActionIds.llOptionBLayout);
        final TapAwareLinearLayout llOptionC = currentView.findViewById(ActionIds.llOptionCLayout);
        TapAwareLinearLayout llOptionD = currentView.findViewById(ActionIds.llOptionDLayout);
        TapAwareLinearLayout llOptionE = currentView.findViewById(ActionIds.llOptionELayout);
        LinearLayout llOptionLayout = currentView.findViewById(ActionIds.llOptionLayout);
        LinearLayout llSolution = currentView.findViewById(ActionIds.llSolution);
        LinearLayout llAnswer = currentView.findViewById(ActionIds.llAnswer);
        LinearLayout llOneTimeButtonLayout = currentView.findViewById(ActionIds.llOneTimeButtonLayout);
        LinearLayout llPracticeButtonLayout = currentView.findViewById(ActionIds.llPracticeButtonLayout);
        TextView tvMarkButton = currentView.findViewById(ActionIds.btnMark);
        TextView btnCheck = currentView.findViewById(ActionIds.btnCheck);
        TextView tvDiscuss = currentView.findViewById(ActionIds.tvDiscuss);
        final TextView btnCalculator2 = currentView.findViewById(ActionIds.btnCalculator);
        final TextView btnRefrenceData = currentView.findViewById(ActionIds.tvReferenceData);
        View vw = currentView.findViewById(ActionIds.space);
        CardView cvSubmit = currentView.findViewById(ActionIds.cvSubmit);
        NestedScrollView scrollView = currentView.findViewById(ActionIds.scrollView);
        LinearLayout llQuesAnswer = currentView.findViewById(ActionIds.llQuesAnswer);
        LinearLayout llQuestionLayout = currentView.findViewById(ActionIds.llQuestionLayout);
        TextView tvReportQues = currentView.findViewById(ActionIds.tvReportQues);

        // The reattempt icon follows isPractice.
        if (showLocked) {
            ivReattempt.setVisibility(View.VISIBLE);
        } else {
            ivReattempt.setVisibility(View.GONE);
        }

        // Test mode hides discussion and both marks labels, and no later step in this method shows
        // them again.
        if (isTest) {
            tvDiscuss.setVisibility(View.GONE);
            tvMarksForCorrect.setVisibility(View.GONE);
            tvMarksForIncorrect.setVisibility(View.GONE);
        }

        tvReportQues.setOnClickListener(new ReportQuestionClickListener(this, position, tvReportQues));
        // The marks are shown as stored strings with a sign prefixed, for example "+4" and "-1".
        // Both click listeners share the tvmarkmarkss view.
        tvMarksForCorrect.setText("+" + question.getMarksCorrect());
        tvMarksForIncorrect.setText("-" + question.getMarksIncorrect());
        tvMarksForCorrect.setOnClickListener(new MarksForCorrectClickListener(tvmarkmarkss, question));
        tvMarksForIncorrect.setOnClickListener(new MarksForIncorrectClickListener(tvmarkmarkss, question));
        // The listener captures this page's position and reads isTestMode, showDifficulty,
        // isLastQuestionPending and host each time a scroll event arrives.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only scrolls that increase scrollY, that is, moves further down the content, do
                // anything; scrolling back up leaves everything as it is.
                if (scrollY > oldScrollY) {
                    // This is the same last-page condition that shows cvSubmit in instantiateItem(). A downward
                    // scroll hides the card again, on the assumption that the activity's own
                    // submit button takes over when showSubmitOnScroll is set.
                    if (!isTestMode && position == QuizPagerAdapter.this.getCount() - 1 && (!showDifficulty || isLastQuestionPending)) {
                        cvSubmit.setVisibility(View.GONE);
                    }
                    // host is cast straight to TestActivity, so a non-null host of any other class
                    // throws ClassCastException on the first downward scroll.
                    if (host != null) {
                        TestActivity testActivity = (TestActivity) host;
                        // The activity's button is switched to a plain "Submit" state only when
                        // the activity has set showSubmitOnScroll. The button's drawables are
                        // cleared, the button is selected and recoloured, and isSubmitShown is
                        // recorded.
                        if (testActivity.showSubmitOnScroll) {
                            testActivity.binding.tvSubmitTest.setVisibility(View.VISIBLE);
                            testActivity.binding.tvSubmitTest.setText("Submit");
                            testActivity.binding.tvSubmitTest.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            testActivity.binding.tvSubmitTest.setSelected(true);
                            ColorStateList colorStateList = ColorStateList.valueOf(testActivity.getResources().getColor(ColorResources.screen_bg_white));
                            // setCompoundDrawableTintList() exists only from API 23 (M), so older
                            // devices skip the tint.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                testActivity.binding.tvSubmitTest.setCompoundDrawableTintList(colorStateList);
                            }
                            testActivity.binding.tvSubmitTest.setTextColor(testActivity.getResources().getColor(ColorResources.white_black));
                            testActivity.isSubmitShown = true;
                        }
                    }
                }
            }
        });


        // A one-element array lets the anonymous layout listener change the flag, because captured
        // locals must be effectively final.
        final boolean[] firstLayout = {true};
        // The calculator button opens MainActivity from this activity. Without the flag, the
        // button is hidden and gets no listener.
        if(isShowCalculator()){
            btnCalculator2.setVisibility(View.VISIBLE);
            btnCalculator2.setOnClickListener(new View.OnClickListener() {

                @Override
                public  final void onClick(View view) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
            });
        }else {
            btnCalculator2.setVisibility(View.GONE);

        }
        if(isShowReference()){
            btnRefrenceData.setVisibility(View.VISIBLE);
            btnRefrenceData.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // String.valueOf() reduces the parsed HTML to its plain text, so the dialog
                    // shows the reference data without formatting.
                    String message = String.valueOf(Html.fromHtml(referenceData));
                    Activity context = activity;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    String title = "Refernce Data";
                    builder.setTitle(title);
                    builder.setMessage(message);
                    Dialog alertDialog = builder.create();
                    // The window is null-checked before the dialog gets a white background inset
                    // by 20 pixels on every side.
                    if (alertDialog.getWindow() != null) {
                        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
                        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
                        alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
                    }
                    alertDialog.show();
                }
            });

        }else {
            btnRefrenceData.setVisibility(View.GONE);
        }
        // Held in an array like firstLayout. Values 1 to 5 select the answer widgets below, and
        // any other value leaves the layout's defaults.
        int[] answerType = {question.getQuestionType()};
        // Only type 2 hides the spacer view.
        if (answerType[0] == 2) {
            vw.setVisibility(View.GONE);
        } else {
            vw.setVisibility(View.VISIBLE);
        }

        // Type 1 is single choice. It gets an answer watcher here, loses the check button later,
        // and passes this flag to every option listener.
        final boolean[] isTypeOne = {answerType[0] == 1};
        if (isTypeOne[0]) {

            answerWatcher = new SingleChoiceHandler(this, position);
        }

        // Outside showDifficulty mode, the report button is shown here if showReportButton is set.
        // The scoring and test branches can show it later as well.
        if (!showDifficulty) {

            if (showReportButton) {
                tvReportQues.setVisibility(View.VISIBLE);
            }
        }

        // Types 1 and 2 show the option list, and type 2 also shows the multiple-answer note.
        // Types 3 to 5 hide the list and show the text field, each with different input rules.
        switch (answerType[0]) {
            case 1:
                tvMultipleMsg.setVisibility(View.GONE);
                llOptionLayout.setVisibility(View.VISIBLE);
                etAnswer.setVisibility(View.GONE);
                break;
            case 2:
                tvMultipleMsg.setVisibility(View.VISIBLE);
                llOptionLayout.setVisibility(View.VISIBLE);
                etAnswer.setVisibility(View.GONE);
                break;
            case 3:
                tvMultipleMsg.setVisibility(View.GONE);
                llOptionLayout.setVisibility(View.GONE);
                etAnswer.setVisibility(View.VISIBLE);
                etAnswer.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 4:
                tvMultipleMsg.setVisibility(View.GONE);
                llOptionLayout.setVisibility(View.GONE);
                etAnswer.setVisibility(View.VISIBLE);
                etAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);
                etAnswer.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // DigitsKeyListener.getInstance(true, true) accepts digits plus a sign and a
                // decimal point. It replaces the key listener set by the input-type calls above.
                etAnswer.setKeyListener(DigitsKeyListener.getInstance(true, true));
                break;
            case 5:
                tvMultipleMsg.setVisibility(View.GONE);
                llOptionLayout.setVisibility(View.GONE);
                etAnswer.setVisibility(View.VISIBLE);
                etAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);
                etAnswer.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Only the listed characters can be typed: digits, '.', ',' and '-'.
                etAnswer.setKeyListener(DigitsKeyListener.getInstance("0123456789.,-"));
                break;
        }

        // Pages are numbered from 1, so position 0 reads "Question 1".
        int qNo = position + 1;
        tvQuestionNo.setText("Question " + qNo);


        // A question counts as marked when markedForReview is "1" (the mark listener stores "1"
        // and "0"). Any other value, including null, shows the unmarked bookmark state.
        if (!TextUtils.isEmpty(question.getMarkedForReview()) && question.getMarkedForReview().equalsIgnoreCase("1")) {
            tvMarkButton.setText(StringResources.marked);
            tvMarkButton.setTextColor(ContextCompat.getColor(activity, ColorResources.orange_new));
            tvMarkButton.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_mark_question, 0, 0, 0);
            ivMarkFORreview.setImageDrawable(activity.getResources().getDrawable(DrawableResources.ic_mark_question_20dp));
        } else {

            ivMarkFORreview.setImageDrawable(activity.getResources().getDrawable(DrawableResources.ic_bookmark));
            tvMarkButton.setText(StringResources.mark_for_review);
            tvMarkButton.setTextColor(ContextCompat.getColor(activity, ColorResources.text_Blue));
            tvMarkButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // With no question text, neither the TextView's nor the WebView's visibility is changed,
        // so the layout's defaults remain.
        if (!TextUtils.isEmpty(question.getQuestion())) {

            // Positioned text, images and lists need a WebView
            if ((question.getQuestion().contains("vertical-align: baseline; bottom:")
                    || question.getQuestion().contains("vertical-align: baseline; top:")
                    || question.getQuestion().contains("<img")
                    || question.getQuestion().contains("<ol")) && wvQuestion != null) {


                tvQuestion.setVisibility(View.GONE);
                wvQuestion.setVisibility(View.VISIBLE);

                // Every image gets a 100% max width and a white background, so images fit the page
                // width.
                String html = question.getQuestion()
                        .replaceAll("<img ", "<img style='max-width: 100%; background-color:#FFFFFF' ")
                        .replaceAll("\"", "\"");

                // The whole question is wrapped in <b> and built with the light background
                // variant.
                String finalData = "<b>" + buildHtml(html,  true) + "</b>";

                // The HTML is passed as data with an empty base URL and UTF-8 encoding.
                wvQuestion.loadDataWithBaseURL("", finalData, "text/html; charset=utf-8", "UTF-8", "");
                wvQuestion.setWebViewClient(new QuestionWebViewClient());
                wvQuestion.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

                wvQuestion.setOnLongClickListener(new QuestionLongClickListener());

                // A short tap opens the question content
                wvQuestion.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes every touch, so the WebView itself never
                        // receives them. A tap is detected only from the DOWN-to-UP time, which
                        // must be within the system tap timeout plus 50 ms.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            lastTouchTime = System.currentTimeMillis();
                        } else if (event.getAction() == MotionEvent.ACTION_UP
                                && System.currentTimeMillis() - lastTouchTime <= ViewConfiguration.getTapTimeout() + 50) {
                            try {
                                // Errors from the viewer are swallowed, so a failed open leaves
                                // the page as it is.
                                CommonUtil.Companion.openHtmlViewer(activity, question.getQuestion());
                            } catch (Exception e3) {
                            }
                        }
                        return true;
                    }
                });
            } else {


                // Subscript text uses the roboto black face.
                if (question.getQuestion().contains("<sub>")) {
                    tvQuestion.setTypeface(robotoBlackTypeface);
                }
                tvQuestion.setVisibility(View.VISIBLE);

                if (wvQuestion != null) wvQuestion.setVisibility(View.GONE);

                try {
                    // Each sub and sup is wrapped in two <small> tags so scripts render smaller;
                    // for example, "x<sup>2</sup>" becomes
                    // "x<sup><small><small>2</small></small></sup>".
                    String scaledHtml = question.getQuestion()
                            .replaceAll("<sub>", "<sub><small><small>").replaceAll("</sub>", "</small></small></sub>")
                            .replaceAll("<sup>", "<sup><small><small>").replaceAll("</sup>", "</small></small></sup>");
                    Spanned spanned = CommonUtil.Companion.fromHtml(scaledHtml);
                    // trimSpanned() gets the full length as its bound, and its result is copied
                    // into a SpannableStringBuilder before display.
                    CharSequence withLinks = CommonUtil.Companion.trimSpanned(spanned, spanned.length());
                    tvQuestion.setText(new SpannableStringBuilder(withLinks));
                } catch (Exception e) {
                    // If the scaled path throws, the raw HTML is parsed without the size changes.
                    tvQuestion.setText(CommonUtil.Companion.fromHtml(question.getQuestion()));
                }

                // Heights are only known after a layout pass, so the collapse check waits for the
                // scroll view's first global layout.
                final ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();

                // On the first layout, collapse long questions and show "see more"
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        if (firstLayout[0]) {
                            firstLayout[0] = false;

                            // Content overflows when the scroll view is shorter than its child
                            // plus vertical padding. For example, a 1200 px view with a 1500 px
                            // child and 20 px of padding on each side overflows, because 1200 <
                            // 1540.
                            int viewHeight = scrollView.getHeight();
                            int totalHeight = scrollView.getChildAt(0).getHeight()
                                    + scrollView.getPaddingTop()
                                    + scrollView.getPaddingBottom();

                            if (viewHeight < totalHeight) {
                                tvSeeMore.setVisibility(View.VISIBLE);
                                tvSeeMore.setMovementMethod(LinkMovementMethod.getInstance());
                                // An overflowing question is cut to 7 lines at once (duration 0)
                                // and the "see more" link appears. Otherwise maxLines is animated
                                // to 500 over 100 ms.
                                androidx.appcompat.view.menu.SmallHelpers.animateInt(tvQuestion, "maxLines", new int[]{7}, 0L);
                            } else {
                                androidx.appcompat.view.menu.SmallHelpers.animateInt(tvQuestion, "maxLines", new int[]{500}, 100L);
                                tvSeeMore.setVisibility(View.GONE);
                            }
                            // A question of 4 lines or fewer never keeps the link, even if the
                            // page overflowed, and its text is enlarged. This check runs after the
                            // maxLines change was requested.
                            if (tvQuestion.getLineCount() <= 4) {
                                tvSeeMore.setVisibility(View.GONE);
                                // Short questions are drawn at 23sp.
                                tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
                            }
                        }
                        // The listener removes itself through tvQuestion's observer. firstLayout
                        // keeps the body from running a second time if another layout pass reaches
                        // the listener first.
                        tvQuestion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                tvSeeMore.setOnClickListener(new SeeMoreClickListener(tvQuestion, tvSeeMore));
            }

        }


        // The solution content is loaded here, but the solution views are made visible only in the
        // scoring branch below and in showAnsweredState().
        if (!TextUtils.isEmpty(question.getSolution())) {
            String plainText = question.getSolution();

            // String.replace() changes every "<img " occurrence, just as replaceAll() does for the
            // question.
            String html = plainText.replace("<img ", "<img style=\"max-width: 100%\" ").replaceAll("\"", "\"");
            if (wvSolution != null) {
                wvSolution.loadDataWithBaseURL("", buildHtml(html, true), "text/html; charset=utf-8", "UTF-8", "");
            } else {
                // Without a WebView, the solution HTML goes through the helper into tvSolution.
                androidx.compose.ui.graphics.colorspace.ScreenHelpers.showHtml(CommonUtil.Companion, html, tvSolution);
            }
        }

        // The mask keeps the RGB part and drops alpha, and toHexString() drops leading zeros: an
        // opaque 0xFF123456 gives "123456", and an opaque 0xFF000000 gives "0". This string is the
        // text colour for every option rendered as spanned text.
        String textColor = Integer.toHexString(ContextCompat.getColor(activity, ColorResources.pure_black) & 16777215);

        // Empty options A and B keep the layout's default row, while empty C, D and E rows are
        // hidden in their else branches.
        if (!TextUtils.isEmpty(question.getOptionA())) {

            // Options with positioned baseline text or images go to their WebView when the page has
            // one. All others, and these on the fallback layout, are rendered as spanned text.
            if ((question.getOptionA().contains("vertical-align: baseline; bottom:") ||
                    question.getOptionA().contains("vertical-align: baseline; top:") ||
                    question.getOptionA().contains("<img")) && wvOptionA != null) {
                buildHtml(question.getOptionA(), false);
                tvOptionA.setVisibility(View.GONE);
                wvOptionA.setVisibility(View.VISIBLE);
                wvOptionA.loadDataWithBaseURL("", "<p>" +
                        buildHtml(question.getOptionA(), false)
                        + "</p>", "text/html; charset=utf-8", "UTF-8", "");

                wvOptionA.setWebViewClient(new OptionAWebViewClient());
                wvOptionA.setOnLongClickListener(new OptionALongClickListener());
            } else {
                if (wvOptionA != null) wvOptionA.setVisibility(View.GONE);
                tvOptionA.setVisibility(View.VISIBLE);
                // Strip paragraphs and line breaks, shrink sub/superscripts
                String myHtml = question.getOptionA()
                        .replaceAll("\n", "")
                        .replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "")
                        .replaceAll("<sub>", "<sub><small><small>")
                        .replaceAll("</sub>", "</small></small></sub>")
                        .replaceAll("<sup>", "<sup><small><small>")
                        .replaceAll("</sup>", "</small></small></sup>");
                // A subscript still leaves "<sub>" in the text after the <small> wrapping, so
                // subscript options switch to roboto regular.
                if (myHtml.contains("<sub>")) {
                    tvOptionA.setTypeface(robotoRegularTypeface);
                }
                // The option is wrapped in a span that carries the colour from textColor before
                // Html.fromHtml() parses it.
                tvOptionA.setText(Html.fromHtml("<span style=color:#" + textColor + " !important;>" + myHtml + "</span>"));
            }
        }

        // Option B uses the same two rendering paths and the same cleanup as option A.
        if (!TextUtils.isEmpty(question.getOptionB())) {

            if ((question.getOptionB().contains("vertical-align: baseline; bottom:") ||
                    question.getOptionB().contains("vertical-align: baseline; top:") ||
                    question.getOptionB().contains("<img")) && wvOptionB != null) {
                tvOptionB.setVisibility(View.GONE);
                wvOptionB.setVisibility(View.VISIBLE);
                String back = "<p>" + buildHtml(question.getOptionB(), false) + "</p>";
                wvOptionB.loadDataWithBaseURL("", back, "text/html; charset=utf-8", "UTF-8", "");
                wvOptionB.setWebViewClient(new OptionBWebViewClient());
                wvOptionB.setOnLongClickListener(new OptionBLongClickListener());
            } else {
                if (wvOptionB != null) wvOptionB.setVisibility(View.GONE);
                tvOptionB.setVisibility(View.VISIBLE);
                String myHtml2 = question.getOptionB()
                        .replaceAll("\n", "")
                        .replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "")
                        .replaceAll("<sub>", "<sub><small><small>")
                        .replaceAll("</sub>", "</small></small></sub>")
                        .replaceAll("<sup>", "<sup><small><small>")
                        .replaceAll("</sup>", "</small></small></sup>");
                if (myHtml2.contains("<sub>")) {
                    tvOptionB.setTypeface(robotoRegularTypeface);
                }
                tvOptionB.setText(Html.fromHtml("<span style=color:#" + textColor + " !important;>" + myHtml2 + "</span>"));
            }
        }

        // Option C uses the same rules, and an empty C hides its whole row.
        if (!TextUtils.isEmpty(question.getOptionC())) {

            if ((question.getOptionC().contains("vertical-align: baseline; bottom:") ||
                    question.getOptionC().contains("vertical-align: baseline; top:") ||
                    question.getOptionC().contains("<img")) && wvOptionC != null) {
                tvOptionC.setVisibility(View.GONE);
                wvOptionC.setVisibility(View.VISIBLE);
                String back = "<p>" + buildHtml(question.getOptionC(), false) + "</p>";
                wvOptionC.loadDataWithBaseURL("", back, "text/html; charset=utf-8", "UTF-8", "");
                wvOptionC.setWebViewClient(new OptionCWebViewClient());
                wvOptionC.setOnLongClickListener(new OptionCLongClickListener());
            } else {
                if (wvOptionC != null) wvOptionC.setVisibility(View.GONE);
                tvOptionC.setVisibility(View.VISIBLE);
                String myHtml3 = question.getOptionC()
                        .replaceAll("\n", "")
                        .replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "")
                        .replaceAll("<sub>", "<sub><small><small>")
                        .replaceAll("</sub>", "</small></small></sub>")
                        .replaceAll("<sup>", "<sup><small><small>")
                        .replaceAll("</sup>", "</small></small></sup>");
                if (myHtml3.contains("<sub>")) {
                    tvOptionC.setTypeface(robotoRegularTypeface);
                }
                tvOptionC.setText(Html.fromHtml("<span style=color:#" + textColor + " !important;>" + myHtml3 + "</span>"));
            }
        } else {
            llOptionC.setVisibility(View.GONE);
        }

        // Option D uses the same rules, and an empty D hides its whole row.
        if (!TextUtils.isEmpty(question.getOptionD())) {


            if ((question.getOptionD().contains("vertical-align: baseline; bottom:") ||
                    question.getOptionD().contains("vertical-align: baseline; top:") ||
                    question.getOptionD().contains("<img")) && wvOptionD != null) {
                tvOptionD.setVisibility(View.GONE);
                wvOptionD.setVisibility(View.VISIBLE);
                String back = "<p>" + buildHtml(question.getOptionD(), false) + "</p>";
                wvOptionD.loadDataWithBaseURL("", back, "text/html; charset=utf-8", "UTF-8", "");
                wvOptionD.setWebViewClient(new OptionDWebViewClient());
                wvOptionD.setOnLongClickListener(new OptionDLongClickListener());
            } else {
                if (wvOptionD != null) wvOptionD.setVisibility(View.GONE);
                tvOptionD.setVisibility(View.VISIBLE);
                String myHtml4 = question.getOptionD()
                        .replaceAll("\n", "")
                        .replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "")
                        .replaceAll("<sub>", "<sub><small><small>")
                        .replaceAll("</sub>", "</small></small></sub>")
                        .replaceAll("<sup>", "<sup><small><small>")
                        .replaceAll("</sup>", "</small></small></sup>");
                if (myHtml4.contains("<sub>")) {
                    tvOptionD.setTypeface(robotoRegularTypeface);
                }
                tvOptionD.setText(Html.fromHtml("<span style=color:#" + textColor + " !important;>" + myHtml4 + "</span>"));
            }
        } else {
            llOptionD.setVisibility(View.GONE);
        }

        // Option E uses the same rules, and an empty E hides its whole row.
        if (!TextUtils.isEmpty(question.getOptionE())) {


            if ((question.getOptionE().contains("vertical-align: baseline; bottom:") ||
                    question.getOptionE().contains("vertical-align: baseline; top:") ||
                    question.getOptionE().contains("<img")) && wvOptionE != null) {
                tvOptionE.setVisibility(View.GONE);
                wvOptionE.setVisibility(View.VISIBLE);
                String back = "<p>" + buildHtml(question.getOptionE(), false) + "</p>";
                wvOptionE.loadDataWithBaseURL("", back, "text/html; charset=utf-8", "UTF-8", "");
                wvOptionE.setWebViewClient(new OptionEWebViewClient());
                wvOptionE.setOnLongClickListener(new OptionELongClickListener());
            } else {
                if (wvOptionE != null) wvOptionE.setVisibility(View.GONE);
                tvOptionE.setVisibility(View.VISIBLE);
                String myHtml5 = question.getOptionE()
                        .replaceAll("\n", "")
                        .replaceAll("</*p.*?>", "")
                        .replaceAll("</*br.*?>", "")
                        .replaceAll("<sub>", "<sub><small><small>")
                        .replaceAll("</sub>", "</small></small></sub>")
                        .replaceAll("<sup>", "<sup><small><small>")
                        .replaceAll("</sup>", "</small></small></sup>");
                if (myHtml5.contains("<sub>")) {
                    tvOptionE.setTypeface(robotoRegularTypeface);
                }
                tvOptionE.setText(Html.fromHtml("<span style=color:#" + textColor + " !important;>" + myHtml5 + "</span>"));
            }
        } else {
            llOptionE.setVisibility(View.GONE);
        }

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);


        // Each option row gets a listener built from its own views plus every other row's views,
        // along with the check button, this adapter, the question and the single-choice flag. If a
        // stored answer is scored further down, these listeners are removed again.
        llOptionA.setOnClickListener(new OptionAClickListener(blueBgSelectorId, position, tvOptionB, tvOptionBLabel, tvOptionCLabel,
                tvOptionDLabel, tvOptionELabel, tvOptionC, tvOptionD, tvOptionE, tvOptionA,
                tvOptionALabel, btnCheck, this, question, llOptionB, llOptionC, llOptionD,
                llOptionE, llOptionA, isTypeOne[0]));
        llOptionB.setOnClickListener(new OptionBClickListener(blueBgSelectorId, position, tvOptionA, tvOptionALabel, tvOptionCLabel,
                tvOptionDLabel, tvOptionELabel, tvOptionC, tvOptionD, tvOptionE, tvOptionB,
                tvOptionBLabel, btnCheck, this, question, llOptionA, llOptionC, llOptionD,
                llOptionE, llOptionB, isTypeOne[0]));
        llOptionC.setOnClickListener(new OptionCClickListener(blueBgSelectorId, position, tvOptionA, tvOptionALabel, tvOptionB,
                tvOptionBLabel, tvOptionD, tvOptionDLabel, tvOptionE, tvOptionELabel, tvOptionC,
                tvOptionCLabel, btnCheck, this, question, llOptionA, llOptionB, llOptionD,
                llOptionE, llOptionC, isTypeOne[0]));
        llOptionD.setOnClickListener(new OptionDClickListener(blueBgSelectorId, position, tvOptionA, tvOptionALabel, tvOptionB,
                tvOptionBLabel, tvOptionC, tvOptionCLabel, tvOptionE, tvOptionELabel, tvOptionD,
                tvOptionDLabel, btnCheck, this, question, llOptionA, llOptionB, llOptionC,
                llOptionE, llOptionD, isTypeOne[0]));
        llOptionE.setOnClickListener(new OptionEClickListener(blueBgSelectorId, position, tvOptionA, tvOptionALabel, tvOptionB,
                tvOptionBLabel, tvOptionC, tvOptionCLabel, tvOptionD, tvOptionDLabel, tvOptionE,
                tvOptionELabel, btnCheck, this, question, llOptionA, llOptionB, llOptionC,
                llOptionD, llOptionE, isTypeOne[0]));

        // The watcher is attached on every page, even where the text field is hidden for option
        // types.
        etAnswer.addTextChangedListener(new AnswerTextWatcher(question, etAnswer));
        // In showDifficulty mode the bookmark icon is hidden and the incorrect-marks label is
        // pinned to the end of its parent. The cast requires that label's parent to be a
        // RelativeLayout.
        if (showDifficulty) {
            ivMarkFORreview.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvMarksForIncorrect.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            tvMarksForIncorrect.setLayoutParams(layoutParams);
        }

        // The same adjustment applies while the last question is pending.
        if (isLastQuestionPending) {
            ivMarkFORreview.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvMarksForIncorrect.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            tvMarksForIncorrect.setLayoutParams(layoutParams);
        }

        // Toggles the review mark locally first, then, when the device is online and a quizId
        // exists, sends the new state to the server. The bookmark icon and the footer text share
        // this listener, so either view toggles the same state.
        View.OnClickListener markListener = new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                analytics.logEvent("TestScr_mark_for_review", null);

                final TextView btnMarkRef = tvMarkButton;

                // The current state is read back from the button's text, not from the question, so
                // the text set in this method is what keeps the two in step.
                boolean isUnmarked = btnMarkRef.getText().toString().equalsIgnoreCase("Mark for review");
                // 1 means marked; the value becomes 0 only in the unmark branch.
                int selectedValue = 1;
                if (isUnmarked) {
                    // Stored as the string "1" to match the check made when the page is built.
                    question.setMarkedForReview("1");
                    tvMarkButton.setText(StringResources.marked);
                    tvMarkButton.setTextColor(ContextCompat.getColor(activity, ColorResources.orange_new));
                    tvMarkButton.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_mark_question, 0, 0, 0);
                    ivMarkFORreview.setImageDrawable(activity.getResources().getDrawable(DrawableResources.ic_mark_question_20dp));
                    tvmarked.setVisibility(View.VISIBLE);
                    tvmarked.setText(StringResources.marked_for_review);

                    // The notice is hidden again after 1200 ms when marking and after 1000 ms when
                    // unmarking, through a Handler bound to the current thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final  void run() {

                            tvmarked.setVisibility(View.INVISIBLE);
                        }
                    }, 1200);
                } else {
                    boolean isMarked = btnMarkRef.getText().equals("Marked");
                    if (isMarked) {
                        question.setMarkedForReview("0");
                        tvmarked.setText("Unmarked");
                        tvmarked.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                tvmarked.setVisibility(View.INVISIBLE);
                            }
                        }, 1000);
                        tvMarkButton.setText(StringResources.mark_for_review);
                        tvMarkButton.setTextColor(ContextCompat.getColor(activity, ColorResources.text_Blue));
                        tvMarkButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        ivMarkFORreview.setImageDrawable(activity.getResources().getDrawable(DrawableResources.ic_bookmark));
                        selectedValue = 0;
                    }
                }

                // The local change has already happened, so offline taps, or taps without a
                // quizId, change only the page and the question object.
                if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                    return;
                }
                if (TextUtils.isEmpty(quizId)) {
                    return;
                }

                // The request carries the quiz id, the question id, the 0 or 1 value, the user's
                // token and an API key.
                CommonParams.Builder paramsBuilder = new CommonParams.Builder();
                paramsBuilder.add(quizId, "quizid");
                paramsBuilder.add(question.getQuestionId(), "QuestionId");
                paramsBuilder.add(selectedValue, "selectedValue");
                paramsBuilder.add(userCache.getToken(), "token");
                paramsBuilder.add("YOUR_API_KEY", "apiKey");
                CommonParams params = new CommonParams(paramsBuilder);
                // enqueue() runs the request asynchronously. The callback receives an event label
                // and the parameters' string form.
                RestClient.getApiService().markForReview(params.getMap()).enqueue(new MarkForReviewCallback(activity, "Test_OneTime_SaveQuestionsAnswerMarkForReview", params.toString()));
            }
        };
        // The footer's "Mark for review" text marks as the bookmark icon does.
        ivMarkFORreview.setOnClickListener(markListener);
        tvMarkButton.setOnClickListener(markListener);

        tvDiscuss.setOnClickListener(new DiscussClickListener(this, question));
        // The check listener gets every view it might update, including the solution and scroll
        // views. When a previous type 1 answer is restored in showDifficulty mode, the listener
        // also runs through performClick() below.
        CheckAnswerClickListener checkClickListener = new CheckAnswerClickListener(this, question, tvCountDownTimer, btnCheck,
                llPracticeButtonLayout, llOneTimeButtonLayout, llAnswer, llOptionA, tvOptionA,
                tvOptionALabel, llOptionB, blueBgSelectorId, llOptionC, llOptionD, llOptionE,
                tvOptionAStatus, tvOptionB, tvOptionBLabel, tvOptionBStatus, tvOptionC,
                tvOptionCLabel, tvOptionCStatus, tvOptionD, tvOptionDLabel, tvOptionDStatus, tvOptionE,
                tvOptionELabel, tvOptionEStatus, etAnswer, llSolution, wvSolution,
                tvReportQues, scrollView, llQuestionLayout, tvSolution, tvDifficultyLevel);
        btnCheck.setOnClickListener(checkClickListener);
        Handler handler = this.handler;

        // A stored selected answer takes priority over a previous answer. The letters A to E are
        // matched in either case and can appear together, so "AC" marks both A and C.
        if (!TextUtils.isEmpty(question.getSelectedAnswer())) {
            String selected = question.getSelectedAnswer();
            if (selected.contains("A") || selected.contains("a")) {
                tvOptionA.setTypeface(getAnswerTypeface(question.getOptionA()));
                tvOptionALabel.setTypeface(blackTypeface);
                androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionALabel, llOptionA, true);
            }
            if (selected.contains("B") || selected.contains("b")) {
                tvOptionB.setTypeface(getAnswerTypeface(question.getOptionB()));
                tvOptionBLabel.setTypeface(blackTypeface);
                androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionBLabel, llOptionB, true);
            }
            if (selected.contains("C") || selected.contains("c")) {
                tvOptionC.setTypeface(getAnswerTypeface(question.getOptionC()));
                tvOptionCLabel.setTypeface(blackTypeface);
                androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionCLabel, llOptionC, true);
            }
            if (selected.contains("D") || selected.contains("d")) {
                tvOptionD.setTypeface(getAnswerTypeface(question.getOptionD()));
                tvOptionDLabel.setTypeface(blackTypeface);
                androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionDLabel, llOptionD, true);
            }
            if (selected.contains("E") || selected.contains("e")) {
                tvOptionE.setTypeface(getAnswerTypeface(question.getOptionE()));
                tvOptionELabel.setTypeface(blackTypeface);
                androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionELabel, llOptionE, true);
            }
            // For types 3 and above, the stored text is put back in the field with the cursor at
            // its end.
            if (!selected.trim().isEmpty() && answerType[0] >= 3) {
                etAnswer.setText(selected);
                etAnswer.setSelection(selected.length());
            }
            // In showDifficulty mode a stored answer is scored immediately: the practice layout
            // replaces the check button, the question's score and status are set, and the options
            // are coloured and locked.
            if (showDifficulty) {
                String answer = question.getSelectedAnswer();
                btnCheck.setVisibility(View.GONE);
                llPracticeButtonLayout.setVisibility(View.VISIBLE);
                llOneTimeButtonLayout.setVisibility(View.GONE);
                int type = question.getQuestionType();
                if (type != 1) {
                    llAnswer.setVisibility(View.VISIBLE);
                }

                if (navigationListener != null) {
                    navigationListener.onQuestionBound();
                }

                int answerColor = greenColor;
                // status 5: answered correctly, 55: answered incorrectly
                if (type == 1) {
                    int statusText;
                    int background;
                    boolean wrong;
                    // Type 1 compares the whole answer with the correct answer ignoring case, so
                    // "b" matches "B".
                    if (answer.equalsIgnoreCase(question.getCorrectAnswer())) {
                        background = DrawableResources.green_border;
                        statusText = StringResources.correct_answer_emoji;
                        // Status is written only while it is neither 5 nor 55, so the first
                        // verdict recorded for a question is kept even if later scoring differs.
                        // The score, by contrast, is overwritten each time.
                        if (question.getStatus() != 5 && question.getStatus() != 55) {
                            question.setStatus(5);
                        }
                        // With isPractice set, a correct answer removes the question from
                        // wrongAnswers.
                        if (showLocked) {
                            map.remove(question.getQuestionId());
                        }
                        // The marks strings must parse as doubles, because Double.parseDouble()
                        // throws NumberFormatException otherwise.
                        question.setScore(Double.parseDouble(question.getMarksCorrect()));
                        selectedColor = answerColor;
                        wrong = false;
                    } else {
                        background = DrawableResources.button_rounded_corner_red;
                        statusText = StringResources.your_answer_emoji;
                        // Outside practice, a wrong answer is added once, keyed by question id.
                        if (!showLocked && !map.containsKey(question.getQuestionId())) {
                            map.put(question.getQuestionId(), question);
                        }
                        // A wrong answer scores the negated incorrect marks; for example, "1"
                        // gives -1.0.
                        question.setScore(0 - Double.parseDouble(question.getMarksIncorrect()));
                        if (question.getStatus() != 5 && question.getStatus() != 55) {
                            question.setStatus(55);
                        }
                        wrong = true;
                    }
                    // Only upper-case letters are matched here. The chosen row gets the verdict
                    // border and status text and its label is hidden, while every other row is
                    // reset to the neutral background and deselected.
                    if (answer.contains("A")) {
                        llOptionA.setBackgroundResource(background);
                        tvOptionA.setTypeface(getAnswerTypeface(question.getOptionA()));
                        androidx.core.view.OptionColors.apply(tvOptionA, selectedColor, tvOptionALabel, blackTypeface, selectedColor);
                        llOptionA.setSelected(true);
                        tvOptionALabel.setVisibility(View.GONE);
                        // The hidden label view is handed to a runnable posted 3000 ms later.
                        handler.postDelayed(new OptionALabelRunnable(tvOptionALabel), 3000L);
                        llOptionB.setBackgroundResource(blueBgSelectorId);
                        llOptionC.setBackgroundResource(blueBgSelectorId);
                        llOptionD.setBackgroundResource(blueBgSelectorId);
                        llOptionE.setBackgroundResource(blueBgSelectorId);
                        llOptionB.setSelected(false);
                        llOptionC.setSelected(false);
                        llOptionD.setSelected(false);
                        llOptionE.setSelected(false);
                        tvOptionAStatus.setText(statusText);
                        tvOptionAStatus.setVisibility(View.VISIBLE);
                    }
                    if (answer.contains("B")) {
                        llOptionB.setBackgroundResource(background);
                        tvOptionB.setTypeface(getAnswerTypeface(question.getOptionB()));
                        androidx.core.view.OptionColors.apply(tvOptionB, selectedColor, tvOptionBLabel, blackTypeface, selectedColor);
                        llOptionB.setSelected(true);
                        tvOptionBLabel.setVisibility(View.GONE);
                        handler.postDelayed(new OptionBLabelRunnable(tvOptionBLabel), 3000L);
                        llOptionA.setBackgroundResource(blueBgSelectorId);
                        llOptionC.setBackgroundResource(blueBgSelectorId);
                        llOptionD.setBackgroundResource(blueBgSelectorId);
                        llOptionE.setBackgroundResource(blueBgSelectorId);
                        llOptionA.setSelected(false);
                        llOptionC.setSelected(false);
                        llOptionD.setSelected(false);
                        llOptionE.setSelected(false);
                        tvOptionBStatus.setText(statusText);
                        tvOptionBStatus.setVisibility(View.VISIBLE);
                    }
                    if (answer.contains("C")) {
                        llOptionC.setBackgroundResource(background);
                        tvOptionC.setTypeface(getAnswerTypeface(question.getOptionC()));
                        androidx.core.view.OptionColors.apply(tvOptionC, selectedColor, tvOptionCLabel, blackTypeface, selectedColor);
                        llOptionC.setSelected(true);
                        tvOptionCLabel.setVisibility(View.GONE);
                        handler.postDelayed(new OptionCLabelRunnable(tvOptionCLabel), 3000L);
                        llOptionA.setBackgroundResource(blueBgSelectorId);
                        llOptionB.setBackgroundResource(blueBgSelectorId);
                        llOptionD.setBackgroundResource(blueBgSelectorId);
                        llOptionE.setBackgroundResource(blueBgSelectorId);
                        llOptionA.setSelected(false);
                        llOptionB.setSelected(false);
                        llOptionD.setSelected(false);
                        llOptionE.setSelected(false);
                        tvOptionCStatus.setText(statusText);
                        tvOptionCStatus.setVisibility(View.VISIBLE);
                    }
                    if (answer.contains("D")) {
                        llOptionD.setBackgroundResource(background);
                        tvOptionD.setTypeface(getAnswerTypeface(question.getOptionD()));
                        androidx.core.view.OptionColors.apply(tvOptionD, selectedColor, tvOptionDLabel, blackTypeface, selectedColor);
                        llOptionD.setSelected(true);
                        tvOptionDLabel.setVisibility(View.GONE);
                        handler.postDelayed(new OptionDLabelRunnable(tvOptionDLabel), 3000L);
                        llOptionA.setBackgroundResource(blueBgSelectorId);
                        llOptionB.setBackgroundResource(blueBgSelectorId);
                        llOptionC.setBackgroundResource(blueBgSelectorId);
                        llOptionE.setBackgroundResource(blueBgSelectorId);
                        llOptionA.setSelected(false);
                        llOptionB.setSelected(false);
                        llOptionC.setSelected(false);
                        llOptionE.setSelected(false);
                        tvOptionDStatus.setText(statusText);
                        tvOptionDStatus.setVisibility(View.VISIBLE);
                    }
                    if (answer.contains("E")) {
                        llOptionE.setBackgroundResource(background);
                        tvOptionE.setTypeface(getAnswerTypeface(question.getOptionE()));
                        androidx.core.view.OptionColors.apply(tvOptionE, selectedColor, tvOptionELabel, blackTypeface, selectedColor);
                        llOptionE.setSelected(true);
                        tvOptionELabel.setVisibility(View.GONE);
                        handler.postDelayed(new OptionELabelRunnable(tvOptionELabel), 3000L);
                        llOptionA.setBackgroundResource(blueBgSelectorId);
                        llOptionB.setBackgroundResource(blueBgSelectorId);
                        llOptionC.setBackgroundResource(blueBgSelectorId);
                        llOptionD.setBackgroundResource(blueBgSelectorId);
                        llOptionA.setSelected(false);
                        llOptionB.setSelected(false);
                        llOptionC.setSelected(false);
                        llOptionD.setSelected(false);
                        tvOptionEStatus.setText(statusText);
                        tvOptionEStatus.setVisibility(View.VISIBLE);
                    }
                    // A wrong answer also marks every correct letter in green with the plain
                    // correct-answer text. For example, answer "B" with correct "C" leaves B red
                    // with the your-answer text and C green.
                    if (wrong) {
                        // Also reveal the correct option
                        int correctBackground = DrawableResources.green_border;
                        String correct = question.getCorrectAnswer();
                        if (correct.contains("A") || correct.contains("a")) {
                            llOptionA.setBackgroundResource(correctBackground);
                            tvOptionA.setTypeface(getAnswerTypeface(question.getOptionA()));
                            androidx.core.view.OptionColors.apply(tvOptionA, answerColor, tvOptionALabel, blackTypeface, answerColor);
                            llOptionA.setSelected(true);
                            tvOptionAStatus.setText(StringResources.correct_answer_without_emoji);
                            tvOptionAStatus.setVisibility(View.VISIBLE);
                        }
                        if (correct.contains("B") || correct.contains("b")) {
                            llOptionB.setBackgroundResource(correctBackground);
                            tvOptionB.setTypeface(getAnswerTypeface(question.getOptionB()));
                            androidx.core.view.OptionColors.apply(tvOptionB, answerColor, tvOptionBLabel, blackTypeface, answerColor);
                            llOptionB.setSelected(true);
                            tvOptionBStatus.setText(StringResources.correct_answer_without_emoji);
                            tvOptionBStatus.setVisibility(View.VISIBLE);
                        }
                        if (correct.contains("C") || correct.contains("c")) {
                            llOptionC.setBackgroundResource(correctBackground);
                            tvOptionC.setTypeface(getAnswerTypeface(question.getOptionC()));
                            androidx.core.view.OptionColors.apply(tvOptionC, answerColor, tvOptionCLabel, blackTypeface, answerColor);
                            llOptionC.setSelected(true);
                            tvOptionCStatus.setText(StringResources.correct_answer_without_emoji);
                            tvOptionCStatus.setVisibility(View.VISIBLE);
                        }
                        if (correct.contains("D") || correct.contains("d")) {
                            llOptionD.setBackgroundResource(correctBackground);
                            tvOptionD.setTypeface(getAnswerTypeface(question.getOptionD()));
                            androidx.core.view.OptionColors.apply(tvOptionD, answerColor, tvOptionDLabel, blackTypeface, answerColor);
                            llOptionD.setSelected(true);
                            tvOptionDStatus.setText(StringResources.correct_answer_without_emoji);
                            tvOptionDStatus.setVisibility(View.VISIBLE);
                        }
                        if (correct.contains("E") || correct.contains("e")) {
                            llOptionE.setBackgroundResource(correctBackground);
                            tvOptionE.setTypeface(getAnswerTypeface(question.getOptionE()));
                            androidx.core.view.OptionColors.apply(tvOptionE, answerColor, tvOptionELabel, blackTypeface, answerColor);
                            llOptionE.setSelected(true);
                            tvOptionEStatus.setText(StringResources.correct_answer_without_emoji);
                            tvOptionEStatus.setVisibility(View.VISIBLE);
                        }
                    }
                    // After scoring, option taps do nothing, so the answer cannot be changed on
                    // this page.
                    llOptionA.setOnClickListener(null);
                    llOptionB.setOnClickListener(null);
                    llOptionC.setOnClickListener(null);
                    llOptionD.setOnClickListener(null);
                    llOptionE.setOnClickListener(null);
                } else if (type == 2) {
                    int background;
                    int statusText;
                    // Type 2 compares the whole letter string ignoring case, so order counts: "ac"
                    // matches "AC", but "CA" does not.
                    if (answer.equalsIgnoreCase(question.getCorrectAnswer())) {
                        question.setScore(Double.parseDouble(question.getMarksCorrect()));
                        background = DrawableResources.green_border;
                        statusText = StringResources.correct_answer_emoji;
                        if (question.getStatus() != 5 && question.getStatus() != 55) {
                            question.setStatus(5);
                        }
                    } else {
                        question.setScore(0 - Double.parseDouble(question.getMarksIncorrect()));
                        background = DrawableResources.button_rounded_corner_red;
                        statusText = StringResources.your_answer_emoji;
                        if (question.getStatus() != 5 && question.getStatus() != 55) {
                            question.setStatus(55);
                        }
                        // On a wrong answer the chosen options use selectedColor, which is still
                        // red for type 2. Correct options are not revealed in this branch.
                        answerColor = selectedColor;
                    }
                    if (answer.contains("A") || answer.contains("a")) {
                        llOptionA.setBackgroundResource(background);
                        tvOptionA.setTypeface(getAnswerTypeface(question.getOptionA()));
                        androidx.core.view.OptionColors.apply(tvOptionA, answerColor, tvOptionALabel, blackTypeface, answerColor);
                        llOptionA.setSelected(true);
                        tvOptionAStatus.setText(statusText);
                        tvOptionAStatus.setVisibility(View.VISIBLE);
                    }
                    if (answer.contains("B") || answer.contains("b")) {
                        llOptionB.setBackgroundResource(background);
                        tvOptionB.setTypeface(getAnswerTypeface(question.getOptionB()));
                        androidx.core.view.OptionColors.apply(tvOptionB, answerColor, tvOptionBLabel, blackTypeface, answerColor);
                        llOptionB.setSelected(true);
                        tvOptionBStatus.setText(statusText);
                        tvOptionBStatus.setVisibility(View.VISIBLE);
                    }
                    if (answer.contains("C") || answer.contains("c")) {
                        llOptionC.setBackgroundResource(background);
                        tvOptionC.setTypeface(getAnswerTypeface(question.getOptionC()));
                        androidx.core.view.OptionColors.apply(tvOptionC, answerColor, tvOptionCLabel, blackTypeface, answerColor);
                        llOptionC.setSelected(true);
                        tvOptionCStatus.setText(statusText);
                        tvOptionCStatus.setVisibility(View.VISIBLE);
                    }
                    if (answer.contains("D") || answer.contains("d")) {
                        llOptionD.setBackgroundResource(background);
                        tvOptionD.setTypeface(getAnswerTypeface(question.getOptionD()));
                        androidx.core.view.OptionColors.apply(tvOptionD, answerColor, tvOptionDLabel, blackTypeface, answerColor);
                        llOptionD.setSelected(true);
                        tvOptionDStatus.setText(statusText);
                        tvOptionDStatus.setVisibility(View.VISIBLE);
                    }
                    if (answer.contains("E") || answer.contains("e")) {
                        llOptionE.setBackgroundResource(background);
                        tvOptionE.setTypeface(getAnswerTypeface(question.getOptionE()));
                        androidx.core.view.OptionColors.apply(tvOptionE, answerColor, tvOptionELabel, blackTypeface, answerColor);
                        llOptionE.setSelected(true);
                        tvOptionEStatus.setText(statusText);
                        tvOptionEStatus.setVisibility(View.VISIBLE);
                    }
                    llOptionA.setOnClickListener(null);
                    llOptionB.setOnClickListener(null);
                    llOptionC.setOnClickListener(null);
                    llOptionD.setOnClickListener(null);
                    llOptionE.setOnClickListener(null);
                } else if (type == 3) {
                    int background;
                    // Free-text answers match after trimming and ignoring case, so " Paris "
                    // equals "paris".
                    if (answer.trim().equalsIgnoreCase(question.getCorrectAnswer().trim())) {
                        question.setScore(Double.parseDouble(question.getMarksCorrect()));
                        if (question.getStatus() != 5 && question.getStatus() != 55) {
                            question.setStatus(5);
                        }
                        background = DrawableResources.green_border;
                    } else {
                        question.setScore(0 - Double.parseDouble(question.getMarksIncorrect()));
                        background = DrawableResources.button_rounded_corner_red;
                        if (question.getStatus() != 5 && question.getStatus() != 55) {
                            question.setStatus(55);
                        }
                    }
                    etAnswer.setBackgroundResource(background);
                    etAnswer.setEnabled(false);
                    etAnswer.setFocusable(false);
                } else if (type == 4) {
                    String correctText = question.getCorrectAnswer();
                    // Answers are compared as doubles, so "2.50" equals "2.5"; a non-numeric
                    // string counts as 0.0.
                    double correctValue = CommonUtil.Companion.isNumeric(correctText) ? Double.parseDouble(question.getCorrectAnswer()) : 0.0d;
                    int background;
                    if ((CommonUtil.Companion.isNumeric(answer) ? Double.parseDouble(answer) : 0.0d) == correctValue) {
                        question.setScore(Double.parseDouble(question.getMarksCorrect()));
                        if (question.getStatus() != 5 && question.getStatus() != 55) {
                            question.setStatus(5);
                        }
                        background = DrawableResources.green_border;
                    } else {
                        question.setScore(0 - Double.parseDouble(question.getMarksIncorrect()));
                        background = DrawableResources.button_rounded_corner_red;
                        if (question.getStatus() != 5 && question.getStatus() != 55) {
                            question.setStatus(55);
                        }
                    }
                    etAnswer.setBackgroundResource(background);
                    etAnswer.setEnabled(false);
                    etAnswer.setFocusable(false);
                } else if (type == 5) {
                    // The correct answer is "min,max" or a single number, and the range is
                    // inclusive. For example, "10,20" accepts 10, 15 and 20, while "7" sets both
                    // ends to 7.
                    String[] splitRange5 = question.getCorrectAnswer().split(",");
                    String minText = splitRange5[0];
                    double min5 = CommonUtil.Companion.isNumeric(minText) ? Double.parseDouble(splitRange5[0]) : 0.0d;
                    double max5 = splitRange5.length > 1 && CommonUtil.Companion.isNumeric(splitRange5[1]) ? Double.parseDouble(splitRange5[1]) : min5;
                    double userValue;
                    if (CommonUtil.Companion.isNumeric(answer)) {
                        userValue = Double.parseDouble(answer);
                    } else {
                        userValue = 0.0d;
                    }
                    int background;
                    if (min5 <= userValue && userValue <= max5) {
                        question.setScore(Double.parseDouble(question.getMarksCorrect()));
                        if (question.getStatus() != 5 && question.getStatus() != 55) {
                            question.setStatus(5);
                        }
                        background = DrawableResources.green_border;
                    } else {
                        question.setScore(0 - Double.parseDouble(question.getMarksIncorrect()));
                        background = DrawableResources.button_rounded_corner_red;
                        if (question.getStatus() != 5 && question.getStatus() != 55) {
                            question.setStatus(55);
                        }
                    }
                    etAnswer.setBackgroundResource(background);
                    etAnswer.setEnabled(false);
                    etAnswer.setFocusable(false);
                }

                // The solution HTML was already loaded earlier in this method; this step only
                // reveals it.
                if (!TextUtils.isEmpty(question.getSolution())) {
                    llSolution.setVisibility(View.VISIBLE);
                    String html = question.getSolution().replace("<img ", "<img style=\"max-width: 100%\" ")
                            .replaceAll("\"", "\"");
                    if (wvSolution != null) {
                        buildHtml(html, true);
                        wvSolution.setVisibility(View.VISIBLE);
                        tvReportQues.setVisibility(View.VISIBLE);
                        // A scroll runnable for this page's scroll view and question layout is
                        // posted 600 ms after the solution becomes visible.
                        handler.postDelayed(new SolutionScrollRunnable(scrollView, llQuestionLayout), 600L);
                    } else {
                        tvSolution.setVisibility(View.VISIBLE);
                    }
                } else {
                    llSolution.setVisibility(View.GONE);
                }
                if (isTest) {
                    tvReportQues.setVisibility(View.VISIBLE);
                }
                // Levels 1 to 3 get an icon. Any other non-zero level shows its text with no icon
                // set, and level 0 hides the view.
                if (showDifficulty && question.getDifficultyLevel() != 0) {
                    tvDifficultyLevel.setVisibility(View.VISIBLE);
                    tvDifficultyLevel.setText(CommonUtil.Companion.getDifficultyLevelText(question.getDifficultyLevel()));
                    switch (question.getDifficultyLevel()) {
                        case 1:
                            tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_easy, 0, 0, 0);
                            break;
                        case 2:
                            tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_medium, 0, 0, 0);
                            break;
                        case 3:
                            tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_hard, 0, 0, 0);
                            break;
                    }
                } else {
                    tvDifficultyLevel.setVisibility(View.GONE);
                }
            }
        } else if (!TextUtils.isEmpty(question.getPreviousAnswer())) {
            String previous = question.getPreviousAnswer();
            // "n" in either case means no previous answer, so nothing is marked.
            if (previous != null && !previous.equalsIgnoreCase("n")) {
                if (previous.contains("A") || previous.contains("a")) {
                    tvOptionA.setTypeface(getAnswerTypeface(question.getOptionA()));
                    tvOptionALabel.setTypeface(blackTypeface);
                    androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionALabel, llOptionA, true);
                }
                if (previous.contains("B") || previous.contains("b")) {
                    tvOptionB.setTypeface(getAnswerTypeface(question.getOptionB()));
                    tvOptionBLabel.setTypeface(blackTypeface);
                    androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionBLabel, llOptionB, true);
                }
                if (previous.contains("C") || previous.contains("c")) {
                    tvOptionC.setTypeface(getAnswerTypeface(question.getOptionC()));
                    tvOptionCLabel.setTypeface(blackTypeface);
                    androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionCLabel, llOptionC, true);
                }
                if (previous.contains("D") || previous.contains("d")) {
                    tvOptionD.setTypeface(getAnswerTypeface(question.getOptionD()));
                    tvOptionDLabel.setTypeface(blackTypeface);
                    androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionDLabel, llOptionD, true);
                }
                if (previous.contains("E") || previous.contains("e")) {
                    tvOptionE.setTypeface(getAnswerTypeface(question.getOptionE()));
                    tvOptionELabel.setTypeface(blackTypeface);
                    androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionELabel, llOptionE, true);
                }
                // Restored text answers are also locked: the field is disabled and made
                // unfocusable.
                if (!previous.trim().isEmpty() && answerType[0] >= 3) {
                    etAnswer.setText(previous);
                    etAnswer.setSelection(previous.length());
                    etAnswer.setEnabled(false);
                    etAnswer.setFocusable(false);
                }
            }
            // For any non-empty previous answer, including "n", a type 1 question in
            // showDifficulty mode runs the check listener at once. That is why the listener is
            // attached before this point.
            if (isTypeOne[0] && showDifficulty) {
                btnCheck.performClick();
            }
        }


        model.set(position, question);


        // Without showDifficulty or isPractice, the page uses only the one-time buttons. Otherwise
        // discussion is hidden, single-choice pages get no check button, and the practice buttons
        // appear once an answer is selected.
        if (!showDifficulty && !showLocked) {
            btnCheck.setVisibility(View.GONE);
            llPracticeButtonLayout.setVisibility(View.GONE);
            llOneTimeButtonLayout.setVisibility(View.VISIBLE);
        } else {
            tvDiscuss.setVisibility(View.GONE);
            if (isTypeOne[0]) {
                btnCheck.setVisibility(View.GONE);
            } else {
                btnCheck.setVisibility(View.VISIBLE);
            }

            // A one-character answer is shown in lower case, so "B" displays as "b"; longer
            // answers keep their case.
            if (!TextUtils.isEmpty(question.getCorrectAnswer()) && question.getCorrectAnswer().length() == 1) {
                tvCorrectAnswer_.setText(question.getCorrectAnswer().toLowerCase());
            } else {
                tvCorrectAnswer_.setText(question.getCorrectAnswer());
            }

            if (!TextUtils.isEmpty(question.getSelectedAnswer())) {
                llPracticeButtonLayout.setVisibility(View.VISIBLE);
                llOneTimeButtonLayout.setVisibility(View.GONE);
            } else {
                llPracticeButtonLayout.setVisibility(View.GONE);
                llOneTimeButtonLayout.setVisibility(View.VISIBLE);
            }
        }

        // The submit card appears only on the last page and never in test mode; in showDifficulty
        // mode it appears only while isLastQuestionPending is set. A view event is logged each
        // time this page is built with the card.
        if (!isTest && position == getCount() - 1 && (!showDifficulty || isLastQuestionPending)) {
            cvSubmit.setVisibility(View.VISIBLE);
            analytics.logEvent("TestScr_submit_btn_view", null);
            // A tap vibrates for 70 ms, logs the click and forwards to the navigation listener if
            // one is set.
            cvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(70L);
                    analytics.logEvent("TestScr_submit_btn_click", null);

                    if (navigationListener != null) {
                        navigationListener.onSubmit();
                    }
                }
            });
        } else {
            cvSubmit.setVisibility(View.GONE);
        }

        // The returned object is the page view itself, which is why isViewFromObject() compares by identity.
        container.addView(currentView);
        // startCountdown and showAnsweredState find a page through this map by position. A page is
        // reachable there only after instantiateItem() has built it.
        inflatedViews.append(position, currentView);
        return currentView;
    }

    /**
     * Wraps a body fragment in a full HTML page whose stylesheet forces the pure_black colour on
     * text and a single background colour on p, body and all elements. toLight picks
     * screen_bg_white, and otherwise course_card is used. Colours are written as the hex of their
     * RGB part, like textColor in instantiateItem().
     */
    public final String buildHtml(String html, boolean toLight) {
        return ("<html><style type=\"text/css\">@font-face {\n" +
                "    font-family: MyFont;\n" +
                "    src: url(\"file:///android_asset/fonts/lato_regular.ttf\")\n" +
                "} p {\n" +
                "background-color: #" + Integer.toHexString(ContextCompat.getColor(activity, toLight ? ColorResources.screen_bg_white : ColorResources.course_card) & 16777215) + " !important;" +
                "} * ,body {" +
                "color: #" + Integer.toHexString(ContextCompat.getColor(activity, ColorResources.pure_black) & 16777215) + " !important;" +
                " background-color: #" + Integer.toHexString(ContextCompat.getColor(activity, toLight ? ColorResources.screen_bg_white : ColorResources.course_card) & 16777215) + " !important;" +
                "}," +
                "li span { color:#" + Integer.toHexString(ContextCompat.getColor(activity, ColorResources.pure_black) & 16777215) + " !important; } </style><body>" +
                html +
                "</body></html>").replace("#0;", "#000;");
    }

    /**
     * Returns the bold face for a chosen or correct option: roboto bold when the HTML contains
     * <sub>, and lato bold otherwise, including for null or empty text.
     */
    public final Typeface getAnswerTypeface(String val) {
        if (!TextUtils.isEmpty(val)) {


            if (val.contains("<sub>")) {
                return robotoBoldTypeface;
            }
        }
        return boldTypeface;
    }

    /**
     * Starts this position's timer only if its page has been built and has a timer view; otherwise
     * it returns without doing anything. timeSeconds is a whole number of seconds as text, and
     * null or "0" hides the timer and records lastTimeLimit as "0".
     */
    public final void startCountdown(int position, String timeSeconds) {
        final View view = this.inflatedViews.get(position);
        if (view == null || view.findViewById(ActionIds.tvCountDownTimer) == null) {
            return;
        }

        TextView tvCountDownTimer = view.findViewById(ActionIds.tvCountDownTimer);
        if (timeSeconds == null || timeSeconds.equalsIgnoreCase("0")) {
            tvCountDownTimer.setVisibility(View.GONE);
            this.lastTimeLimit = "0";
            return;
        }

        tvCountDownTimer.setVisibility(View.VISIBLE);
        // Integer.parseInt() throws NumberFormatException for text such as "1.5" or "".
        final int seconds = Integer.parseInt(timeSeconds);
        // A question shown again goes on from the time it had left; one that ran out stays finished.
        long left = timeLeft.get(position, seconds * 1000L);
        // A stored 0 means time has already run out, so the page goes straight to its answered
        // state, the streak resets, and no timer starts. By contrast, "90" with nothing stored
        // starts at 90000 ms.
        if (left == 0) {
            finishPosition(position, true);
            return;
        }
        this.countDownTimer = new QuestionCountDownTimer(this, left, tvCountDownTimer, position).start();
        // The marks labels are hidden while a timer runs.
        view.findViewById(ActionIds.tvMarksForCorrect).setVisibility(View.GONE);
        view.findViewById(ActionIds.tvMarksForIncorrect).setVisibility(View.GONE);
    }

    /**
     * Shows the answer key on an already-built page. The position must have a view in
     * inflatedViews, because a null lookup would fail at the first findViewById. An unanswered
     * type 2 question marks no pick.
     */
    public final void showAnsweredState(int position) {
        View view = this.inflatedViews.get(position);
        IncorrectQuestion question = this.questions.get(position);
        TextView tvOptionA = view.findViewById(ActionIds.tvOptionA);
        TextView tvOptionB = view.findViewById(ActionIds.tvOptionB);
        TextView tvOptionC = view.findViewById(ActionIds.tvOptionC);
        TextView tvOptionD = view.findViewById(ActionIds.tvOptionD);
        TextView tvOptionE = view.findViewById(ActionIds.tvOptionE);
        LinearLayout llMain = view.findViewById(ActionIds.llMain);
        TextView tvmarked = view.findViewById(ActionIds.tvmarked);
        LinearLayout llMain2 = view.findViewById(ActionIds.llMain);
        TextView tvOptionALabel = view.findViewById(ActionIds.tvOptionALabel);
        TextView tvOptionBLabel = view.findViewById(ActionIds.tvOptionBLabel);
        TextView tvOptionCLabel = view.findViewById(ActionIds.tvOptionCLabel);
        TextView tvOptionDLabel = view.findViewById(ActionIds.tvOptionDLabel);
        TextView tvOptionELabel = view.findViewById(ActionIds.tvOptionELabel);
        TextView tvOptionAStatus = view.findViewById(ActionIds.tvOptionAStatus);
        TextView tvOptionBStatus = view.findViewById(ActionIds.tvOptionBStatus);
        TextView tvOptionCStatus = view.findViewById(ActionIds.tvOptionCStatus);
        TextView tvOptionDStatus = view.findViewById(ActionIds.tvOptionDStatus);
        TextView tvOptionEStatus = view.findViewById(ActionIds.tvOptionEStatus);
        TextView tvSolution = view.findViewById(ActionIds.tvSolution);
        WebView wvSolution = view.findViewById(ActionIds.wvSolution);
        TextView tvDifficultyLevel = view.findViewById(ActionIds.tvDifficultyLevel);
        // Overwrites the shared submitButton with this page's view.
        this.submitButton = view.findViewById(ActionIds.tvSubmit);
        TapAwareLinearLayout llOptionA = view.findViewById(ActionIds.llOptionALayout);
        TapAwareLinearLayout llOptionB = view.findViewById(ActionIds.llOptionBLayout);
        TapAwareLinearLayout llOptionC = view.findViewById(ActionIds.llOptionCLayout);
        TapAwareLinearLayout llOptionD = view.findViewById(ActionIds.llOptionDLayout);
        TapAwareLinearLayout llOptionE = view.findViewById(ActionIds.llOptionELayout);
        LinearLayout llSolution = view.findViewById(ActionIds.llSolution);
        LinearLayout llAnswer = view.findViewById(ActionIds.llAnswer);
        LinearLayout llOneTimeButtonLayout = view.findViewById(ActionIds.llOneTimeButtonLayout);
        LinearLayout llPracticeButtonLayout = view.findViewById(ActionIds.llPracticeButtonLayout);
        TextView btnCheck = view.findViewById(ActionIds.btnCheck);
        NestedScrollView scrollView = view.findViewById(ActionIds.scrollView);
        LinearLayout llQuestionLayout = view.findViewById(ActionIds.llQuestionLayout);
        TextView tvReportQues = view.findViewById(ActionIds.tvReportQues);
        final int[] optionBackground = {position};
        if (this.isTestMode) {
            tvReportQues.setVisibility(View.VISIBLE);
        }
        // Zoom is enabled with pinch gestures but without on-screen controls.
        if (!TextUtils.isEmpty(question.getSolution())) {
            llSolution.setVisibility(View.VISIBLE);
            if (wvSolution != null) {
                WebSettings settings = wvSolution.getSettings();
                settings.setSupportZoom(true);
                wvSolution.getSettings().setBuiltInZoomControls(true);
                wvSolution.getSettings().setDisplayZoomControls(false);
                wvSolution.setVisibility(View.VISIBLE);
                tvReportQues.setVisibility(View.VISIBLE);
            } else {
                tvSolution.setVisibility(View.VISIBLE);
            }
        } else {
            llSolution.setVisibility(View.GONE);
        }
        // Every question shown this way is recorded in wrongAnswers if it is absent, whatever its
        // status.
        String questionId = question.getQuestionId();
        if (!this.wrongAnswers.containsKey(questionId)) {
            this.wrongAnswers.put(question.getQuestionId(), question);
        }
        // As in the scoring branch, the page switches to the practice buttons and shows the answer
        // row for types other than 1.
        btnCheck.setVisibility(View.GONE);
        llPracticeButtonLayout.setVisibility(View.VISIBLE);
        llOneTimeButtonLayout.setVisibility(View.GONE);
        int type = question.getQuestionType();
        if (type != 1) {
            llAnswer.setVisibility(View.VISIBLE);
        }
        if (navigationListener != null) {
            navigationListener.onQuestionBound();
        }
        int green = greenColor;
        // Types 1 and 2 highlight every correct letter in green, matched in either case; types 3
        // to 5 get no option highlighting here.
        if (type == 1 || type == 2) {
            // Highlight the correct options
            optionBackground[0] = DrawableResources.green_border;
            String correct = question.getCorrectAnswer();
            if (correct.contains("A") || correct.contains("a")) {
                llOptionA.setBackgroundResource(optionBackground[0]);
                tvOptionA.setTypeface(getAnswerTypeface(question.getOptionA()));
                androidx.core.view.OptionColors.apply(tvOptionA, green, tvOptionALabel, blackTypeface, green);
                llOptionA.setSelected(true);
                tvOptionAStatus.setText(StringResources.correct_answer_without_emoji);
                tvOptionAStatus.setVisibility(View.VISIBLE);
            }
            if (correct.contains("B") || correct.contains("b")) {
                llOptionB.setBackgroundResource(optionBackground[0]);
                tvOptionB.setTypeface(getAnswerTypeface(question.getOptionB()));
                androidx.core.view.OptionColors.apply(tvOptionB, green, tvOptionBLabel, blackTypeface, green);
                llOptionB.setSelected(true);
                tvOptionBStatus.setText(StringResources.correct_answer_without_emoji);
                tvOptionBStatus.setVisibility(View.VISIBLE);
            }
            if (correct.contains("C") || correct.contains("c")) {
                llOptionC.setBackgroundResource(optionBackground[0]);
                tvOptionC.setTypeface(getAnswerTypeface(question.getOptionC()));
                androidx.core.view.OptionColors.apply(tvOptionC, green, tvOptionCLabel, blackTypeface, green);
                llOptionC.setSelected(true);
                tvOptionCStatus.setText(StringResources.correct_answer_without_emoji);
                tvOptionCStatus.setVisibility(View.VISIBLE);
            }
            if (correct.contains("D") || correct.contains("d")) {
                llOptionD.setBackgroundResource(optionBackground[0]);
                tvOptionD.setTypeface(getAnswerTypeface(question.getOptionD()));
                androidx.core.view.OptionColors.apply(tvOptionD, green, tvOptionDLabel, blackTypeface, green);
                llOptionD.setSelected(true);
                tvOptionDStatus.setText(StringResources.correct_answer_without_emoji);
                tvOptionDStatus.setVisibility(View.VISIBLE);
            }
            if (correct.contains("E") || correct.contains("e")) {
                llOptionE.setBackgroundResource(optionBackground[0]);
                tvOptionE.setTypeface(getAnswerTypeface(question.getOptionE()));
                androidx.core.view.OptionColors.apply(tvOptionE, green, tvOptionELabel, blackTypeface, green);
                llOptionE.setSelected(true);
                tvOptionEStatus.setText(StringResources.correct_answer_without_emoji);
                tvOptionEStatus.setVisibility(View.VISIBLE);
            }
        }
        if (type == 2) {
            // Mark the options the user selected
            String selected = question.getSelectedAnswer() == null ? "" : question.getSelectedAnswer();
            Activity activity = this.activity;
            if (selected.contains("A") || selected.contains("a")) {
                tvOptionA.setTypeface(getAnswerTypeface(question.getOptionA()));
                tvOptionALabel.setTypeface(blackTypeface);
                androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionALabel, llOptionA, true);
            }
            if (selected.contains("B") || selected.contains("b")) {
                tvOptionB.setTypeface(getAnswerTypeface(question.getOptionB()));
                tvOptionBLabel.setTypeface(blackTypeface);
                androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionBLabel, llOptionB, true);
            }
            if (selected.contains("C") || selected.contains("c")) {
                tvOptionC.setTypeface(getAnswerTypeface(question.getOptionC()));
                tvOptionCLabel.setTypeface(blackTypeface);
                androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionCLabel, llOptionC, true);
            }
            if (selected.contains("D") || selected.contains("d")) {
                tvOptionD.setTypeface(getAnswerTypeface(question.getOptionD()));
                tvOptionDLabel.setTypeface(blackTypeface);
                androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionDLabel, llOptionD, true);
            }
            if (selected.contains("E") || selected.contains("e")) {
                tvOptionE.setTypeface(getAnswerTypeface(question.getOptionE()));
                tvOptionELabel.setTypeface(blackTypeface);
                androidx.appcompat.app.TestPageHelpers.markOption(activity, ColorResources.pure_black, tvOptionELabel, llOptionE, true);
            }
            llOptionA.setOnClickListener(null);
            llOptionB.setOnClickListener(null);
            llOptionC.setOnClickListener(null);
            llOptionD.setOnClickListener(null);
            llOptionE.setOnClickListener(null);
        }
        if (this.showDifficulty && question.getDifficultyLevel() != 0) {
            tvDifficultyLevel.setVisibility(View.VISIBLE);
            tvDifficultyLevel.setText(CommonUtil.Companion.getDifficultyLevelText(question.getDifficultyLevel()));
            switch (question.getDifficultyLevel()) {
                case 1:
                    tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_easy, 0, 0, 0);
                    break;
                case 2:
                    tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_medium, 0, 0, 0);
                    break;
                case 3:
                    tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources.ic_level_hard, 0, 0, 0);
                    break;
            }
        } else {
            tvDifficultyLevel.setVisibility(View.GONE);
        }
        // Option taps are cleared for every type, not only type 2, so the answered page cannot be
        // changed.
        llOptionA.setOnClickListener(null);
        llOptionB.setOnClickListener(null);
        llOptionC.setOnClickListener(null);
        llOptionD.setOnClickListener(null);
        llOptionE.setOnClickListener(null);
        // The main layout fades in over 400 ms, and a scroll runnable follows after 1000 ms.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(llMain2, "alpha", new float[]{0.0f, 1.0f});
        fadeIn.setDuration(400L);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(fadeIn);
        set.start();
        handler.postDelayed(new AnsweredScrollRunnable(scrollView, llQuestionLayout), 1000L);
    }

    /**
     * Shows the answer key only when showAnswer is true, and resets the streak either way. Passing
     * true requires a built page at that position, because showAnsweredState() looks it up in
     * inflatedViews.
     */
    public final void finishPosition(int position, boolean showAnswer) {
        if (showAnswer) {
            showAnsweredState(position);
        }
        this.streakCount = 0;
    }

}
