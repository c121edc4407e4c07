/*
 * Holds the views of the marks-by-difficulty block: the containers clEasy, clMedium and clHard,
 * three progress indicators and six text views. There is no inflate or bind here, so whoever
 * builds it finds each view and passes it to the public constructor, which stores them as given.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** Marks by difficulty in the test result (include llEasyMedium of fragment_quiz_score). */
public final class EasyMediumBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot, so both give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEasy;

  @NonNull
  public final ConstraintLayout clHard;

  @NonNull
  public final ConstraintLayout clMedium;

  @NonNull
  public final LinearProgressIndicator lpiEasyHard;

  @NonNull
  public final LinearProgressIndicator lpiEasyMedium;

  @NonNull
  public final LinearProgressIndicator lpiEasyProgress;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvMarksEasy;

  @NonNull
  public final TextView tvMarksHard;

  @NonNull
  public final TextView tvMarksMedium;

  @NonNull
  public final TextView tvMedium;

  /**
   * Arguments must come in field order. The three indicators share one type, as do all six
   * TextViews, so swapping two of them still compiles but binds the wrong view to a field.
   */
  public EasyMediumBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEasy,
      @NonNull ConstraintLayout clHard,
      @NonNull ConstraintLayout clMedium,
      @NonNull LinearProgressIndicator lpiEasyHard,
      @NonNull LinearProgressIndicator lpiEasyMedium,
      @NonNull LinearProgressIndicator lpiEasyProgress,
      @NonNull TextView tvEasy,
      @NonNull TextView tvHard,
      @NonNull TextView tvMarksEasy,
      @NonNull TextView tvMarksHard,
      @NonNull TextView tvMarksMedium,
      @NonNull TextView tvMedium) {
    this.rootView = rootView;
    this.clEasy = clEasy;
    this.clHard = clHard;
    this.clMedium = clMedium;
    this.lpiEasyHard = lpiEasyHard;
    this.lpiEasyMedium = lpiEasyMedium;
    this.lpiEasyProgress = lpiEasyProgress;
    this.tvEasy = tvEasy;
    this.tvHard = tvHard;
    this.tvMarksEasy = tvMarksEasy;
    this.tvMarksHard = tvMarksHard;
    this.tvMarksMedium = tvMarksMedium;
    this.tvMedium = tvMedium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
