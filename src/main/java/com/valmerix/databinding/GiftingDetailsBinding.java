/*
 * Wraps the gifting-details form. inflate builds the layout, fetches by ID three TextInputLayout
 * and TextInputEditText pairs plus a TextView, and hands them with the LinearLayout root to the
 * private constructor, which stores them in final fields. Only the root is private, behind
 * getRoot.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** Typed references into R.layout.gifting_details, the gift recipient form. */
public final class GiftingDetailsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextInputLayout field pairs with the TextInputEditText declared after it; in the Material
   * library the layout draws the hint and error while the edit text holds the typed text.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextView tvProceed;

  /**
   * Parameters alternate layout and edit text for name, email and phone; the repeated types mean a
   * swap compiles silently.
   */
  private GiftingDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneEditText, @NonNull TextView tvProceed) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.nameEditText = nameEditText;
    this.emailLayout = emailLayout;
    this.emailEditText = emailEditText;
    this.phoneLayout = phoneLayout;
    this.phoneEditText = phoneEditText;
    this.tvProceed = tvProceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftingDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.gifting_details, parent, attach);
    // The cast demands a LinearLayout root; each lookup searches from the inflated view, and the
    // eight arguments follow constructor order.
    return new GiftingDetailsBinding((LinearLayout) root, root.findViewById(R.id.nameLayout), root.findViewById(R.id.nameEditText), root.findViewById(R.id.emailLayout), root.findViewById(R.id.emailEditText), root.findViewById(R.id.phoneLayout), root.findViewById(R.id.phoneEditText), root.findViewById(R.id.tvProceed));
  }
}
