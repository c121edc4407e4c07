/*
 * Holds the comparison table's cells as fields: six metrics (accuracy, correct, incorrect, marks,
 * time per question and unanswered), each in Avg, Topper and You variants, giving eighteen text
 * views under one LinearLayout root. It does no lookup itself; whoever builds it finds the
 * eighteen views and passes them to the constructor, which only stores them, and getRoot returns
 * the table's root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The comparison table of the test result (include llComparison of fragment_quiz_score). */
public final class ComparisonBinding implements ViewBinding {
  /**
   * Public here, unlike the private rootView of the inflating bindings, and the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAccuracyAvg;

  @NonNull
  public final TextView tvAccuracyTopper;

  @NonNull
  public final TextView tvAccuracyYou;

  @NonNull
  public final TextView tvCorrectAvg;

  @NonNull
  public final TextView tvCorrectTopper;

  @NonNull
  public final TextView tvCorrectYou;

  @NonNull
  public final TextView tvIncorrectAvg;

  @NonNull
  public final TextView tvIncorrectTopper;

  @NonNull
  public final TextView tvIncorrectYou;

  @NonNull
  public final TextView tvMarksAvg;

  @NonNull
  public final TextView tvMarksTopper;

  @NonNull
  public final TextView tvMarksYou;

  @NonNull
  public final TextView tvTimePerQAvg;

  @NonNull
  public final TextView tvTimePerQTopper;

  @NonNull
  public final TextView tvTimePerQYou;

  @NonNull
  public final TextView tvUnAnsweredAvg;

  @NonNull
  public final TextView tvUnAnsweredTopper;

  @NonNull
  public final TextView tvUnAnsweredYou;

  /**
   * Parameters come grouped by metric, each group in Avg, Topper, You order; all are TextViews, so
   * two swapped arguments still compile and put numbers in the wrong cells.
   */
  public ComparisonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccuracyAvg,
      @NonNull TextView tvAccuracyTopper,
      @NonNull TextView tvAccuracyYou,
      @NonNull TextView tvCorrectAvg,
      @NonNull TextView tvCorrectTopper,
      @NonNull TextView tvCorrectYou,
      @NonNull TextView tvIncorrectAvg,
      @NonNull TextView tvIncorrectTopper,
      @NonNull TextView tvIncorrectYou,
      @NonNull TextView tvMarksAvg,
      @NonNull TextView tvMarksTopper,
      @NonNull TextView tvMarksYou,
      @NonNull TextView tvTimePerQAvg,
      @NonNull TextView tvTimePerQTopper,
      @NonNull TextView tvTimePerQYou,
      @NonNull TextView tvUnAnsweredAvg,
      @NonNull TextView tvUnAnsweredTopper,
      @NonNull TextView tvUnAnsweredYou) {
    this.rootView = rootView;
    this.tvAccuracyAvg = tvAccuracyAvg;
    this.tvAccuracyTopper = tvAccuracyTopper;
    this.tvAccuracyYou = tvAccuracyYou;
    this.tvCorrectAvg = tvCorrectAvg;
    this.tvCorrectTopper = tvCorrectTopper;
    this.tvCorrectYou = tvCorrectYou;
    this.tvIncorrectAvg = tvIncorrectAvg;
    this.tvIncorrectTopper = tvIncorrectTopper;
    this.tvIncorrectYou = tvIncorrectYou;
    this.tvMarksAvg = tvMarksAvg;
    this.tvMarksTopper = tvMarksTopper;
    this.tvMarksYou = tvMarksYou;
    this.tvTimePerQAvg = tvTimePerQAvg;
    this.tvTimePerQTopper = tvTimePerQTopper;
    this.tvTimePerQYou = tvTimePerQYou;
    this.tvUnAnsweredAvg = tvUnAnsweredAvg;
    this.tvUnAnsweredTopper = tvUnAnsweredTopper;
    this.tvUnAnsweredYou = tvUnAnsweredYou;
  }

  /**
   * Returns the LinearLayout passed as rootView, so the whole table can be shown or hidden through
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
