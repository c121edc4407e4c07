/*
 * Gives typed access to the plans-purchase layout, whose root must be a FrameLayout. inflate
 * builds the tree detached and adds it to the parent itself only when asked. The private
 * constructor then resolves every field by ID in one pass, wrapping the view under
 * R.id.featuresLayout in its own nested binding.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** Typed references into R.layout.fragment_plans_purchase, the plans on offer. */
public final class FragmentPlansPurchaseBinding implements ViewBinding {

  /**
   * Private, unlike the other fields; reach it through getRoot.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final NestedScrollView scrollView;
  @NonNull public final TextView tvCouponBox;
  @NonNull public final TextView tvCouponViewMore;
  @NonNull public final ConstraintLayout clPlans;
  @NonNull public final RecyclerView rvPlans;
  @NonNull public final TextView showMoreButton;
  @NonNull public final TextView tvComparePlans;
  @NonNull public final TextView tvGiftPlan;
  @NonNull public final View anchorView;
  /**
   * A nested binding rather than a view, created inside the constructor.
   */
  @NonNull public final LayoutPlanFeaturesBinding featuresLayout;
  @NonNull public final LinearLayout llPackages;
  @NonNull public final LinearLayout bottomLayout;
  @NonNull public final TextView bottomButton;

  /**
   * Creating the instance is the lookup: each field is filled by findViewById from the root, in
   * declaration order, and stored as found.
   */
  private FragmentPlansPurchaseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    scrollView = rootView.findViewById(R.id.scrollView);
    tvCouponBox = rootView.findViewById(R.id.tvCouponBox);
    tvCouponViewMore = rootView.findViewById(R.id.tvCouponViewMore);
    clPlans = rootView.findViewById(R.id.clPlans);
    rvPlans = rootView.findViewById(R.id.rvPlans);
    showMoreButton = rootView.findViewById(R.id.showMoreButton);
    tvComparePlans = rootView.findViewById(R.id.tvComparePlans);
    tvGiftPlan = rootView.findViewById(R.id.tvGiftPlan);
    anchorView = rootView.findViewById(R.id.anchorView);
    // The view under R.id.featuresLayout is handed to LayoutPlanFeaturesBinding's constructor
    // rather than stored directly.
    featuresLayout = new LayoutPlanFeaturesBinding(rootView.findViewById(R.id.featuresLayout));
    llPackages = rootView.findViewById(R.id.llPackages);
    bottomLayout = rootView.findViewById(R.id.bottomLayout);
    bottomButton = rootView.findViewById(R.id.bottomButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansPurchaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, the FrameLayout
    // the constructor expects, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_plans_purchase, parent, false);
    if (attachToParent) {
      // addView with no params keeps the layout params the inflater generated from parent.
      parent.addView(root);
    }
    return new FragmentPlansPurchaseBinding((FrameLayout) root);
  }
}
