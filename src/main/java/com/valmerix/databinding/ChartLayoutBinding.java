package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valmerix.R;

/** Typed references into R.layout.chart_layout, the marks-distribution chart card. */
public final class ChartLayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart percentageChart;

  @NonNull
  public final View vvBarChart;

  /**
   * kind tells which screen's include built the binding (1: the result screen's line chart); the
   * views are the same for every kind.
   */
  public ChartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart percentageChart, @NonNull View vvBarChart, int kind) {
    this.rootView = rootView;
    this.percentageChart = percentageChart;
    this.vvBarChart = vvBarChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated chart_layout; throws naming the first view it lacks. */
  @NonNull
  public static ChartLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.percentageChart;
      LineChart percentageChart = ViewBindings.findChildViewById(rootView, id);
      if (percentageChart == null) {
        break missingId;
      }

      id = R.id.vvBarChart;
      View vvBarChart = ViewBindings.findChildViewById(rootView, id);
      if (vvBarChart == null) {
        break missingId;
      }

      return new ChartLayoutBinding((ConstraintLayout) rootView, percentageChart, vvBarChart, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
