// Stand-in for MPAndroidChart's YAxis: F is the axis minimum (shrunk field name the callers read).
package com.github.mikephil.charting.components;

public class YAxis {
  public float F;
}
