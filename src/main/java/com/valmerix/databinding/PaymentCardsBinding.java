/*
 * Holds the card form's root LinearLayout and its four text input fields. The public constructor
 * takes an already inflated root and looks up each field by id itself, so callers supply only the
 * root.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.valmerix.R;

/** Typed references into R.layout.payment_cards, the card form. */
public final class PaymentCardsBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final TextInputEditText tilCardName;
  @NonNull public final TextInputEditText tilCardNumber;
  @NonNull public final TextInputEditText tilExpDate;
  @NonNull public final TextInputEditText tilCvv;

  public PaymentCardsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches rootView and its descendants once, here in the constructor, and the
    // fields are final, so the binding keeps these four views for its lifetime.
    tilCardName = rootView.findViewById(R.id.tilCardName);
    tilCardNumber = rootView.findViewById(R.id.tilCardNumber);
    tilExpDate = rootView.findViewById(R.id.tilExpDate);
    tilCvv = rootView.findViewById(R.id.tilCvv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
