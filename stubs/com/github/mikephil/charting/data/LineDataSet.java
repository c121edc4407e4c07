// Stand-in for MPAndroidChart's LineDataSet: entries, label and fill formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineDataSet implements ILineDataSet {
  private IFillFormatter fillFormatter;

  public LineDataSet(List<Entry> entries, String label) {
  }

  public void setFillFormatter(IFillFormatter formatter) {
    fillFormatter = formatter;
  }

  @Override
  public IFillFormatter getFillFormatter() {
    return fillFormatter;
  }
}
