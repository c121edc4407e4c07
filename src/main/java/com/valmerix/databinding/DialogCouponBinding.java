/*
 * Inflates the coupon dialog; the constructor then finds the input layout, its edit text and the
 * apply text under the root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valmerix.R;

/** Typed references into R.layout.dialog_coupon, the coupon entry dialog. */
public final class DialogCouponBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final TextInputLayout couponInputLayout;
  @NonNull public final TextInputEditText couponEditText;
  @NonNull public final TextView tvApplyCouponCode;

  private DialogCouponBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Lookups run on the root passed in. findViewById yields null for any id absent from that
    // tree, and that null is stored in the field as it is.
    couponInputLayout = rootView.findViewById(R.id.couponInputLayout);
    couponEditText = rootView.findViewById(R.id.couponEditText);
    tvApplyCouponCode = rootView.findViewById(R.id.tvApplyCouponCode);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, LayoutInflater returns parent, so the cast
    // and every lookup in the constructor act on parent instead of the dialog root.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, attachToParent);
    return new DialogCouponBinding((LinearLayout) root);
  }
}
