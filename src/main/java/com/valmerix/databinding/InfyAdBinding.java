/*
 * Holds the two children of an inflated infy_ad layout, the timer container and the title text,
 * behind the ViewBinding root. bind looks them up in order and either returns a complete binding
 * or throws naming the absent id.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The ad above the Learn tab, with its offer timer. Layout infy_ad. */
public final class InfyAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView tvAdTitle;

  private InfyAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout timerLayout, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.timerLayout = timerLayout;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated infy_ad; throws naming the first view it lacks. */
  @NonNull
  public static InfyAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // timerLayout is checked before tvAdTitle, so if both are missing the error names
      // timerLayout.
      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // Both lookups succeeded. The root itself must be a LinearLayout, or this cast throws.
      return new InfyAdBinding((LinearLayout) rootView, timerLayout, tvAdTitle);
    }
    // id still holds whichever lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
