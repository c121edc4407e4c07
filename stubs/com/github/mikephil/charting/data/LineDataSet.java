// Stand-in for MPAndroidChart's LineDataSet: entries, label and fill formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

/**
 * Holds the given entries but drops the label, unlike MPAndroidChart, which keeps it.
 */
public class LineDataSet implements ILineDataSet {
  private IFillFormatter fillFormatter;
  private final List<Entry> entries;

  public LineDataSet(List<Entry> entries, String label) {
    this.entries = entries;
  }

  public boolean addEntry(Entry entry) {
    return entries.add(entry);
  }

  public int getEntryCount() {
    return entries.size();
  }

  public Entry getEntryForIndex(int index) {
    return entries.get(index);
  }

  public void setFillFormatter(IFillFormatter formatter) {
    fillFormatter = formatter;
  }

  @Override
  public IFillFormatter getFillFormatter() {
    return fillFormatter;
  }
}
