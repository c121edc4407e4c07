/*
 * Holds the streak-activation panel: a card, two RelativeLayouts, a ProgressBar and three text
 * views under a LinearLayout root. The public constructor stores the views it is given, in order,
 * and the includer finds them, so this class does no lookup or checking.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Today's study-goal progress towards a streak. Built by FragmentLearnBinding from its include of layout streak_activation. */
public final class StreakActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvStreakActivation;

  @NonNull
  public final RelativeLayout llStreakProgress;

  @NonNull
  public final ProgressBar pbStreakActivation;

  @NonNull
  public final RelativeLayout rlStreakActivation;

  @NonNull
  public final TextView tvStreakDays;

  @NonNull
  public final TextView tvStreakTitle;

  @NonNull
  public final TextView tvTimeRemaining;

  /**
   * Eight views arrive by position, with two RelativeLayouts and three TextViews of the same type,
   * so swapping two of the same type compiles but binds the wrong view to a field.
   */
  public StreakActivationBinding(@NonNull LinearLayout rootView, @NonNull CardView cvStreakActivation, @NonNull RelativeLayout llStreakProgress, @NonNull ProgressBar pbStreakActivation, @NonNull RelativeLayout rlStreakActivation, @NonNull TextView tvStreakDays, @NonNull TextView tvStreakTitle, @NonNull TextView tvTimeRemaining) {
    this.rootView = rootView;
    this.cvStreakActivation = cvStreakActivation;
    this.llStreakProgress = llStreakProgress;
    this.pbStreakActivation = pbStreakActivation;
    this.rlStreakActivation = rlStreakActivation;
    this.tvStreakDays = tvStreakDays;
    this.tvStreakTitle = tvStreakTitle;
    this.tvTimeRemaining = tvTimeRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
