// Stand-in for MPAndroidChart's Entry: the point type of a data set.
package com.github.mikephil.charting.data;

public class Entry {
}
