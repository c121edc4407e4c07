package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** "How likely are you to recommend us". Layout recommend_scale. */
public final class RecommendScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecommendScaleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated recommend_scale; throws naming the first view it lacks. */
  @NonNull
  public static RecommendScaleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RecommendScaleBinding((LinearLayout) rootView);
  }
}
