/*
 * Holds the practice card's root, target image and attempt text, and exposes that text view a
 * second time as btnConfirm, the view callers treat as the card's action.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The "practise incorrect questions" card of the test result (include practiceIncorrect of fragment_quiz_score, kind 2). */
public final class BindDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final TextView tvAttempt;

  /** The card's action (its tvAttempt). */
  @NonNull
  public final View btnConfirm;

  public BindDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTarget,
      @NonNull TextView tvAttempt,
      int kind) {
    this.rootView = rootView;
    this.ivTarget = ivTarget;
    this.tvAttempt = tvAttempt;
    // btnConfirm and tvAttempt are one object: a click listener set through either replaces one
    // set through the other.
    this.btnConfirm = tvAttempt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
