// Stand-in for MPAndroidChart's LineData: the data sets a line chart draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData {
  private final ILineDataSet[] dataSets;

  public LineData(ILineDataSet... dataSets) {
    this.dataSets = dataSets;
  }

  public ILineDataSet getDataSetByIndex(int index) {
    return dataSets[index];
  }

  /** Recomputes nothing: the stand-in keeps no ranges. */
  public void notifyDataChanged() {}
}
