/*
 * Turns one inflated layout tree into a holder of typed view references, so callers reach views
 * through final fields. The static inflate inflates LayoutIds.fragment_quiz_score without
 * attaching it. It then resolves every required view by its ActionIds constant in one fixed order,
 * against either the root or an included subtree. Children of included subtrees are gathered first
 * and wrapped in nested binding objects that are kept as fields. The constructor only stores what
 * inflate hands it, and getRoot returns the stored root. If any lookup returns null, inflate stops
 * there and throws a NullPointerException naming that resource.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.compose.foundation.text.e0;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ActionIds;
import com.valmerix.LayoutIds;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds no state besides final fields set once in the constructor, so an instance never changes
 * which views it points to; a fresh tree needs a fresh instance from inflate.
 */
public final class FragmentQuizScoreBinding implements ViewBinding {
  /**
   * The root of the whole tree, also returned by getRoot. inflate casts the inflated view to
   * RelativeLayout in its final return, so that cast runs only after every lookup has succeeded.
   * If the layout's top element is another type, it fails with a ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Filled from the view found under ActionIds.LLattemptInst, whose spelling differs from this
   * field's name.
   */
  @NonNull
  public final RelativeLayout llAttemptInstructions;

  /**
   * Built inside inflate with the view found under ActionIds.barChart as the container, while the
   * BarChart itself is found under ActionIds.accuracyChart. The field is named after the binding,
   * so do not expect the container's ID to match it.
   */
  @NonNull
  public final AccuracyChartBinding accuracyChart;

  @NonNull
  public final CardView cvAnalysis;

  @NonNull
  public final CardView cvChallenge;

  @NonNull
  public final CardView cvIncorrectQuestionsTest;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivAccuracy;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final ImageView ivAttemptPerc;

  @NonNull
  public final RoundedImageView ivCourseImage;

  @NonNull
  public final ImageView ivPercentage;

  @NonNull
  public final ImageView ivPercentile;

  @NonNull
  public final ImageView ivRankImage;

  @NonNull
  public final ImageView ivSuggestionIcon;

  @NonNull
  public final ImageView ivTimeTaken;

  @NonNull
  public final ImageView ivWatermark;

  /**
   * Wraps the subtree found under ActionIds.lLearnEarnBanner, obtained through
   * LearnEarnBannerBinding.bind rather than through a constructor call in this class.
   */
  @NonNull
  public final LearnEarnBannerBinding learnEarnBanner;

  /**
   * upNext1, upNext2 and next3 all have the type UpNextBinding and come from ActionIds.lUpNext1,
   * ActionIds.lUpNext2 and ActionIds.llNext3. Since the compiler cannot tell them apart, their
   * positions in the constructor call are the only thing keeping each field on its own subtree.
   */
  @NonNull
  public final UpNextBinding upNext1;

  @NonNull
  public final UpNextBinding upNext2;

  /**
   * Holds a ChartLayoutBinding, not a chart widget. inflate builds it by calling the
   * ChartLayoutBinding constructor with the ConstraintLayout root of the ActionIds.lineChart
   * subtree, its LineChart and a plain View. rating below has the same type but is obtained
   * through ChartLayoutBinding.bind.
   */
  @NonNull
  public final ChartLayoutBinding lineChart;

  @NonNull
  public final LinearLayout llAttemptAgain;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Built from the LinearLayout found under ActionIds.llComparison and eighteen text views inside
   * it. There are three text views, suffixed Avg, Topper and You, for each of accuracy, correct,
   * incorrect, marks, time per question and unanswered.
   */
  @NonNull
  public final ComparisonBinding comparison;

  @NonNull
  public final ConstraintLayout llContinueLearning;

  /**
   * Comes from CorrectAnswerBinding.bind applied to the view under ActionIds.llCorrectAnswer; none
   * of that subtree's children are resolved in this class.
   */
  @NonNull
  public final CorrectAnswerBinding correctAnswer;

  /**
   * Built from the LinearLayout under ActionIds.llEasyMedium with three ConstraintLayouts, three
   * LinearProgressIndicator widgets and six text views. All of these must be non-null before the
   * binding object is created.
   */
  @NonNull
  public final EasyMediumBinding easyMedium;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llFriendLeaderBoard;

  @NonNull
  public final LinearLayout llLeaderBoard;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final UpNextBinding next3;

  @NonNull
  public final ConstraintLayout llPremiumPrice;

  /**
   * Built from the ConstraintLayout under ActionIds.llScholarship and its ImageView ivScolar.
   * inflate also requires the two heading text views in that subtree to exist before building it.
   */
  @NonNull
  public final ScholarshipBinding scholarship;

  @NonNull
  public final LinearLayout llViewDetailedAnalysis;

  @NonNull
  public final NestedScrollView mScroll;

  /**
   * Built from the ConstraintLayout under ActionIds.marksScored, holding its ProgressBar and six
   * text views. The lookups for that subtree use marksScored as the container, not rootView.
   */
  @NonNull
  public final MarksScoredBinding marksScored;

  @NonNull
  public final PlaceholderBinding placeholder;

  /**
   * A BindDialogBinding built from the ConstraintLayout under ActionIds.practiceIncorrect, its
   * ImageView ivTarget and its attempt text view.
   */
  @NonNull
  public final BindDialogBinding practiceIncorrect;

  /**
   * Same type as lineChart, but obtained with ChartLayoutBinding.bind on the view under
   * ActionIds.rating, so its children are not resolved in this class.
   */
  @NonNull
  public final ChartLayoutBinding rating;

  /**
   * Taken from the view under ActionIds.reattempt_test, whose spelling uses an underscore, unlike
   * the field name.
   */
  @NonNull
  public final ReattemptTestBinding reattemptTest;

  /**
   * reattemptTest1 and reattemptTest2 share the type ReattemptTestItemBinding and come from
   * ActionIds.reattemptTest1 and ActionIds.reattemptTest2. Swapping them in the constructor call
   * would compile and silently exchange the two.
   */
  @NonNull
  public final ReattemptTestItemBinding reattemptTest1;

  @NonNull
  public final ReattemptTestItemBinding reattemptTest2;

  @NonNull
  public final RadioGroup rgRating;

  @NonNull
  public final RelativeLayout rlAccuracy;

  @NonNull
  public final RelativeLayout rlPercentage;

  @NonNull
  public final RelativeLayout rlPercentile;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final RelativeLayout rlTimeTaken;

  /**
   * This and the two RecyclerView fields below are only resolved and stored here. Nothing in this
   * class sets an adapter or layout manager on them, so callers must supply both before they show
   * anything.
   */
  @NonNull
  public final RecyclerView rvFriendLeaderBoard;

  @NonNull
  public final RecyclerView rvLeaderBoard;

  @NonNull
  public final RecyclerView rvSections;

  /**
   * A SeekBarBinding built from the ConstraintLayout under ActionIds.seekBar. The SeekBar widget
   * inside it is found under ActionIds.seekbar, an ID that differs from the container's only in
   * letter case.
   */
  @NonNull
  public final SeekBarBinding seekBar;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final StarRatingBinding starRating;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAttemptPerc;

  @NonNull
  public final TextView tvAverageAccuracy;

  @NonNull
  public final TextView tvAverageAttemptPerc;

  @NonNull
  public final TextView tvAveragePercentage;

  @NonNull
  public final TextView tvAveragePercentile;

  @NonNull
  public final TextView tvAverageTimeTaken;

  @NonNull
  public final TextView tvCorrectPercentage;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvIncorrectPercentage;

  /**
   * Filled from the local tvMarksvsRank, found under ActionIds.tvMarksvsRank. The field's spelling
   * differs from both only in the case of one letter.
   */
  @NonNull
  public final TextView tvMarksVsRank;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPercentile;

  @NonNull
  public final TextView tvPmonthPrice;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSections;

  @NonNull
  public final TextView tvShareScore;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSuggestionHeader;

  @NonNull
  public final TextView tvSuggestionText;

