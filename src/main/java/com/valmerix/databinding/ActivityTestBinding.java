/*
 * Holds typed references to views from the activity_test layout, whose root is a
 * SlidingUpPanelLayout. The static inflate method inflates that layout, runs a fixed sequence of
 * lookups against it, casting and null-checking each result, and on success passes the kept views
 * to the constructor. The first absent id ends the sequence with a NullPointerException naming
 * that resource. Views inside the quesCount include are checked in a nested pass and wrapped in
 * their own QuesCountBinding. Once built, the object does not change: every field is final and
 * getRoot hands back the inflated root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.foundation.text.e0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.ActionIds;
import com.valmerix.LayoutIds;
import com.valmerix.activity.NonSwipeableViewPager;
import com.valmerix.util.CustomTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * View binding for the activity_test layout.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * The inflated layout root. inflate passes the same SlidingUpPanelLayout here and as
   * slidingPanel, so for a binding built by inflate the two fields refer to one object, and
   * getRoot returns it.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout clAnimation;

  @NonNull
  public final View corrSeparator;

  @NonNull
  public final CardView cvContinue;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ImageView ivSubmit;

  /**
   * One of two Lottie views kept, the other being animationView. A third, lavBackground, must
   * exist for inflate to succeed but is not stored.
   */
  @NonNull
  public final LottieAnimationView lavFlame;

  @NonNull
  public final View line;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSec;

  @NonNull
  public final LinearLayout llTimeLeftOption;

  @NonNull
  public final ConstraintLayout lrCorrectIncorrect;

  @NonNull
  public final ScrollView mScroll;

  /**
   * Not a view but a nested binding over the included quesCount layout. inflate builds it from
   * children looked up under that include's own root, which it casts to ConstraintLayout.
   */
  @NonNull
  public final QuesCountBinding quesCount;

  @NonNull
  public final RelativeLayout rlLeftSideIcon;

  @NonNull
  public final RecyclerView sectionView;

  /**
   * Same object as rootView when created by inflate, exposed a second time under the panel's own
   * name.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as CustomTabLayout rather than TabLayout. If the layout holds a different class at this
   * id, the cast in inflate throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final CustomTabLayout tabsGridList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout toolbar2;

  @NonNull
  public final TextView tvCorrectIncorrect;

  @NonNull
  public final TextView tvEndTest;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvResumeTest;

  @NonNull
  public final TextView tvResumeTest1;

  @NonNull
  public final TextView tvSubmitTest;

  @NonNull
  public final TextView tvSubmitTest1;

  @NonNull
  public final TextView tvTextInRow;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * Held as a plain View, as are line, lineSeparator, corrSeparator and viewSeparator. inflate
   * does no cast for these, so any view class at the id is accepted.
   */
  @NonNull
  public final View v1;

  /**
   * Typed as NonSwipeableViewPager, so the layout must declare that class or a subclass at
   * ActionIds.viewPager, or the cast in inflate throws.
   */
  @NonNull
  public final NonSwipeableViewPager viewPager;

  @NonNull
  public final View viewSeparator;

  /**
   * Stores each argument in the same-named field with no null or type checks, so any caller other
   * than inflate must supply non-null views itself. The argument order must match the field list;
   * neighbouring arguments of the same type, such as the runs of TextViews and ImageViews, would
   * still compile if swapped.
   */
  public ActivityTestBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout clAnimation,
      @NonNull View corrSeparator, @NonNull CardView cvContinue, @NonNull RecyclerView gridView,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivOpen, @NonNull ImageView ivPrevious,
      @NonNull ImageView ivSettings, @NonNull ImageView ivShowMore, @NonNull ImageView ivSubmit,
      @NonNull LottieAnimationView lavFlame, @NonNull View line, @NonNull View lineSeparator,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llSec, @NonNull LinearLayout llTimeLeftOption,
      @NonNull ConstraintLayout lrCorrectIncorrect, @NonNull ScrollView mScroll,
      @NonNull QuesCountBinding quesCount, @NonNull RelativeLayout rlLeftSideIcon,
      @NonNull RecyclerView sectionView, @NonNull SlidingUpPanelLayout slidingPanel,
      @NonNull TabLayout tabs, @NonNull CustomTabLayout tabsGridList,
      @NonNull RelativeLayout toolbar, @NonNull RelativeLayout toolbar2,
      @NonNull TextView tvCorrectIncorrect, @NonNull TextView tvEndTest, @NonNull TextView tvGrid,
      @NonNull TextView tvList, @NonNull TextView tvNext, @NonNull TextView tvResumeTest,
      @NonNull TextView tvResumeTest1, @NonNull TextView tvSubmitTest,
      @NonNull TextView tvSubmitTest1, @NonNull TextView tvTextInRow, @NonNull TextView tvTimeLeft,
      @NonNull View v1, @NonNull NonSwipeableViewPager viewPager, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clAnimation = clAnimation;
    this.corrSeparator = corrSeparator;
    this.cvContinue = cvContinue;
    this.gridView = gridView;
    this.ivBackButton = ivBackButton;
    this.ivOpen = ivOpen;
    this.ivPrevious = ivPrevious;
    this.ivSettings = ivSettings;
    this.ivShowMore = ivShowMore;
    this.ivSubmit = ivSubmit;
    this.lavFlame = lavFlame;
    this.line = line;
    this.lineSeparator = lineSeparator;
    this.llMain = llMain;
    this.llSec = llSec;
    this.llTimeLeftOption = llTimeLeftOption;
    this.lrCorrectIncorrect = lrCorrectIncorrect;
    this.mScroll = mScroll;
    // Takes the nested binding as given; the include's views are reached through quesCount, not
    // through fields of this class.
    this.quesCount = quesCount;
    this.rlLeftSideIcon = rlLeftSideIcon;
    this.sectionView = sectionView;
    this.slidingPanel = slidingPanel;
    this.tabs = tabs;
    this.tabsGridList = tabsGridList;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.tvCorrectIncorrect = tvCorrectIncorrect;
    this.tvEndTest = tvEndTest;
    this.tvGrid = tvGrid;
    this.tvList = tvList;
    this.tvNext = tvNext;
    this.tvResumeTest = tvResumeTest;
    this.tvResumeTest1 = tvResumeTest1;
    this.tvSubmitTest = tvSubmitTest;
    this.tvSubmitTest1 = tvSubmitTest1;
    this.tvTextInRow = tvTextInRow;
    this.tvTimeLeft = tvTimeLeft;
    this.v1 = v1;
    this.viewPager = viewPager;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Builds a binding from a fresh inflation of activity_test. It either returns a binding with
   * every field set or throws: NullPointerException for an absent id, ClassCastException for a
   * wrong view class. It never returns null.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and its XML
    // layout_* attributes are not resolved against any parent. Attaching is left to whoever
    // receives getRoot().
    View rootView = inflater.inflate(LayoutIds.activity_test, null, false);
    // id always holds the id of the lookup in progress, so when a check breaks out, the code after
    // the labeled block knows which view was absent.
    int id;
    // Any null result breaks to the error path after this labeled block, while full success
    // returns from inside it, so falling out of the block always means a required view is missing.
    // Lookups run in a fixed order and only the first absent id is reported. For example, if the
    // llSec view is missing, animationView through llScore pass, id stays ActionIds.llSec, and the
    // message names that resource.
    missingId: {
      id = ActionIds.animationView;
      // The cast runs before the null check. A null passes through a cast unharmed, but a view of
      // another class at this id throws ClassCastException rather than the missing-view error.
      LottieAnimationView animationView = (LottieAnimationView) e0.k(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = ActionIds.cTimeTaken;
      // Required even though not kept: the binding has no cTimeTaken field, yet a layout without
      // this view still fails here. clViewChange, drag_view, lavBackground, llAttempted and the
      // other looked-up views without fields behave the same way.
      Chronometer cTimeTaken = (Chronometer) e0.k(id, rootView);
      if (cTimeTaken == null) {
        break missingId;
      }

      id = ActionIds.clAnimation;
      ConstraintLayout clAnimation = (ConstraintLayout) e0.k(id, rootView);
      if (clAnimation == null) {
        break missingId;
      }

      id = ActionIds.clViewChange;
      ConstraintLayout clViewChange = (ConstraintLayout) e0.k(id, rootView);
      if (clViewChange == null) {
        break missingId;
      }

      id = ActionIds.corrSeparator;
      // A plain View needs no cast, so only absence can fail this step.
      View corrSeparator = e0.k(id, rootView);
      if (corrSeparator == null) {
        break missingId;
      }

      id = ActionIds.cvContinue;
      CardView cvContinue = (CardView) e0.k(id, rootView);
      if (cvContinue == null) {
        break missingId;
      }

      id = ActionIds.drag_view;
      LinearLayout dragView = (LinearLayout) e0.k(id, rootView);
      if (dragView == null) {
        break missingId;
      }

      id = ActionIds.gridView;
      RecyclerView gridView = (RecyclerView) e0.k(id, rootView);
      if (gridView == null) {
        break missingId;
      }

      id = ActionIds.ivBackButton;
      ImageView ivBackButton = (ImageView) e0.k(id, rootView);
      if (ivBackButton == null) {
        break missingId;
      }

      id = ActionIds.ivOpen;
      ImageView ivOpen = (ImageView) e0.k(id, rootView);
      if (ivOpen == null) {
        break missingId;
      }

      id = ActionIds.ivPrevious;
      ImageView ivPrevious = (ImageView) e0.k(id, rootView);
      if (ivPrevious == null) {
        break missingId;
      }

      id = ActionIds.ivSettings;
      ImageView ivSettings = (ImageView) e0.k(id, rootView);
      if (ivSettings == null) {
        break missingId;
      }

      id = ActionIds.ivShowMore;
      ImageView ivShowMore = (ImageView) e0.k(id, rootView);
      if (ivShowMore == null) {
        break missingId;
      }

      id = ActionIds.ivSubmit;
      ImageView ivSubmit = (ImageView) e0.k(id, rootView);
      if (ivSubmit == null) {
        break missingId;
      }

      id = ActionIds.lavBackground;
      LottieAnimationView lavBackground = (LottieAnimationView) e0.k(id, rootView);
      if (lavBackground == null) {
        break missingId;
      }

      id = ActionIds.lavFlame;
      LottieAnimationView lavFlame = (LottieAnimationView) e0.k(id, rootView);
      if (lavFlame == null) {
        break missingId;
      }

      id = ActionIds.line;
      View line = e0.k(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = ActionIds.lineSeparator;
      View lineSeparator = e0.k(id, rootView);
      if (lineSeparator == null) {
        break missingId;
      }

      id = ActionIds.llAttempted;
      LinearLayout llAttempted = (LinearLayout) e0.k(id, rootView);
      if (llAttempted == null) {
        break missingId;
      }

      id = ActionIds.llCorrect;
      LinearLayout llCorrect = (LinearLayout) e0.k(id, rootView);
      if (llCorrect == null) {
        break missingId;
      }

      id = ActionIds.llMain;
      LinearLayout llMain = (LinearLayout) e0.k(id, rootView);
      if (llMain == null) {
        break missingId;
      }

      id = ActionIds.llScore;
      LinearLayout llScore = (LinearLayout) e0.k(id, rootView);
      if (llScore == null) {
        break missingId;
      }

      id = ActionIds.llSec;
      LinearLayout llSec = (LinearLayout) e0.k(id, rootView);
      if (llSec == null) {
        break missingId;
      }

      id = ActionIds.llStats;
      LinearLayout llStats = (LinearLayout) e0.k(id, rootView);
      if (llStats == null) {
        break missingId;
      }

      id = ActionIds.llTabs;
      LinearLayout llTabs = (LinearLayout) e0.k(id, rootView);
      if (llTabs == null) {
        break missingId;
      }

      id = ActionIds.llTimeLeft;
      LinearLayout llTimeLeft = (LinearLayout) e0.k(id, rootView);
      if (llTimeLeft == null) {
        break missingId;
      }

      id = ActionIds.llTimeLeftOption;
      LinearLayout llTimeLeftOption = (LinearLayout) e0.k(id, rootView);
      if (llTimeLeftOption == null) {
        break missingId;
      }

      id = ActionIds.llTimeTaken;
      LinearLayout llTimeTaken = (LinearLayout) e0.k(id, rootView);
      if (llTimeTaken == null) {
        break missingId;
      }

      id = ActionIds.lrCorrectIncorrect;
      ConstraintLayout lrCorrectIncorrect = (ConstraintLayout) e0.k(id, rootView);
      if (lrCorrectIncorrect == null) {
        break missingId;
      }

      id = ActionIds.lrPreviousNext;
      ConstraintLayout lrPreviousNext = (ConstraintLayout) e0.k(id, rootView);
      if (lrPreviousNext == null) {
        break missingId;
      }

      id = ActionIds.mScroll;
      ScrollView mScroll = (ScrollView) e0.k(id, rootView);
      if (mScroll == null) {
        break missingId;
      }

      id = ActionIds.quesCount;
      // Fetched as a plain View first. It becomes the root of the nested binding and is cast to
      // ConstraintLayout only when that binding is built.
      View quesCount = e0.k(id, rootView);
      if (quesCount == null) {
        break missingId;
      }

      // Bind the included quesCount layout; a missing child is reported against that layout.
      QuesCountBinding binding_quesCount = null;
      // A separate id variable, so a failure inside the include reports the child's id, not
      // ActionIds.quesCount, which the outer id still holds.
      int quesCountId;
      // A break from this inner labeled block leaves binding_quesCount null, and the check after
      // the block turns that into an exception. These breaks never take the outer missingId path.
      missingQuesCountId: {
        quesCountId = ActionIds.pieChart;
        // Searched under quesCount, not rootView, so these children are resolved within the
        // included layout.
        PieChart pieChart = (PieChart) e0.k(quesCountId, quesCount);
        if (pieChart == null) {
          break missingQuesCountId;
        }

        quesCountId = ActionIds.tvCorrect;
        TextView tvCorrect = (TextView) e0.k(quesCountId, quesCount);
        if (tvCorrect == null) {
          break missingQuesCountId;
        }

        quesCountId = ActionIds.tvCorrectCount;
        // This tvCorrectCount is local to the inner block. The later tvCorrectCount looked up from
        // rootView is a separate variable and is not passed to QuesCountBinding.
        TextView tvCorrectCount = (TextView) e0.k(quesCountId, quesCount);
        if (tvCorrectCount == null) {
          break missingQuesCountId;
        }

        quesCountId = ActionIds.tvIncorrect;
        TextView tvIncorrect = (TextView) e0.k(quesCountId, quesCount);
        if (tvIncorrect == null) {
          break missingQuesCountId;
        }

        quesCountId = ActionIds.tvIncorrectCount;
        TextView tvIncorrectCount = (TextView) e0.k(quesCountId, quesCount);
        if (tvIncorrectCount == null) {
          break missingQuesCountId;
        }

        quesCountId = ActionIds.tvMarked;
        TextView tvMarked = (TextView) e0.k(quesCountId, quesCount);
        if (tvMarked == null) {
          break missingQuesCountId;
        }

        quesCountId = ActionIds.tvMarkedText;
        TextView tvMarkedText = (TextView) e0.k(quesCountId, quesCount);
        if (tvMarkedText == null) {
          break missingQuesCountId;
        }

        quesCountId = ActionIds.tvUnattempted;
        TextView tvUnattempted = (TextView) e0.k(quesCountId, quesCount);
        if (tvUnattempted == null) {
          break missingQuesCountId;
        }

        quesCountId = ActionIds.tvUnattemptedCount;
        TextView tvUnattemptedCount = (TextView) e0.k(quesCountId, quesCount);
        if (tvUnattemptedCount == null) {
          break missingQuesCountId;
        }

        // Reached only when all nine children were found. The cast throws ClassCastException if
        // the include's root is not a ConstraintLayout.
        binding_quesCount = new QuesCountBinding((ConstraintLayout) quesCount, pieChart, tvCorrect,
            tvCorrectCount, tvIncorrect, tvIncorrectCount, tvMarked, tvMarkedText, tvUnattempted,
            tvUnattemptedCount);
      }
      if (binding_quesCount == null) {
        // Uses quesCountId, which stays at the first absent child. For example, a missing tvMarked
        // stops the inner pass after tvIncorrectCount, and the message names ActionIds.tvMarked.
        String missingQuesCountName = quesCount.getResources().getResourceName(quesCountId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingQuesCountName));
      }

      // Lookups resume on rootView only after the nested binding succeeded, so a missing child of
      // quesCount is reported ahead of any absent view checked after this point.
      id = ActionIds.rlBottomBar;
      RelativeLayout rlBottomBar = (RelativeLayout) e0.k(id, rootView);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = ActionIds.rlLeftSideIcon;
      RelativeLayout rlLeftSideIcon = (RelativeLayout) e0.k(id, rootView);
      if (rlLeftSideIcon == null) {
        break missingId;
      }

      id = ActionIds.rlMainLayout;
      RelativeLayout rlMainLayout = (RelativeLayout) e0.k(id, rootView);
      if (rlMainLayout == null) {
        break missingId;
      }

      id = ActionIds.rvNumbers;
      RecyclerView rvNumbers = (RecyclerView) e0.k(id, rootView);
      if (rvNumbers == null) {
        break missingId;
      }

      id = ActionIds.sectionView;
      RecyclerView sectionView = (RecyclerView) e0.k(id, rootView);
      if (sectionView == null) {
        break missingId;
      }

      // Not a lookup: this is the inflated root itself, cast to SlidingUpPanelLayout. If the
      // layout's root is another class, this throws ClassCastException, and only after all
      // preceding lookups have passed.
      SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

      id = ActionIds.tabs;
      TabLayout tabs = (TabLayout) e0.k(id, rootView);
      if (tabs == null) {
        break missingId;
      }

      id = ActionIds.tabsGridList;
      CustomTabLayout tabsGridList = (CustomTabLayout) e0.k(id, rootView);
      if (tabsGridList == null) {
        break missingId;
      }

      id = ActionIds.toolbar;
      RelativeLayout toolbar = (RelativeLayout) e0.k(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = ActionIds.toolbar2;
      RelativeLayout toolbar2 = (RelativeLayout) e0.k(id, rootView);
      if (toolbar2 == null) {
        break missingId;
      }

      id = ActionIds.tvAskAi;
      TextView tvAskAi = (TextView) e0.k(id, rootView);
      if (tvAskAi == null) {
        break missingId;
      }

      id = ActionIds.tvAttemptedCount;
      TextView tvAttemptedCount = (TextView) e0.k(id, rootView);
      if (tvAttemptedCount == null) {
        break missingId;
      }

      id = ActionIds.tvAttemptedCountTestOption;
      TextView tvAttemptedCountTestOption = (TextView) e0.k(id, rootView);
      if (tvAttemptedCountTestOption == null) {
        break missingId;
      }

      id = ActionIds.tvAttemptedLabel;
      TextView tvAttemptedLabel = (TextView) e0.k(id, rootView);
      if (tvAttemptedLabel == null) {
        break missingId;
      }

      id = ActionIds.tvContentTitle;
      TextView tvContentTitle = (TextView) e0.k(id, rootView);
      if (tvContentTitle == null) {
        break missingId;
      }

      // Root-level tvCorrectCount, distinct from the one under quesCount. It is checked for
      // presence but has no field here.
      id = ActionIds.tvCorrectCount;
      TextView tvCorrectCount = (TextView) e0.k(id, rootView);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = ActionIds.tvCorrectIncorrect;
      TextView tvCorrectIncorrect = (TextView) e0.k(id, rootView);
      if (tvCorrectIncorrect == null) {
        break missingId;
      }

      id = ActionIds.tvCorrectLabel;
      TextView tvCorrectLabel = (TextView) e0.k(id, rootView);
      if (tvCorrectLabel == null) {
        break missingId;
      }

      id = ActionIds.tvEndTest;
      TextView tvEndTest = (TextView) e0.k(id, rootView);
      if (tvEndTest == null) {
        break missingId;
      }

      id = ActionIds.tvEndingOnLabel;
      TextView tvEndingOnLabel = (TextView) e0.k(id, rootView);
      if (tvEndingOnLabel == null) {
        break missingId;
      }

      id = ActionIds.tvGrid;
      TextView tvGrid = (TextView) e0.k(id, rootView);
      if (tvGrid == null) {
        break missingId;
      }

      id = ActionIds.tvList;
      TextView tvList = (TextView) e0.k(id, rootView);
      if (tvList == null) {
        break missingId;
      }

      id = ActionIds.tvMarkedCountTestOption;
      TextView tvMarkedCountTestOption = (TextView) e0.k(id, rootView);
      if (tvMarkedCountTestOption == null) {
        break missingId;
      }

      id = ActionIds.tvMarkedLabel;
      TextView tvMarkedLabel = (TextView) e0.k(id, rootView);
      if (tvMarkedLabel == null) {
        break missingId;
      }

      id = ActionIds.tvNext;
      TextView tvNext = (TextView) e0.k(id, rootView);
      if (tvNext == null) {
        break missingId;
      }

      id = ActionIds.tvNextItem;
      TextView tvNextItem = (TextView) e0.k(id, rootView);
      if (tvNextItem == null) {
        break missingId;
      }

      id = ActionIds.tvResetTest;
      TextView tvResetTest = (TextView) e0.k(id, rootView);
      if (tvResetTest == null) {
        break missingId;
      }

      id = ActionIds.tvResumeTest;
      TextView tvResumeTest = (TextView) e0.k(id, rootView);
      if (tvResumeTest == null) {
        break missingId;
      }

      id = ActionIds.tvResumeTest1;
      TextView tvResumeTest1 = (TextView) e0.k(id, rootView);
      if (tvResumeTest1 == null) {
        break missingId;
      }

      id = ActionIds.tvScore;
      TextView tvScore = (TextView) e0.k(id, rootView);
      if (tvScore == null) {
        break missingId;
      }

      id = ActionIds.tvStartingOnLabel;
      TextView tvStartingOnLabel = (TextView) e0.k(id, rootView);
      if (tvStartingOnLabel == null) {
        break missingId;
      }

      id = ActionIds.tvSubmitTest;
      TextView tvSubmitTest = (TextView) e0.k(id, rootView);
      if (tvSubmitTest == null) {
        break missingId;
      }

      id = ActionIds.tvSubmitTest1;
      TextView tvSubmitTest1 = (TextView) e0.k(id, rootView);
      if (tvSubmitTest1 == null) {
        break missingId;
      }

      id = ActionIds.tvSwipe;
      TextView tvSwipe = (TextView) e0.k(id, rootView);
      if (tvSwipe == null) {
        break missingId;
      }

      id = ActionIds.tvTextInRow;
      TextView tvTextInRow = (TextView) e0.k(id, rootView);
      if (tvTextInRow == null) {
        break missingId;
      }

      id = ActionIds.tvTimeLabel;
      TextView tvTimeLabel = (TextView) e0.k(id, rootView);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = ActionIds.tvTimeLeft;
      TextView tvTimeLeft = (TextView) e0.k(id, rootView);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = ActionIds.tvTimeLeftLabel;
      TextView tvTimeLeftLabel = (TextView) e0.k(id, rootView);
      if (tvTimeLeftLabel == null) {
        break missingId;
      }

      id = ActionIds.tvTimer;
      TextView tvTimer = (TextView) e0.k(id, rootView);
      if (tvTimer == null) {
        break missingId;
      }

      id = ActionIds.tvUpNext;
      TextView tvUpNext = (TextView) e0.k(id, rootView);
      if (tvUpNext == null) {
        break missingId;
      }

      id = ActionIds.tvunAttemptedCountTestOption;
      TextView tvunAttemptedCountTestOption = (TextView) e0.k(id, rootView);
      if (tvunAttemptedCountTestOption == null) {
        break missingId;
      }

      id = ActionIds.v1;
      View v1 = e0.k(id, rootView);
      if (v1 == null) {
        break missingId;
      }

      id = ActionIds.viewPager;
      NonSwipeableViewPager viewPager = (NonSwipeableViewPager) e0.k(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Last check. Any view missing earlier has already ended the method, so passing this step
      // means every required id resolved.
      id = ActionIds.viewSeparator;
      View viewSeparator = e0.k(id, rootView);
      if (viewSeparator == null) {
        break missingId;
      }

      // slidingPanel is passed twice, as the rootView argument and as slidingPanel, so both fields
      // hold the inflated root.
      return new ActivityTestBinding(slidingPanel, animationView, clAnimation,
          corrSeparator, cvContinue, gridView, ivBackButton, ivOpen, ivPrevious, ivSettings,
          ivShowMore, ivSubmit, lavFlame, line, lineSeparator, llMain, llSec, llTimeLeftOption,
          lrCorrectIncorrect, mScroll, binding_quesCount, rlLeftSideIcon, sectionView, slidingPanel,
          tabs, tabsGridList, toolbar, toolbar2, tvCorrectIncorrect, tvEndTest, tvGrid, tvList,
          tvNext, tvResumeTest, tvResumeTest1, tvSubmitTest, tvSubmitTest1, tvTextInRow, tvTimeLeft,
          v1, viewPager, viewSeparator);
    }
    // Only reached through a break from the outer block. getResourceName turns the numeric id into
    // its full resource name, of the form package:type/entry, for the message; the caller gets an
    // unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies ViewBinding by returning rootView, the whole inflated hierarchy. For a binding from
   * inflate, that hierarchy stays detached until the caller attaches it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
