/*
 * Inflates activity_payment_cards and keeps its pay, status and share-order text views plus the
 * nested card section as fields, each found by id once in the private constructor.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** Typed references into R.layout.activity_payment_cards, the card payment screen. */
public final class ActivityPaymentCardsBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;
  @NonNull public final PaymentCardsBinding inPaymentCards;
  @NonNull public final TextView tvPayNow;
  @NonNull public final TextView tvCardStatus;
  @NonNull public final TextView tvShareOrder;

  private ActivityPaymentCardsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The include's root is handed to PaymentCardsBinding's constructor, so that section's views
    // are reached through this nested binding.
    inPaymentCards = new PaymentCardsBinding(rootView.findViewById(R.id.inPaymentCards));
    tvPayNow = rootView.findViewById(R.id.tvPayNow);
    tvCardStatus = rootView.findViewById(R.id.tvCardStatus);
    tvShareOrder = rootView.findViewById(R.id.tvShareOrder);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller places the LinearLayout root itself.
    return new ActivityPaymentCardsBinding((LinearLayout) inflater.inflate(R.layout.activity_payment_cards, null, false));
  }
}
