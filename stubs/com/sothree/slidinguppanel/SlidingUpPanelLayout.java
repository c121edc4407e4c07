// Stand-in for SlidingUpPanelLayout (com.sothree.slidinguppanel:library), whose served version needs
// the pre-AndroidX support library: a layout whose first child is the content and whose second
// child is a panel docked at the bottom, shown collapsed or expanded.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {

  public enum PanelState { EXPANDED, COLLAPSED }

  private PanelState panelState = PanelState.COLLAPSED;

  public SlidingUpPanelLayout(Context context) {
    this(context, null);
  }

  public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    if (getChildCount() > 1) {
      ((LayoutParams) getChildAt(1).getLayoutParams()).gravity = Gravity.BOTTOM;
      applyState();
    }
  }

  public PanelState getPanelState() {
    return panelState;
  }

  public void setPanelState(PanelState state) {
    panelState = state;
    applyState();
  }

  private void applyState() {
    if (getChildCount() > 1) {
      getChildAt(1).setVisibility(panelState == PanelState.EXPANDED ? View.VISIBLE : View.GONE);
    }
  }
}
