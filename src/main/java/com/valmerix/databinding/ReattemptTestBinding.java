/*
 * Binds a layout whose root is a single TextView. bind casts the given view, and the public
 * constructor stores it as both root and content.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** "Reattempt the test" in the test result (include reattempt_test of fragment_quiz_score). */
public final class ReattemptTestBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ReattemptTestBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReattemptTestBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the view passed is not a TextView.
    return new ReattemptTestBinding((TextView) rootView);
  }
}
