/*
 * Binds a layout whose root is a single RatingBar. bind casts the given view, and the public
 * constructor stores it as the root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The star rating of the test feedback (include starRating of fragment_quiz_score). */
public final class StarRatingBinding implements ViewBinding {
  @NonNull
  public final RatingBar rootView;

  public StarRatingBinding(@NonNull RatingBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RatingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static StarRatingBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the view passed is not a RatingBar.
    return new StarRatingBinding((RatingBar) rootView);
  }
}
