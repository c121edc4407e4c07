/*
 * Wraps the LinearLayout root of infinity_old as a ViewBinding. bind only casts the given view and
 * looks up no children, and rootView is public, so callers reach the slot through either rootView
 * or getRoot.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The root of R.layout.infinity_old, the older upgrade banner slot that screens fill. */
public final class InfinityOldBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  private InfinityOldBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfinityOldBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the view is not a LinearLayout.
    return new InfinityOldBinding((LinearLayout) rootView);
  }
}
