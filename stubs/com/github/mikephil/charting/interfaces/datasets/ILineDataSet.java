// Stand-in for MPAndroidChart's ILineDataSet: a line data set's fill formatter.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.formatter.IFillFormatter;

public interface ILineDataSet {
  IFillFormatter getFillFormatter();
}
