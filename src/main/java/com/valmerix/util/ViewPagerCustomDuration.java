package com.valmerix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager that turns its pages (the banner carousel) in a fixed, slower time than the
 * ViewPager's own distance-based one.
 */
public class ViewPagerCustomDuration extends ViewPager {

  private static final int SCROLL_DURATION_MS = 1000;

  public ViewPagerCustomDuration(Context context) {
    this(context, null);
  }

  public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
    super(context, attrs);
    // ViewPager offers no setter for its scroller; its private field is replaced. If the field
    // is not there, the pager keeps its own timing.
    try {
      Field scroller = ViewPager.class.getDeclaredField("mScroller");
      scroller.setAccessible(true);
      scroller.set(this, new Scroller(context, new DecelerateInterpolator()) {
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
          super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
        }
      });
    } catch (NoSuchFieldException | IllegalAccessException e) {
      e.printStackTrace();
    }
  }
}
