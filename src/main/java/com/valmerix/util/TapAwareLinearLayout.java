package com.valmerix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * An answer option row. Its children (WebViews among them) would take a tap for themselves, so a
 * tap anywhere in the row clicks the row while it has a click listener; drags still reach the
 * children.
 */
public class TapAwareLinearLayout extends LinearLayout {

  private final int touchSlop;
  private float downX;
  private float downY;

  public TapAwareLinearLayout(Context context) {
    this(context, null);
  }

  public TapAwareLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        break;
      case MotionEvent.ACTION_UP:
        // A tap: the finger ends where it went down. The children get a cancel instead.
        if (hasOnClickListeners() && Math.abs(event.getX() - downX) < touchSlop
            && Math.abs(event.getY() - downY) < touchSlop) {
          performClick();
          return true;
        }
        break;
      default:
        break;
    }
    return false;
  }
}
