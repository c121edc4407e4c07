/*
 * Collects the nine child views of an inflated infinity_options layout into final fields, so a
 * screen can reach the two course lists and the view-all and view-less controls without repeated
 * lookups. bind is the only factory. It resolves each id in a fixed order and stops at the first
 * absent one to report it. Only when every lookup succeeds does it hand all views to the private
 * constructor. getRoot returns the LinearLayout that bind was given.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** Courses included in the plan (view all / view less) and the courses it unlocks. Layout infinity_options. */
public final class InfinityOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInfinityUnlockCourses;

  @NonNull
  public final ConstraintLayout clViewAllCourses;

  @NonNull
  public final RecyclerView rvIncludedCourses;

  @NonNull
  public final RecyclerView rvUnlockCourses;

  @NonNull
  public final TextView tvCourseInfinity;

  @NonNull
  public final TextView tvIncludingCourses;

  @NonNull
  public final TextView tvInfinityViewAll;

  @NonNull
  public final LinearLayout tvViewAll;

  @NonNull
  public final TextView tvViewLess;

  /**
   * Only stores views that bind has already resolved and checked; it does no lookups of its own.
   */
  private InfinityOptionsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clInfinityUnlockCourses, @NonNull ConstraintLayout clViewAllCourses, @NonNull RecyclerView rvIncludedCourses, @NonNull RecyclerView rvUnlockCourses, @NonNull TextView tvCourseInfinity, @NonNull TextView tvIncludingCourses, @NonNull TextView tvInfinityViewAll, @NonNull LinearLayout tvViewAll, @NonNull TextView tvViewLess) {
    this.rootView = rootView;
    this.clInfinityUnlockCourses = clInfinityUnlockCourses;
    this.clViewAllCourses = clViewAllCourses;
    this.rvIncludedCourses = rvIncludedCourses;
    this.rvUnlockCourses = rvUnlockCourses;
    this.tvCourseInfinity = tvCourseInfinity;
    this.tvIncludingCourses = tvIncludingCourses;
    this.tvInfinityViewAll = tvInfinityViewAll;
    this.tvViewAll = tvViewAll;
    this.tvViewLess = tvViewLess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated infinity_options; throws naming the first view it lacks. */
  @NonNull
  public static InfinityOptionsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // A null lookup breaks out of this labeled block. The block ends in a return, so reaching the
    // code after it means some view was missing.
    missingId: {
      // Lookups run in this order, so the error names the first absent view. With
      // clInfinityUnlockCourses present and both clViewAllCourses and tvViewLess absent, it names
      // clViewAllCourses.
      id = R.id.clInfinityUnlockCourses;
      ConstraintLayout clInfinityUnlockCourses = ViewBindings.findChildViewById(rootView, id);
      if (clInfinityUnlockCourses == null) {
        break missingId;
      }

      id = R.id.clViewAllCourses;
      ConstraintLayout clViewAllCourses = ViewBindings.findChildViewById(rootView, id);
      if (clViewAllCourses == null) {
        break missingId;
      }

      id = R.id.rvIncludedCourses;
      RecyclerView rvIncludedCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvIncludedCourses == null) {
        break missingId;
      }

      id = R.id.rvUnlockCourses;
      RecyclerView rvUnlockCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvUnlockCourses == null) {
        break missingId;
      }

      id = R.id.tvCourseInfinity;
      TextView tvCourseInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfinity == null) {
        break missingId;
      }

      id = R.id.tvIncludingCourses;
      TextView tvIncludingCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludingCourses == null) {
        break missingId;
      }

      id = R.id.tvInfinityViewAll;
      TextView tvInfinityViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinityViewAll == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      // The assignment casts the found view, so a view with this id but another type throws
      // ClassCastException instead of breaking out.
      LinearLayout tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvViewLess;
      TextView tvViewLess = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLess == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below it; a root
      // of another type throws ClassCastException here.
      return new InfinityOptionsBinding((LinearLayout) rootView, clInfinityUnlockCourses, clViewAllCourses, rvIncludedCourses, rvUnlockCourses, tvCourseInfinity, tvIncludingCourses, tvInfinityViewAll, tvViewAll, tvViewLess);
    }
    // getResourceName gives the package:type/entry form, ending in id/tvViewLess for that view, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
