/*
 * Holds typed references to the accuracy card's views so result code can fill them without
 * lookups: a bar chart, a nested filter layout and nine text views for score, counts, accuracy,
 * time and labels. It has no inflate or bind; whoever builds it finds every view and passes it to
 * the constructor, which only stores them.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.mikephil.charting.charts.BarChart;

/** The accuracy chart card of the test result (include barChart of fragment_quiz_score). */
public final class AccuracyChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarChart accuracyChart;

  @NonNull
  public final ConstraintLayout clFilters;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAttempt;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreComp;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments after rootView follow the field order, which is alphabetical; all but the chart and
   * clFilters are TextViews, so two swapped arguments still compile and show text in the wrong
   * view.
   */
  public AccuracyChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart accuracyChart,
      @NonNull ConstraintLayout clFilters,
      @NonNull TextView tvAccuracy,
      @NonNull TextView tvAttempt,
      @NonNull TextView tvCorrect,
      @NonNull TextView tvIncorrect,
      @NonNull TextView tvLabel,
      @NonNull TextView tvLabel1,
      @NonNull TextView tvScore,
      @NonNull TextView tvScoreComp,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.accuracyChart = accuracyChart;
    this.clFilters = clFilters;
    this.tvAccuracy = tvAccuracy;
    this.tvAttempt = tvAttempt;
    this.tvCorrect = tvCorrect;
    this.tvIncorrect = tvIncorrect;
    this.tvLabel = tvLabel;
    this.tvLabel1 = tvLabel1;
    this.tvScore = tvScore;
    this.tvScoreComp = tvScoreComp;
    this.tvTime = tvTime;
  }

  /**
   * Returns the outer ConstraintLayout, the same object as the public rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
