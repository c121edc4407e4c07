/*
 * Wraps an inflated layout_activation_done. bind casts the root to FrameLayout, and the
 * constructor resolves three children by id: the activation-done container and two texts.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The activation-done card of the older Learn tab. Layout layout_activation_done. */
public final class LayoutActivationDoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so callers get no container-specific methods without a cast.
   */
  @NonNull
  public final View rlActivationDone;

  @NonNull
  public final TextView tvCongrats;

  @NonNull
  public final TextView tvMessage;

  private LayoutActivationDoneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // ViewBindings.findChildViewById searches among rootView's descendants, not rootView itself.
    this.rlActivationDone = ViewBindings.findChildViewById(rootView, R.id.rlActivationDone);
    this.tvCongrats = ViewBindings.findChildViewById(rootView, R.id.tvCongrats);
    this.tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivationDoneBinding bind(@NonNull View rootView) {
    return new LayoutActivationDoneBinding((FrameLayout) rootView);
  }
}
