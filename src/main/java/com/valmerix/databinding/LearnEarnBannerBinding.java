/*
 * Holds only the banner slot's LinearLayout, exposed both as the public rootView field and through
 * getRoot. bind casts the view and looks up nothing inside it.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The learn-and-earn banner slot (include lLearnEarnBanner of fragment_quiz_score). */
public final class LearnEarnBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Public, so a caller that already has a LinearLayout can skip bind's cast.
   */
  public LearnEarnBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnEarnBannerBinding bind(@NonNull View rootView) {
    return new LearnEarnBannerBinding((LinearLayout) rootView);
  }
}
