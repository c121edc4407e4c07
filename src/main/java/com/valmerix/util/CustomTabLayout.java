package com.valmerix.util;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** The tab strip of the test screen's grid and list switch. */
public class CustomTabLayout extends TabLayout {

  public CustomTabLayout(Context context) {
    super(context);
  }

  public CustomTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
