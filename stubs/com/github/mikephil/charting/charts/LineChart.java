// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart), which no registry
// here serves: a View that layouts can hold, with its data and left axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
  private final YAxis axisLeft = new YAxis();
  private LineData data;

  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public void setData(LineData data) {
    this.data = data;
  }

  public LineData getData() {
    return data;
  }

  /** Draws nothing, as the rest of the stand-in. */
  public void notifyDataSetChanged() {}
}
