/*
 * Wraps a rating layout whose root is the only view bound. inflate creates the layout detached and
 * hands it to bind, which only casts the root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** A row of five rating stars. Layout rating. */
public final class RatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RatingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, LayoutInflater returns the new root itself, with no
    // layout params taken from a parent.
    return bind(inflater.inflate(R.layout.rating, null, false));
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new RatingBinding((LinearLayout) rootView);
  }
}
