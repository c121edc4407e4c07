/*
 * Holds the scholarship notice's root ConstraintLayout and its one image view. The public
 * constructor stores whatever it is given, because the includer finds the views; nothing here
 * looks them up or checks them.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The scholarship notice of the test result (include llScholarship of fragment_quiz_score). */
public final class ScholarshipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScolar;

  public ScholarshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScolar) {
    this.rootView = rootView;
    this.ivScolar = ivScolar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root, which is the view a parent adds or removes to show or hide the notice.
    return rootView;
  }
}
