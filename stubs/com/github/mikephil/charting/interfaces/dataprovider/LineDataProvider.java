// Stand-in for MPAndroidChart's LineDataProvider (a type the fill formatter receives).
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
