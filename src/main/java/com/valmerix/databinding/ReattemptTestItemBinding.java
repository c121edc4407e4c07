/*
 * Binds a layout whose root is a single TextView. bind casts the given view, and the public
 * constructor stores it, so each include gets its own binding around its own view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** One reattempt choice in the test result (includes reattemptTest1, reattemptTest2 of fragment_quiz_score). */
public final class ReattemptTestItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ReattemptTestItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReattemptTestItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the view passed is not a TextView.
    return new ReattemptTestItemBinding((TextView) rootView);
  }
}
