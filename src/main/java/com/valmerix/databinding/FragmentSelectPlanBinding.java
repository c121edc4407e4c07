/*
 * Wraps the select-plan layout, whose root must be a LinearLayout: inflate builds the tree, finds
 * three views by ID and passes them with the root to the private constructor, the only way to get
 * an instance.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** Typed references into R.layout.fragment_select_plan, the plan to gift. */
public final class FragmentSelectPlanBinding implements ViewBinding {

  /**
   * Private; read it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final TextView tvContinue;

  private FragmentSelectPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCouponTitle, @NonNull RecyclerView rvPlans, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.tvCouponTitle = tvCouponTitle;
    this.rvPlans = rvPlans;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPlanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.fragment_select_plan, parent, attach);
    // One findViewById per field, each searching from the inflated view; the arguments follow
    // constructor order, where the two TextViews can trade places without a compile error.
    return new FragmentSelectPlanBinding((LinearLayout) root, root.findViewById(R.id.tvCouponTitle), root.findViewById(R.id.rvPlans), root.findViewById(R.id.tvContinue));
  }
}
