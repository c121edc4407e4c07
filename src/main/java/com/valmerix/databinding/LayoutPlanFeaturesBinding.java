/*
 * Wraps the LinearLayout root of layout_plan_features and reads its two TextViews, the
 * package-feature and courses-for-you blocks, with findViewById.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** Typed references into R.layout.layout_plan_features, what a plan includes. */
public final class LayoutPlanFeaturesBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView packageFeatureBlock;
  @NonNull public final TextView coursesForYouBlock;

  /**
   * Public and the only way to build one. There is no bind or inflate, so callers pass a root they
   * have already inflated.
   */
  public LayoutPlanFeaturesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    packageFeatureBlock = rootView.findViewById(R.id.packageFeatureBlock);
    coursesForYouBlock = rootView.findViewById(R.id.coursesForYouBlock);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
