/*
 * Holds the marks scale: a root ConstraintLayout with an indicator text, a scale image, a marks
 * text and a SeekBar. The public constructor stores the views in the order given, and finding them
 * is left to the caller.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The marks scale of the test result (include seekBar of fragment_quiz_score). */
public final class SeekBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final TextView marks;

  @NonNull
  public final SeekBar seekbar;

  /**
   * indicator and marks are both TextViews, so passing them in swapped order compiles but binds
   * each field to the other view.
   */
  public SeekBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicator,
      @NonNull ImageView ivScale,
      @NonNull TextView marks,
      @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivScale = ivScale;
    this.marks = marks;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
