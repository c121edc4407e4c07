/*
 * Holds typed references to the question-count panel: a pie chart and text views for the correct,
 * incorrect, marked and unattempted groups. The public constructor only stores the views it
 * receives. The caller finds them, so this class does no lookup and no checking of its own.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

/**
 * View binding for the ques_count layout, the palette counts included in activity_test.
 */
public final class QuesCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PieChart comes from the MPAndroidChart library; this class does no more with it than store the
   * reference.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final TextView tvIncorrectCount;

  @NonNull
  public final TextView tvMarked;

  @NonNull
  public final TextView tvMarkedText;

  @NonNull
  public final TextView tvUnattempted;

  @NonNull
  public final TextView tvUnattemptedCount;

  /**
   * Ten views arrive by position, eight of them TextViews, so swapping two TextView arguments
   * still compiles but binds the wrong view to a field.
   */
  public QuesCountBinding(@NonNull ConstraintLayout rootView, @NonNull PieChart pieChart,
      @NonNull TextView tvCorrect, @NonNull TextView tvCorrectCount, @NonNull TextView tvIncorrect,
      @NonNull TextView tvIncorrectCount, @NonNull TextView tvMarked,
      @NonNull TextView tvMarkedText, @NonNull TextView tvUnattempted,
      @NonNull TextView tvUnattemptedCount) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.tvCorrect = tvCorrect;
    this.tvCorrectCount = tvCorrectCount;
    this.tvIncorrect = tvIncorrect;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvMarked = tvMarked;
    this.tvMarkedText = tvMarkedText;
    this.tvUnattempted = tvUnattempted;
    this.tvUnattemptedCount = tvUnattemptedCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
