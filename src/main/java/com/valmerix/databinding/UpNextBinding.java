/*
 * Holds the root of an inflated up_next layout and looks up no children. The constructor is
 * private, so bind is the only way to build one.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The root of R.layout.up_next, the "up next" slot that screens fill. */
public final class UpNextBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  private UpNextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpNextBinding bind(@NonNull View rootView) {
    // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException here.
    return new UpNextBinding((LinearLayout) rootView);
  }
}