  @NonNull
  public final TextView tvTimeTaken;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvUnattemptedPercentage;

  @NonNull
  public final TextView tvViewSolution;

  /**
   * Built from the ConstraintLayout under ActionIds.unlockAnswers and its text view under
   * ActionIds.tvUnlockReattempt. inflate also requires two more text views in that subtree before
   * creating it.
   */
  @NonNull
  public final UnlockAnswersBinding unlockAnswers;

  public FragmentQuizScoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivInfo,
      @NonNull RelativeLayout llAttemptInstructions, @NonNull AccuracyChartBinding accuracyChart,
      @NonNull CardView cvAnalysis, @NonNull CardView cvChallenge,
      @NonNull CardView cvIncorrectQuestionsTest, @NonNull View emptySpace, @NonNull EditText etComment,
      @NonNull ImageView ivAccuracy, @NonNull ImageView ivAdImage, @NonNull ImageView ivAttemptPerc,
      @NonNull RoundedImageView ivCourseImage, @NonNull ImageView ivPercentage,
      @NonNull ImageView ivPercentile, @NonNull ImageView ivRankImage,
      @NonNull ImageView ivSuggestionIcon, @NonNull ImageView ivTimeTaken,
      @NonNull ImageView ivWatermark, @NonNull LearnEarnBannerBinding learnEarnBanner,
      @NonNull UpNextBinding upNext1, @NonNull UpNextBinding upNext2,
      @NonNull ChartLayoutBinding lineChart, @NonNull LinearLayout llAttemptAgain,
      @NonNull LinearLayout llComment, @NonNull ComparisonBinding comparison,
      @NonNull ConstraintLayout llContinueLearning, @NonNull CorrectAnswerBinding correctAnswer,
      @NonNull EasyMediumBinding easyMedium, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llFriendLeaderBoard, @NonNull LinearLayout llLeaderBoard,
      @NonNull LinearLayout llMainLayout, @NonNull UpNextBinding next3,
      @NonNull ConstraintLayout llPremiumPrice, @NonNull ScholarshipBinding scholarship,
      @NonNull LinearLayout llViewDetailedAnalysis, @NonNull NestedScrollView mScroll,
      @NonNull MarksScoredBinding marksScored, @NonNull PlaceholderBinding placeholder,
      @NonNull BindDialogBinding practiceIncorrect, @NonNull ChartLayoutBinding rating,
      @NonNull ReattemptTestBinding reattemptTest, @NonNull ReattemptTestItemBinding reattemptTest1,
      @NonNull ReattemptTestItemBinding reattemptTest2, @NonNull RadioGroup rgRating,
      @NonNull RelativeLayout rlAccuracy, @NonNull RelativeLayout rlPercentage,
      @NonNull RelativeLayout rlPercentile, @NonNull RelativeLayout rlRank,
      @NonNull RelativeLayout rlTimeTaken, @NonNull RecyclerView rvFriendLeaderBoard,
      @NonNull RecyclerView rvLeaderBoard, @NonNull RecyclerView rvSections,
      @NonNull SeekBarBinding seekBar, @NonNull View separator, @NonNull View separator1,
      @NonNull StarRatingBinding starRating, @NonNull TextView tvAccuracy,
      @NonNull TextView tvAnalysis, @NonNull TextView tvAttemptPerc,
      @NonNull TextView tvAverageAccuracy, @NonNull TextView tvAverageAttemptPerc,
      @NonNull TextView tvAveragePercentage, @NonNull TextView tvAveragePercentile,
      @NonNull TextView tvAverageTimeTaken, @NonNull TextView tvCorrectPercentage,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvIncorrectPercentage,
      @NonNull TextView tvMarksVsRank, @NonNull TextView tvPercentage,
      @NonNull TextView tvPercentile, @NonNull TextView tvPmonthPrice, @NonNull TextView tvRank,
      @NonNull TextView tvSections, @NonNull TextView tvShareScore, @NonNull TextView tvSubmit,
      @NonNull TextView tvSuggestionHeader, @NonNull TextView tvSuggestionText,
      @NonNull TextView tvTimeTaken, @NonNull TextView tvTitle, @NonNull TextView tvTotalScore,
      @NonNull TextView tvUnattemptedPercentage, @NonNull TextView tvViewSolution,
      @NonNull UnlockAnswersBinding unlockAnswers) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.llAttemptInstructions = llAttemptInstructions;
    this.accuracyChart = accuracyChart;
    this.cvAnalysis = cvAnalysis;
    this.cvChallenge = cvChallenge;
    this.cvIncorrectQuestionsTest = cvIncorrectQuestionsTest;
    this.emptySpace = emptySpace;
    this.etComment = etComment;
    this.ivAccuracy = ivAccuracy;
    this.ivAdImage = ivAdImage;
    this.ivAttemptPerc = ivAttemptPerc;
    this.ivCourseImage = ivCourseImage;
    this.ivPercentage = ivPercentage;
    this.ivPercentile = ivPercentile;
    this.ivRankImage = ivRankImage;
    this.ivSuggestionIcon = ivSuggestionIcon;
    this.ivTimeTaken = ivTimeTaken;
    this.ivWatermark = ivWatermark;
    this.learnEarnBanner = learnEarnBanner;
    this.upNext1 = upNext1;
    this.upNext2 = upNext2;
    this.lineChart = lineChart;
    this.llAttemptAgain = llAttemptAgain;
    this.llComment = llComment;
    this.comparison = comparison;
    this.llContinueLearning = llContinueLearning;
    this.correctAnswer = correctAnswer;
    this.easyMedium = easyMedium;
    this.llFeedback = llFeedback;
    this.llFriendLeaderBoard = llFriendLeaderBoard;
    this.llLeaderBoard = llLeaderBoard;
    this.llMainLayout = llMainLayout;
    this.next3 = next3;
    this.llPremiumPrice = llPremiumPrice;
    this.scholarship = scholarship;
    this.llViewDetailedAnalysis = llViewDetailedAnalysis;
    this.mScroll = mScroll;
    this.marksScored = marksScored;
    this.placeholder = placeholder;
    this.practiceIncorrect = practiceIncorrect;
    this.rating = rating;
    this.reattemptTest = reattemptTest;
    this.reattemptTest1 = reattemptTest1;
    this.reattemptTest2 = reattemptTest2;
    this.rgRating = rgRating;
    this.rlAccuracy = rlAccuracy;
    this.rlPercentage = rlPercentage;
    this.rlPercentile = rlPercentile;
    this.rlRank = rlRank;
    this.rlTimeTaken = rlTimeTaken;
    this.rvFriendLeaderBoard = rvFriendLeaderBoard;
    this.rvLeaderBoard = rvLeaderBoard;
    this.rvSections = rvSections;
    this.seekBar = seekBar;
    this.separator = separator;
    this.separator1 = separator1;
    this.starRating = starRating;
    this.tvAccuracy = tvAccuracy;
    this.tvAnalysis = tvAnalysis;
    this.tvAttemptPerc = tvAttemptPerc;
    this.tvAverageAccuracy = tvAverageAccuracy;
    this.tvAverageAttemptPerc = tvAverageAttemptPerc;
    this.tvAveragePercentage = tvAveragePercentage;
    this.tvAveragePercentile = tvAveragePercentile;
    this.tvAverageTimeTaken = tvAverageTimeTaken;
    this.tvCorrectPercentage = tvCorrectPercentage;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvIncorrectPercentage = tvIncorrectPercentage;
    this.tvMarksVsRank = tvMarksVsRank;
    this.tvPercentage = tvPercentage;
    this.tvPercentile = tvPercentile;
    this.tvPmonthPrice = tvPmonthPrice;
    this.tvRank = tvRank;
    this.tvSections = tvSections;
    this.tvShareScore = tvShareScore;
    this.tvSubmit = tvSubmit;
    this.tvSuggestionHeader = tvSuggestionHeader;
    this.tvSuggestionText = tvSuggestionText;
    this.tvTimeTaken = tvTimeTaken;
    this.tvTitle = tvTitle;
    this.tvTotalScore = tvTotalScore;
    this.tvUnattemptedPercentage = tvUnattemptedPercentage;
    this.tvViewSolution = tvViewSolution;
    this.unlockAnswers = unlockAnswers;
  }

  /**
   * Returns the same root stored at construction, typed as View to satisfy ViewBinding. Callers
   * that need it as a RelativeLayout can read the rootView field instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds all of its required views, throwing instead of returning null
   * when one is absent. parent may be null. Because attachToRoot is false, the new tree is never
   * added to parent here, and the caller must attach it. Besides the missing-view
   * NullPointerException, a view of the wrong class makes a cast throw ClassCastException at the
   * point where it is looked up.
   */
  @NonNull
  public static FragmentQuizScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new view detached. A non-null parent only supplies layout parameters
    // for the root, and the returned view is the layout's own root, not parent. With a null
    // parent, the root gets no parent-derived layout parameters.
    View rootView = inflater.inflate(LayoutIds.fragment_quiz_score, parent, false);
    // Every required view is looked up in turn; the first one missing ends the lookup
    // and its ID is reported.
    int id;
    // A labelled block replaces a chain of nested ifs. Any break jumps past the return at the
    // block's end straight to the throw below, so the throw runs only when a lookup failed, and id
    // still holds the ID of that lookup.
    missingId: {
      // id is reassigned before every lookup because, after a break, it is the only record of
      // which view was missing. A new lookup added without updating id would make the error name
      // the previous view. For example, if ivInfo is found but the lookup under
      // ActionIds.LLattemptInst yields null, id equals ActionIds.LLattemptInst when the throw
      // builds its message.
      id = ActionIds.IVinfo;
      // Each call takes the ID first and the container second, and the cast is applied to its
      // result. A view of an unexpected class therefore fails right here with ClassCastException
      // and never reaches the missing-view message.
      ImageView ivInfo = (ImageView) e0.k(id, rootView);
      if (ivInfo == null) {
        break missingId;
      }

      id = ActionIds.LLattemptInst;
      RelativeLayout llAttemptInstructions = (RelativeLayout) e0.k(id, rootView);
      if (llAttemptInstructions == null) {
        break missingId;
      }

      // The ID ActionIds.barChart yields the container of the accuracy chart subtree. It is kept
      // as a plain View until every child is found, and is cast to ConstraintLayout only when the
      // binding is built.
      id = ActionIds.barChart;
      View accuracyChart = e0.k(id, rootView);
      if (accuracyChart == null) {
        break missingId;
      }

      id = ActionIds.accuracyChart;
      // From here to the AccuracyChartBinding call, the container argument is accuracyChart rather
      // than rootView. ActionIds.tvAccuracy, ActionIds.tvAttempt, ActionIds.tvCorrect and
      // ActionIds.tvIncorrect are also paired with other containers later in this method, so each
      // ID must stay paired with its own container argument when lines are moved.
      BarChart accuracyBarChart = (BarChart) e0.k(id, accuracyChart);
      if (accuracyBarChart == null) {
        break missingId;
      }

      id = ActionIds.clFilters;
      ConstraintLayout chartClFilters = (ConstraintLayout) e0.k(id, accuracyChart);
      if (chartClFilters == null) {
        break missingId;
      }

      id = ActionIds.cvAccuracyChart;
      CardView chartCvAccuracyChart = (CardView) e0.k(id, accuracyChart);
      if (chartCvAccuracyChart == null) {
        break missingId;
      }

      id = ActionIds.tvAccuracy;
      TextView chartTvAccuracy = (TextView) e0.k(id, accuracyChart);
      if (chartTvAccuracy == null) {
        break missingId;
      }

      id = ActionIds.tvAttempt;
      TextView chartTvAttempt = (TextView) e0.k(id, accuracyChart);
      if (chartTvAttempt == null) {
        break missingId;
      }

      id = ActionIds.tvCorrect;
      TextView chartTvCorrect = (TextView) e0.k(id, accuracyChart);
      if (chartTvCorrect == null) {
        break missingId;
      }

      id = ActionIds.tvIncorrect;
      TextView chartTvIncorrect = (TextView) e0.k(id, accuracyChart);
      if (chartTvIncorrect == null) {
        break missingId;
      }

      id = ActionIds.tvLabel;
      TextView chartTvLabel = (TextView) e0.k(id, accuracyChart);
      if (chartTvLabel == null) {
        break missingId;
      }

      id = ActionIds.tvLabel1;
      TextView chartTvLabel1 = (TextView) e0.k(id, accuracyChart);
      if (chartTvLabel1 == null) {
        break missingId;
      }

      id = ActionIds.tvScore;
      TextView chartTvScore = (TextView) e0.k(id, accuracyChart);
      if (chartTvScore == null) {
        break missingId;
      }

      id = ActionIds.tvScoreComp;
      TextView chartTvScoreComp = (TextView) e0.k(id, accuracyChart);
      if (chartTvScoreComp == null) {
        break missingId;
      }

      id = ActionIds.tvTime;
      TextView chartTvTime = (TextView) e0.k(id, accuracyChart);
      if (chartTvTime == null) {
        break missingId;
      }
      // The container is cast to ConstraintLayout only here, after all its children were checked,
      // so a wrong container type surfaces as ClassCastException only when the subtree is
      // otherwise complete. The text views follow the order of their lookups above. Because nine
      // of them share the TextView type, reordering them would still compile.
      AccuracyChartBinding binding_accuracyChart = new AccuracyChartBinding(
          (ConstraintLayout) accuracyChart, accuracyBarChart, chartClFilters, chartTvAccuracy,
          chartTvAttempt, chartTvCorrect, chartTvIncorrect, chartTvLabel, chartTvLabel1,
          chartTvScore, chartTvScoreComp, chartTvTime);

      // With the chart subtree done, lookups return to rootView as the container.
      id = ActionIds.cvAnalysis;
      CardView cvAnalysis = (CardView) e0.k(id, rootView);
      if (cvAnalysis == null) {
        break missingId;
      }

      id = ActionIds.cvChallenge;
      CardView cvChallenge = (CardView) e0.k(id, rootView);
      if (cvChallenge == null) {
        break missingId;
      }

      id = ActionIds.cvIncorrectQuestionsTest;
      CardView cvIncorrectQuestionsTest = (CardView) e0.k(id, rootView);
      if (cvIncorrectQuestionsTest == null) {
        break missingId;
      }

      id = ActionIds.cvViewSolutions;
      CardView cvViewSolutions = (CardView) e0.k(id, rootView);
      if (cvViewSolutions == null) {
        break missingId;
      }

      // emptySpace, like the separators later on, is kept as a plain View. No cast applies, so
      // only a null result can fail it.
      id = ActionIds.emptySpace;
      View emptySpace = e0.k(id, rootView);
      if (emptySpace == null) {
        break missingId;
      }

      id = ActionIds.etComment;
      EditText etComment = (EditText) e0.k(id, rootView);
      if (etComment == null) {
        break missingId;
      }

      // Included subtrees such as this one are looked up as a plain View first. The null check has
      // to precede the bind call on the next line, so that a missing subtree is reported by its ID
      // and bind is never handed null.
      id = ActionIds.infinityOld;
      View infinityOld = e0.k(id, rootView);
      if (infinityOld == null) {
        break missingId;
      }
      InfinityOldBinding binding_infinityOld = InfinityOldBinding.bind(infinityOld);

      id = ActionIds.ivAccuracy;
      ImageView ivAccuracy = (ImageView) e0.k(id, rootView);
      if (ivAccuracy == null) {
        break missingId;
      }

      id = ActionIds.ivAdImage;
      ImageView ivAdImage = (ImageView) e0.k(id, rootView);
      if (ivAdImage == null) {
        break missingId;
      }

      id = ActionIds.ivAttemptPerc;
      ImageView ivAttemptPerc = (ImageView) e0.k(id, rootView);
      if (ivAttemptPerc == null) {
        break missingId;
      }

      // Cast to RoundedImageView from the third-party library rather than to ImageView, so the
      // layout must declare that class or a subclass of it.
      id = ActionIds.ivCourseImage;
      RoundedImageView ivCourseImage = (RoundedImageView) e0.k(id, rootView);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = ActionIds.ivPercentage;
      ImageView ivPercentage = (ImageView) e0.k(id, rootView);
      if (ivPercentage == null) {
        break missingId;
      }

      id = ActionIds.ivPercentile;
      ImageView ivPercentile = (ImageView) e0.k(id, rootView);
      if (ivPercentile == null) {
        break missingId;
      }

      id = ActionIds.ivRankImage;
      ImageView ivRankImage = (ImageView) e0.k(id, rootView);
      if (ivRankImage == null) {
        break missingId;
      }

      id = ActionIds.ivSuggestionIcon;
      ImageView ivSuggestionIcon = (ImageView) e0.k(id, rootView);
      if (ivSuggestionIcon == null) {
        break missingId;
      }

      id = ActionIds.ivTimeTaken;
      ImageView ivTimeTaken = (ImageView) e0.k(id, rootView);
      if (ivTimeTaken == null) {
        break missingId;
      }

      id = ActionIds.ivWatermark;
      ImageView ivWatermark = (ImageView) e0.k(id, rootView);
      if (ivWatermark == null) {
        break missingId;
      }

      // Same pattern as the included subtree above: lookup, null check, then
      // LearnEarnBannerBinding.bind on the non-null subtree.
      id = ActionIds.lLearnEarnBanner;
      View lLearnEarnBanner = e0.k(id, rootView);
      if (lLearnEarnBanner == null) {
        break missingId;
      }
      LearnEarnBannerBinding binding_lLearnEarnBanner = LearnEarnBannerBinding.bind(lLearnEarnBanner);

      // The two up-next subtrees have separate IDs and are bound in this order. binding_lUpNext1
      // and binding_lUpNext2 must reach the constructor in the same order to land in upNext1 and
      // upNext2.
      id = ActionIds.lUpNext1;
      View lUpNext1 = e0.k(id, rootView);
      if (lUpNext1 == null) {
        break missingId;
      }
      UpNextBinding binding_lUpNext1 = UpNextBinding.bind(lUpNext1);

      id = ActionIds.lUpNext2;
      View lUpNext2 = e0.k(id, rootView);
      if (lUpNext2 == null) {
        break missingId;
      }
      UpNextBinding binding_lUpNext2 = UpNextBinding.bind(lUpNext2);

      // Second chart subtree. Its container stays a plain View until the ChartLayoutBinding call
      // below casts it to ConstraintLayout.
      id = ActionIds.lineChart;
      View lineChart = e0.k(id, rootView);
      if (lineChart == null) {
        break missingId;
      }

      // ActionIds.cvAccuracyChart was already paired with accuracyChart as the container; here it
      // is paired with lineChart, and the two results are held in separate locals. Keep each ID
      // with its own container when editing.
      id = ActionIds.cvAccuracyChart;
      CardView lineCvAccuracyChart = (CardView) e0.k(id, lineChart);
      if (lineCvAccuracyChart == null) {
        break missingId;
      }

      // Cast to LineChart from the charting library, so this subtree's chart must be that type,
      // unlike the BarChart in the accuracy chart subtree.
      id = ActionIds.percentageChart;
      LineChart percentageChart = (LineChart) e0.k(id, lineChart);
      if (percentageChart == null) {
        break missingId;
      }

      id = ActionIds.tvMarksDistribution;
      TextView lineTvMarksDistribution = (TextView) e0.k(id, lineChart);
      if (lineTvMarksDistribution == null) {
        break missingId;
      }

      id = ActionIds.vvBarChart;
      View vvBarChart = e0.k(id, lineChart);
      if (vvBarChart == null) {
        break missingId;
      }
      // The binding receives the container as ConstraintLayout, the LineChart and the plain View
      // vvBarChart. The card and the marks-distribution text above must still be non-null for this
      // line to be reached.
      ChartLayoutBinding binding_lineChart = new ChartLayoutBinding((ConstraintLayout) lineChart,
          percentageChart, vvBarChart, 1);

      id = ActionIds.llAttemptAgain;
      LinearLayout llAttemptAgain = (LinearLayout) e0.k(id, rootView);
      if (llAttemptAgain == null) {
        break missingId;
      }

      id = ActionIds.llComment;
      LinearLayout llComment = (LinearLayout) e0.k(id, rootView);
      if (llComment == null) {
        break missingId;
      }

      // Start of the comparison subtree. The eighteen lookups that follow all pass llComparison as
      // the container, grouped as Avg, Topper and You for each measure.
      id = ActionIds.llComparison;
      View llComparison = e0.k(id, rootView);
      if (llComparison == null) {
        break missingId;
      }

      id = ActionIds.tvAccuracyAvg;
      TextView tvAccuracyAvg = (TextView) e0.k(id, llComparison);
      if (tvAccuracyAvg == null) {
        break missingId;
      }

      id = ActionIds.tvAccuracyTopper;
      TextView tvAccuracyTopper = (TextView) e0.k(id, llComparison);
      if (tvAccuracyTopper == null) {
        break missingId;
      }

      id = ActionIds.tvAccuracyYou;
      TextView tvAccuracyYou = (TextView) e0.k(id, llComparison);
      if (tvAccuracyYou == null) {
        break missingId;
      }

      id = ActionIds.tvCorrectAvg;
      TextView tvCorrectAvg = (TextView) e0.k(id, llComparison);
      if (tvCorrectAvg == null) {
        break missingId;
      }

      id = ActionIds.tvCorrectTopper;
      TextView tvCorrectTopper = (TextView) e0.k(id, llComparison);
      if (tvCorrectTopper == null) {
        break missingId;
      }

      id = ActionIds.tvCorrectYou;
      TextView tvCorrectYou = (TextView) e0.k(id, llComparison);
      if (tvCorrectYou == null) {
        break missingId;
      }

      id = ActionIds.tvIncorrectAvg;
      TextView tvIncorrectAvg = (TextView) e0.k(id, llComparison);
      if (tvIncorrectAvg == null) {
        break missingId;
      }

      id = ActionIds.tvIncorrectTopper;
      TextView tvIncorrectTopper = (TextView) e0.k(id, llComparison);
      if (tvIncorrectTopper == null) {
        break missingId;
      }

      id = ActionIds.tvIncorrectYou;
      TextView tvIncorrectYou = (TextView) e0.k(id, llComparison);
      if (tvIncorrectYou == null) {
        break missingId;
      }

      id = ActionIds.tvMarksAvg;
      TextView tvMarksAvg = (TextView) e0.k(id, llComparison);
      if (tvMarksAvg == null) {
        break missingId;
      }

      id = ActionIds.tvMarksTopper;
      TextView tvMarksTopper = (TextView) e0.k(id, llComparison);
      if (tvMarksTopper == null) {
        break missingId;
      }

      id = ActionIds.tvMarksYou;
      TextView tvMarksYou = (TextView) e0.k(id, llComparison);
      if (tvMarksYou == null) {
        break missingId;
      }

      id = ActionIds.tvTimePerQAvg;
      TextView tvTimePerQAvg = (TextView) e0.k(id, llComparison);
      if (tvTimePerQAvg == null) {
        break missingId;
      }

      id = ActionIds.tvTimePerQTopper;
      TextView tvTimePerQTopper = (TextView) e0.k(id, llComparison);
      if (tvTimePerQTopper == null) {
        break missingId;
      }

      id = ActionIds.tvTimePerQYou;
      TextView tvTimePerQYou = (TextView) e0.k(id, llComparison);
      if (tvTimePerQYou == null) {
        break missingId;
      }

      id = ActionIds.tvUnAnsweredAvg;
      TextView tvUnAnsweredAvg = (TextView) e0.k(id, llComparison);
      if (tvUnAnsweredAvg == null) {
        break missingId;
      }

      id = ActionIds.tvUnAnsweredTopper;
      TextView tvUnAnsweredTopper = (TextView) e0.k(id, llComparison);
      if (tvUnAnsweredTopper == null) {
        break missingId;
      }

      id = ActionIds.tvUnAnsweredYou;
      TextView tvUnAnsweredYou = (TextView) e0.k(id, llComparison);
      if (tvUnAnsweredYou == null) {
        break missingId;
      }
      // The container is cast to LinearLayout here. All eighteen arguments after it are TextView,
      // so only their order, which follows the lookups above, decides which field of
      // ComparisonBinding gets which view.
      ComparisonBinding binding_llComparison = new ComparisonBinding((LinearLayout) llComparison,
          tvAccuracyAvg, tvAccuracyTopper, tvAccuracyYou, tvCorrectAvg, tvCorrectTopper,
          tvCorrectYou, tvIncorrectAvg, tvIncorrectTopper, tvIncorrectYou, tvMarksAvg,
          tvMarksTopper, tvMarksYou, tvTimePerQAvg, tvTimePerQTopper, tvTimePerQYou,
          tvUnAnsweredAvg, tvUnAnsweredTopper, tvUnAnsweredYou);

      id = ActionIds.llContinueLearning;
      ConstraintLayout llContinueLearning = (ConstraintLayout) e0.k(id, rootView);
      if (llContinueLearning == null) {
        break missingId;
      }

      // No children of this subtree are resolved here; the non-null container goes straight to
      // CorrectAnswerBinding.bind.
      id = ActionIds.llCorrectAnswer;
      View llCorrectAnswer = e0.k(id, rootView);
      if (llCorrectAnswer == null) {
        break missingId;
      }
      CorrectAnswerBinding binding_llCorrectAnswer = CorrectAnswerBinding.bind(llCorrectAnswer);

      // Difficulty subtree. Its container is kept as a View, and the twelve lookups below pass
      // llEasyMedium as the container.
      id = ActionIds.llEasyMedium;
      View llEasyMedium = e0.k(id, rootView);
      if (llEasyMedium == null) {
        break missingId;
      }

      id = ActionIds.clEasy;
      ConstraintLayout clEasy = (ConstraintLayout) e0.k(id, llEasyMedium);
      if (clEasy == null) {
        break missingId;
      }

      id = ActionIds.clHard;
      ConstraintLayout clHard = (ConstraintLayout) e0.k(id, llEasyMedium);
      if (clHard == null) {
        break missingId;
      }

      id = ActionIds.clMedium;
      ConstraintLayout clMedium = (ConstraintLayout) e0.k(id, llEasyMedium);
      if (clMedium == null) {
        break missingId;
      }

      // The three progress indicators are cast to the Material LinearProgressIndicator, so a plain
      // ProgressBar in the layout would fail the cast.
      id = ActionIds.lpiEasyHard;
      LinearProgressIndicator lpiEasyHard = (LinearProgressIndicator) e0.k(id, llEasyMedium);
      if (lpiEasyHard == null) {
        break missingId;
      }

      id = ActionIds.lpiEasyMedium;
      LinearProgressIndicator lpiEasyMedium = (LinearProgressIndicator) e0.k(id, llEasyMedium);
      if (lpiEasyMedium == null) {
        break missingId;
      }

      id = ActionIds.lpiEasyProgress;
      LinearProgressIndicator lpiEasyProgress = (LinearProgressIndicator) e0.k(id, llEasyMedium);
      if (lpiEasyProgress == null) {
        break missingId;
      }

      id = ActionIds.tvEasy;
      TextView tvEasy = (TextView) e0.k(id, llEasyMedium);
      if (tvEasy == null) {
        break missingId;
      }

      id = ActionIds.tvHard;
      TextView tvHard = (TextView) e0.k(id, llEasyMedium);
      if (tvHard == null) {
        break missingId;
      }

      id = ActionIds.tvMarksEasy;
      TextView tvMarksEasy = (TextView) e0.k(id, llEasyMedium);
      if (tvMarksEasy == null) {
        break missingId;
      }

      id = ActionIds.tvMarksHard;
      TextView tvMarksHard = (TextView) e0.k(id, llEasyMedium);
      if (tvMarksHard == null) {
        break missingId;
      }

      id = ActionIds.tvMarksMedium;
      TextView tvMarksMedium = (TextView) e0.k(id, llEasyMedium);
      if (tvMarksMedium == null) {
        break missingId;
      }

      id = ActionIds.tvMedium;
      TextView tvMedium = (TextView) e0.k(id, llEasyMedium);
      if (tvMedium == null) {
        break missingId;
      }
      // The container is cast to LinearLayout. The arguments are the three layouts, then the three
      // indicators, then the six text views, each group in lookup order.
      EasyMediumBinding binding_llEasyMedium = new EasyMediumBinding((LinearLayout) llEasyMedium,
          clEasy, clHard, clMedium, lpiEasyHard, lpiEasyMedium, lpiEasyProgress, tvEasy, tvHard,
          tvMarksEasy, tvMarksHard, tvMarksMedium, tvMedium);

      id = ActionIds.llFeedback;
      LinearLayout llFeedback = (LinearLayout) e0.k(id, rootView);
      if (llFeedback == null) {
        break missingId;
      }

      id = ActionIds.llFriendLeaderBoard;
      LinearLayout llFriendLeaderBoard = (LinearLayout) e0.k(id, rootView);
      if (llFriendLeaderBoard == null) {
        break missingId;
      }

      // Another included subtree, handed to bind only after its null check has passed.
      id = ActionIds.llInfinityBanner;
      View llInfinityBanner = e0.k(id, rootView);
      if (llInfinityBanner == null) {
        break missingId;
      }
      InfinityBannerBinding binding_llInfinityBanner = InfinityBannerBinding.bind(llInfinityBanner);

      id = ActionIds.llLeaderBoard;
      LinearLayout llLeaderBoard = (LinearLayout) e0.k(id, rootView);
      if (llLeaderBoard == null) {
        break missingId;
      }

      id = ActionIds.llMainLayout;
      LinearLayout llMainLayout = (LinearLayout) e0.k(id, rootView);
      if (llMainLayout == null) {
        break missingId;
      }

      // next3 is bound from ActionIds.llNext3, which follows a different naming pattern from
      // lUpNext1 and lUpNext2 but yields the same binding type.
      id = ActionIds.llNext3;
      View llNext3 = e0.k(id, rootView);
      if (llNext3 == null) {
        break missingId;
      }
      UpNextBinding binding_llNext3 = UpNextBinding.bind(llNext3);

      id = ActionIds.llPremiumPrice;
      ConstraintLayout llPremiumPrice = (ConstraintLayout) e0.k(id, rootView);
      if (llPremiumPrice == null) {
        break missingId;
      }

      // Scholarship subtree. ivScolar and both heading text views are resolved with llScholarship
      // as the container.
      id = ActionIds.llScholarship;
      View llScholarship = e0.k(id, rootView);
      if (llScholarship == null) {
        break missingId;
      }

      id = ActionIds.ivScolar;
      ImageView ivScolar = (ImageView) e0.k(id, llScholarship);
      if (ivScolar == null) {
        break missingId;
      }

      id = ActionIds.tvheading;
      TextView tvheading = (TextView) e0.k(id, llScholarship);
      if (tvheading == null) {
        break missingId;
      }

      id = ActionIds.tvheading2;
      TextView tvheading2 = (TextView) e0.k(id, llScholarship);
      if (tvheading2 == null) {
        break missingId;
      }
      // The binding takes only the container, cast to ConstraintLayout, and ivScolar. The two
      // heading lookups above must still succeed for execution to reach this line.
      ScholarshipBinding binding_llScholarship = new ScholarshipBinding(
          (ConstraintLayout) llScholarship, ivScolar);

      id = ActionIds.llViewDetailedAnalysis;
      LinearLayout llViewDetailedAnalysis = (LinearLayout) e0.k(id, rootView);
      if (llViewDetailedAnalysis == null) {
        break missingId;
      }

      // These rootView lookups, from lll through mCardView, are required like every other: a null
      // result for any of them ends inflate with the exception naming that ID.
      id = ActionIds.lll;
      LinearLayout lll = (LinearLayout) e0.k(id, rootView);
      if (lll == null) {
        break missingId;
      }

      id = ActionIds.lrViewPlan;
      LinearLayout lrViewPlan = (LinearLayout) e0.k(id, rootView);
      if (lrViewPlan == null) {
        break missingId;
      }

      id = ActionIds.mCardView;
      CardView mCardView = (CardView) e0.k(id, rootView);
      if (mCardView == null) {
        break missingId;
      }

      // Cast to NestedScrollView from AndroidX core, so a plain ScrollView in the layout would
      // fail the cast.
      id = ActionIds.mScroll;
      NestedScrollView mScroll = (NestedScrollView) e0.k(id, rootView);
      if (mScroll == null) {
        break missingId;
      }

      // Marks subtree. The eleven lookups below pass marksScored as the container.
      id = ActionIds.marksScored;
      View marksScored = e0.k(id, rootView);
      if (marksScored == null) {
        break missingId;
      }

      id = ActionIds.progressBar;
      ProgressBar progressBar = (ProgressBar) e0.k(id, marksScored);
      if (progressBar == null) {
        break missingId;
      }

      id = ActionIds.tv1;
      TextView marksTv1 = (TextView) e0.k(id, marksScored);
      if (marksTv1 == null) {
        break missingId;
      }

      // ActionIds.tvCorrect, and ActionIds.tvIncorrect below, were paired with accuracyChart
      // earlier. Here they are paired with marksScored and stored in marks-prefixed locals, which
      // keeps them apart from the chart's locals.
      id = ActionIds.tvCorrect;
      TextView marksTvCorrect = (TextView) e0.k(id, marksScored);
      if (marksTvCorrect == null) {
        break missingId;
      }

      id = ActionIds.tvCorrectCount;
      TextView tvCorrectCount = (TextView) e0.k(id, marksScored);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = ActionIds.tvEstimatedCutOff;
      TextView tvEstimatedCutOff = (TextView) e0.k(id, marksScored);
      if (tvEstimatedCutOff == null) {
        break missingId;
      }

      id = ActionIds.tvIncorrect;
      TextView marksTvIncorrect = (TextView) e0.k(id, marksScored);
      if (marksTvIncorrect == null) {
        break missingId;
      }

      id = ActionIds.tvIncorrectCount;
      TextView tvIncorrectCount = (TextView) e0.k(id, marksScored);
      if (tvIncorrectCount == null) {
        break missingId;
      }

      id = ActionIds.tvMarks;
      TextView tvMarks = (TextView) e0.k(id, marksScored);
      if (tvMarks == null) {
        break missingId;
      }

      id = ActionIds.tvTotalMarks;
      TextView tvTotalMarks = (TextView) e0.k(id, marksScored);
      if (tvTotalMarks == null) {
        break missingId;
      }

      id = ActionIds.tvUnattempt;
      TextView marksTvUnattempt = (TextView) e0.k(id, marksScored);
      if (marksTvUnattempt == null) {
        break missingId;
      }

      id = ActionIds.tvUnattemptCount;
      TextView tvUnattemptCount = (TextView) e0.k(id, marksScored);
      if (tvUnattemptCount == null) {
        break missingId;
      }
      // The binding gets the container as ConstraintLayout, the ProgressBar, then six text views
      // in this order: correct count, estimated cut-off, incorrect count, marks, total marks,
      // unattempted count. These six share a type, so a reorder compiles but swaps which view each
      // field holds. The other four text views above must still exist for this line to be reached.
      MarksScoredBinding binding_marksScored = new MarksScoredBinding((ConstraintLayout) marksScored,
          progressBar, tvCorrectCount, tvEstimatedCutOff, tvIncorrectCount, tvMarks, tvTotalMarks,
          tvUnattemptCount);

      id = ActionIds.pbPercentage;
      ProgressBar pbPercentage = (ProgressBar) e0.k(id, rootView);
      if (pbPercentage == null) {
        break missingId;
      }

      id = ActionIds.placeholder;
      View placeholder = e0.k(id, rootView);
      if (placeholder == null) {
        break missingId;
      }
      PlaceholderBinding binding_placeholder = PlaceholderBinding.bind(placeholder);

      // Practice subtree. The four lookups below pass practiceIncorrect as the container,
      // including ActionIds.tvAttempt, which was earlier paired with accuracyChart.
      id = ActionIds.practiceIncorrect;
      View practiceIncorrect = e0.k(id, rootView);
      if (practiceIncorrect == null) {
        break missingId;
      }

      id = ActionIds.incorrectQuestions;
      ConstraintLayout incorrectQuestions = (ConstraintLayout) e0.k(id, practiceIncorrect);
      if (incorrectQuestions == null) {
        break missingId;
      }

      id = ActionIds.ivTarget;
      ImageView ivTarget = (ImageView) e0.k(id, practiceIncorrect);
      if (ivTarget == null) {
        break missingId;
      }

      id = ActionIds.tv2;
      TextView practiceTv2 = (TextView) e0.k(id, practiceIncorrect);
      if (practiceTv2 == null) {
        break missingId;
      }

      id = ActionIds.tvAttempt;
      TextView practiceTvAttempt = (TextView) e0.k(id, practiceIncorrect);
      if (practiceTvAttempt == null) {
        break missingId;
      }
      // Built from the container cast to ConstraintLayout, ivTarget and the attempt text view. The
      // incorrectQuestions layout and the second text view above must still exist for this line to
      // be reached.
      BindDialogBinding binding_practiceIncorrect = new BindDialogBinding(
          (ConstraintLayout) practiceIncorrect, ivTarget, practiceTvAttempt, 2);

      id = ActionIds.rating;
      View rating = e0.k(id, rootView);
      if (rating == null) {
        break missingId;
      }
      // rating is bound through ChartLayoutBinding.bind, unlike lineChart, whose children were
      // resolved above and passed to the constructor.
      ChartLayoutBinding binding_rating = ChartLayoutBinding.bind(rating);

      // The three RadioButton lookups pass rootView and run before the one for rgRating. If
      // rbAverage and rgRating are both missing, the break happens at rbAverage, and the error
      // names it.
      id = ActionIds.rbAverage;
      RadioButton rbAverage = (RadioButton) e0.k(id, rootView);
      if (rbAverage == null) {
        break missingId;
      }

      id = ActionIds.rbExcellent;
      RadioButton rbExcellent = (RadioButton) e0.k(id, rootView);
      if (rbExcellent == null) {
        break missingId;
      }

      id = ActionIds.rbPoor;
      RadioButton rbPoor = (RadioButton) e0.k(id, rootView);
      if (rbPoor == null) {
        break missingId;
      }

      // This ID constant uses an underscore, unlike the camel-case reattemptTest1 and
      // reattemptTest2 constants below.
      id = ActionIds.reattempt_test;
      View reattemptTest = e0.k(id, rootView);
      if (reattemptTest == null) {
        break missingId;
      }
      ReattemptTestBinding binding_reattemptTest = ReattemptTestBinding.bind(reattemptTest);

      // The two item subtrees are bound in order 1 then 2 and must keep that order in the
      // constructor call.
      id = ActionIds.reattemptTest1;
      View reattemptTest1 = e0.k(id, rootView);
      if (reattemptTest1 == null) {
        break missingId;
      }
      ReattemptTestItemBinding binding_reattemptTest1 = ReattemptTestItemBinding.bind(reattemptTest1);

      id = ActionIds.reattemptTest2;
      View reattemptTest2 = e0.k(id, rootView);
      if (reattemptTest2 == null) {
        break missingId;
      }
      ReattemptTestItemBinding binding_reattemptTest2 = ReattemptTestItemBinding.bind(reattemptTest2);

      id = ActionIds.rgRating;
      RadioGroup rgRating = (RadioGroup) e0.k(id, rootView);
      if (rgRating == null) {
        break missingId;
      }

      id = ActionIds.rlAccuracy;
      RelativeLayout rlAccuracy = (RelativeLayout) e0.k(id, rootView);
      if (rlAccuracy == null) {
        break missingId;
      }

      id = ActionIds.rlAttemptPerc;
      RelativeLayout rlAttemptPerc = (RelativeLayout) e0.k(id, rootView);
      if (rlAttemptPerc == null) {
        break missingId;
      }

      // rlCourseItem is cast to LinearLayout, not RelativeLayout, so the layout must declare that
      // type for this line to pass.
      id = ActionIds.rlCourseItem;
      LinearLayout rlCourseItem = (LinearLayout) e0.k(id, rootView);
      if (rlCourseItem == null) {
        break missingId;
      }

      id = ActionIds.rlPercentage;
      RelativeLayout rlPercentage = (RelativeLayout) e0.k(id, rootView);
      if (rlPercentage == null) {
        break missingId;
      }

      id = ActionIds.rlPercentile;
      RelativeLayout rlPercentile = (RelativeLayout) e0.k(id, rootView);
      if (rlPercentile == null) {
        break missingId;
      }

      id = ActionIds.rlRank;
      RelativeLayout rlRank = (RelativeLayout) e0.k(id, rootView);
      if (rlRank == null) {
        break missingId;
      }

      id = ActionIds.rlTimeTaken;
      RelativeLayout rlTimeTaken = (RelativeLayout) e0.k(id, rootView);
      if (rlTimeTaken == null) {
        break missingId;
      }

      id = ActionIds.rvFriendLeaderBoard;
      RecyclerView rvFriendLeaderBoard = (RecyclerView) e0.k(id, rootView);
      if (rvFriendLeaderBoard == null) {
        break missingId;
      }

      id = ActionIds.rvLeaderBoard;
      RecyclerView rvLeaderBoard = (RecyclerView) e0.k(id, rootView);
      if (rvLeaderBoard == null) {
        break missingId;
      }

      id = ActionIds.rvSections;
      RecyclerView rvSections = (RecyclerView) e0.k(id, rootView);
      if (rvSections == null) {
        break missingId;
      }

      // Seek bar subtree. The container is found under ActionIds.seekBar, and the four lookups
      // below pass it as the container.
      id = ActionIds.seekBar;
      View seekBar = e0.k(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = ActionIds.indicator;
      TextView indicator = (TextView) e0.k(id, seekBar);
      if (indicator == null) {
        break missingId;
      }

      id = ActionIds.ivScale;
      ImageView ivScale = (ImageView) e0.k(id, seekBar);
      if (ivScale == null) {
        break missingId;
      }

      id = ActionIds.marks;
      TextView marks = (TextView) e0.k(id, seekBar);
      if (marks == null) {
        break missingId;
      }

      // ActionIds.seekbar, all lowercase, is the ID cast to SeekBar here, while ActionIds.seekBar
      // gave the container. The two constants differ only in the case of one letter, so check
      // which one an edit refers to.
      id = ActionIds.seekbar;
      SeekBar seekBarWidget = (SeekBar) e0.k(id, seekBar);
      if (seekBarWidget == null) {
        break missingId;
      }
      // Arguments are the container as ConstraintLayout, then the indicator text, the scale image,
      // the marks text and the SeekBar widget, matching the lookup order.
      SeekBarBinding binding_seekBar = new SeekBarBinding((ConstraintLayout) seekBar, indicator,
          ivScale, marks, seekBarWidget);

      id = ActionIds.separator;
      View separator = e0.k(id, rootView);
      if (separator == null) {
        break missingId;
      }

      id = ActionIds.separator1;
      View separator1 = e0.k(id, rootView);
      if (separator1 == null) {
        break missingId;
      }

      id = ActionIds.starRating;
      View starRating = e0.k(id, rootView);
      if (starRating == null) {
        break missingId;
      }
      StarRatingBinding binding_starRating = StarRatingBinding.bind(starRating);

      // ActionIds.tvAccuracy is paired here with rootView, while the same ID was paired with
      // accuracyChart for the chart's text view. The two results live in separate locals.
      id = ActionIds.tvAccuracy;
      TextView tvAccuracy = (TextView) e0.k(id, rootView);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = ActionIds.tvAdSubTitle;
      TextView tvAdSubTitle = (TextView) e0.k(id, rootView);
      if (tvAdSubTitle == null) {
        break missingId;
      }

      id = ActionIds.tvAdTitle;
      TextView tvAdTitle = (TextView) e0.k(id, rootView);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = ActionIds.tvAnalysis;
      TextView tvAnalysis = (TextView) e0.k(id, rootView);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = ActionIds.tvAttemptPerc;
      TextView tvAttemptPerc = (TextView) e0.k(id, rootView);
      if (tvAttemptPerc == null) {
        break missingId;
      }

      id = ActionIds.tvAverageAccuracy;
      TextView tvAverageAccuracy = (TextView) e0.k(id, rootView);
      if (tvAverageAccuracy == null) {
        break missingId;
      }

      id = ActionIds.tvAverageAttemptPerc;
      TextView tvAverageAttemptPerc = (TextView) e0.k(id, rootView);
      if (tvAverageAttemptPerc == null) {
        break missingId;
      }

      id = ActionIds.tvAveragePercentage;
      TextView tvAveragePercentage = (TextView) e0.k(id, rootView);
      if (tvAveragePercentage == null) {
        break missingId;
      }

      id = ActionIds.tvAveragePercentile;
      TextView tvAveragePercentile = (TextView) e0.k(id, rootView);
      if (tvAveragePercentile == null) {
        break missingId;
      }

      id = ActionIds.tvAverageTimeTaken;
      TextView tvAverageTimeTaken = (TextView) e0.k(id, rootView);
      if (tvAverageTimeTaken == null) {
        break missingId;
      }

      id = ActionIds.tvChallenge;
      TextView tvChallenge = (TextView) e0.k(id, rootView);
      if (tvChallenge == null) {
        break missingId;
      }

      id = ActionIds.tvCorrectPercentage;
      TextView tvCorrectPercentage = (TextView) e0.k(id, rootView);
      if (tvCorrectPercentage == null) {
        break missingId;
      }

      id = ActionIds.tvDone;
      TextView tvDone = (TextView) e0.k(id, rootView);
      if (tvDone == null) {
        break missingId;
      }

      id = ActionIds.tvValmeRixInfinity;
      TextView tvValmeRixInfinity = (TextView) e0.k(id, rootView);
      if (tvValmeRixInfinity == null) {
        break missingId;
      }

      id = ActionIds.tvFeedbackTitle;
      TextView tvFeedbackTitle = (TextView) e0.k(id, rootView);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = ActionIds.tvIncorrectPercentage;
      TextView tvIncorrectPercentage = (TextView) e0.k(id, rootView);
      if (tvIncorrectPercentage == null) {
        break missingId;
      }

      id = ActionIds.tvLabelAccuracy;
      TextView tvLabelAccuracy = (TextView) e0.k(id, rootView);
      if (tvLabelAccuracy == null) {
        break missingId;
      }

      id = ActionIds.tvLabelAttemptPerc;
      TextView tvLabelAttemptPerc = (TextView) e0.k(id, rootView);
      if (tvLabelAttemptPerc == null) {
        break missingId;
      }

      id = ActionIds.tvLabelPercentage;
      TextView tvLabelPercentage = (TextView) e0.k(id, rootView);
      if (tvLabelPercentage == null) {
        break missingId;
      }

      id = ActionIds.tvLabelPercentile;
      TextView tvLabelPercentile = (TextView) e0.k(id, rootView);
      if (tvLabelPercentile == null) {
        break missingId;
      }

      id = ActionIds.tvLabelRank;
      TextView tvLabelRank = (TextView) e0.k(id, rootView);
      if (tvLabelRank == null) {
        break missingId;
      }

      id = ActionIds.tvLabelTimeTaken;
      TextView tvLabelTimeTaken = (TextView) e0.k(id, rootView);
      if (tvLabelTimeTaken == null) {
        break missingId;
      }

      id = ActionIds.tvMarksvsRank;
      TextView tvMarksvsRank = (TextView) e0.k(id, rootView);
      if (tvMarksvsRank == null) {
        break missingId;
      }

      id = ActionIds.tvPerMonthCost;
      TextView tvPerMonthCost = (TextView) e0.k(id, rootView);
      if (tvPerMonthCost == null) {
        break missingId;
      }

      id = ActionIds.tvPercentage;
      TextView tvPercentage = (TextView) e0.k(id, rootView);
      if (tvPercentage == null) {
        break missingId;
      }

      id = ActionIds.tvPercentile;
      TextView tvPercentile = (TextView) e0.k(id, rootView);
      if (tvPercentile == null) {
        break missingId;
      }

      id = ActionIds.tvPmonthPrice;
      TextView tvPmonthPrice = (TextView) e0.k(id, rootView);
      if (tvPmonthPrice == null) {
        break missingId;
      }

      id = ActionIds.tvPremiumHeading;
      TextView tvPremiumHeading = (TextView) e0.k(id, rootView);
      if (tvPremiumHeading == null) {
        break missingId;
      }

      id = ActionIds.tvRank;
      TextView tvRank = (TextView) e0.k(id, rootView);
      if (tvRank == null) {
        break missingId;
      }

      id = ActionIds.tvSections;
      TextView tvSections = (TextView) e0.k(id, rootView);
      if (tvSections == null) {
        break missingId;
      }

      id = ActionIds.tvShareScore;
      TextView tvShareScore = (TextView) e0.k(id, rootView);
      if (tvShareScore == null) {
        break missingId;
      }

      id = ActionIds.tvSubmit;
      TextView tvSubmit = (TextView) e0.k(id, rootView);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ActionIds.tvSuggestionHeader;
      TextView tvSuggestionHeader = (TextView) e0.k(id, rootView);
      if (tvSuggestionHeader == null) {
        break missingId;
      }

      id = ActionIds.tvSuggestionText;
      TextView tvSuggestionText = (TextView) e0.k(id, rootView);
      if (tvSuggestionText == null) {
        break missingId;
      }

      id = ActionIds.tvTimeTaken;
      TextView tvTimeTaken = (TextView) e0.k(id, rootView);
      if (tvTimeTaken == null) {
        break missingId;
      }

      id = ActionIds.tvTitle;
      TextView tvTitle = (TextView) e0.k(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = ActionIds.tvTotalScore;
      TextView tvTotalScore = (TextView) e0.k(id, rootView);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = ActionIds.tvUnattemptedPercentage;
      TextView tvUnattemptedPercentage = (TextView) e0.k(id, rootView);
      if (tvUnattemptedPercentage == null) {
        break missingId;
      }

      id = ActionIds.tvViewPlans;
      TextView tvViewPlans = (TextView) e0.k(id, rootView);
      if (tvViewPlans == null) {
        break missingId;
      }

      id = ActionIds.tvViewSolution;
      TextView tvViewSolution = (TextView) e0.k(id, rootView);
      if (tvViewSolution == null) {
        break missingId;
      }

      id = ActionIds.tvViewSolutions;
      TextView tvViewSolutions = (TextView) e0.k(id, rootView);
      if (tvViewSolutions == null) {
        break missingId;
      }

      id = ActionIds.tvViewSolutionsLabel;
      TextView tvViewSolutionsLabel = (TextView) e0.k(id, rootView);
      if (tvViewSolutionsLabel == null) {
        break missingId;
      }

      id = ActionIds.tvcontinueL;
      TextView tvcontinueL = (TextView) e0.k(id, rootView);
      if (tvcontinueL == null) {
        break missingId;
      }

      // Last subtree. unlockAnswers is the container for the three text view lookups below.
      id = ActionIds.unlockAnswers;
      View unlockAnswers = e0.k(id, rootView);
      if (unlockAnswers == null) {
        break missingId;
      }

      id = ActionIds.tvGetunattempt;
      TextView tvGetunattempt = (TextView) e0.k(id, unlockAnswers);
      if (tvGetunattempt == null) {
        break missingId;
      }

      id = ActionIds.tvUnlimitedReattempt;
      TextView tvUnlimitedReattempt = (TextView) e0.k(id, unlockAnswers);
      if (tvUnlimitedReattempt == null) {
        break missingId;
      }

      id = ActionIds.tvUnlockReattempt;
      TextView tvUnlockReattempt = (TextView) e0.k(id, unlockAnswers);
      if (tvUnlockReattempt == null) {
        break missingId;
      }
      // The argument order here differs from the other nested bindings: an integer literal comes
      // first, then the tvUnlockReattempt text view, and the container, cast to ConstraintLayout,
      // comes last.
      UnlockAnswersBinding binding_unlockAnswers = new UnlockAnswersBinding(3, tvUnlockReattempt,
          (ConstraintLayout) unlockAnswers);

      // Reached only if every lookup above returned non-null, and the root is cast to
      // RelativeLayout here, after all other checks. Plain views go in directly, while included
      // subtrees go in as their binding_ objects. The argument order must track the constructor's
      // parameter list exactly, because many neighbouring parameters share a type.
      return new FragmentQuizScoreBinding((RelativeLayout) rootView, ivInfo,
          llAttemptInstructions, binding_accuracyChart, cvAnalysis, cvChallenge,
          cvIncorrectQuestionsTest, emptySpace, etComment, ivAccuracy, ivAdImage, ivAttemptPerc,
          ivCourseImage, ivPercentage, ivPercentile, ivRankImage, ivSuggestionIcon, ivTimeTaken,
          ivWatermark, binding_lLearnEarnBanner, binding_lUpNext1, binding_lUpNext2,
          binding_lineChart, llAttemptAgain, llComment, binding_llComparison, llContinueLearning,
          binding_llCorrectAnswer, binding_llEasyMedium, llFeedback, llFriendLeaderBoard,
          llLeaderBoard, llMainLayout, binding_llNext3, llPremiumPrice, binding_llScholarship,
          llViewDetailedAnalysis, mScroll, binding_marksScored, binding_placeholder,
          binding_practiceIncorrect, binding_rating, binding_reattemptTest, binding_reattemptTest1,
          binding_reattemptTest2, rgRating, rlAccuracy, rlPercentage, rlPercentile, rlRank,
          rlTimeTaken, rvFriendLeaderBoard, rvLeaderBoard, rvSections, binding_seekBar, separator,
          separator1, binding_starRating, tvAccuracy, tvAnalysis, tvAttemptPerc, tvAverageAccuracy,
          tvAverageAttemptPerc, tvAveragePercentage, tvAveragePercentile, tvAverageTimeTaken,
          tvCorrectPercentage, tvFeedbackTitle, tvIncorrectPercentage, tvMarksvsRank, tvPercentage,
          tvPercentile, tvPmonthPrice, tvRank, tvSections, tvShareScore, tvSubmit,
          tvSuggestionHeader, tvSuggestionText, tvTimeTaken, tvTitle, tvTotalScore,
          tvUnattemptedPercentage, tvViewSolution, binding_unlockAnswers);
    }
    // Runs only after a break, with id holding the ID whose lookup returned null. getResourceName
    // turns it into the full resource name in package:type/entry form, and throws
    // Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a dedicated exception type. If the lookup
    // under ActionIds.IVinfo fails, for example, the message is the fixed prefix followed by that
    // resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
