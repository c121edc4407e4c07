/*
 * Wraps the payment prompt layout and exposes its root LinearLayout and two text views. The
 * constructor is private, so inflate is the only way for callers to build one: it creates the view
 * tree, looks up both children and passes them in.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** Typed references into R.layout.payment, the payment prompt of a content item. */
public final class PaymentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvUnlock;

  private PaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPaymentTitle, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // LayoutInflater returns parent instead of the new layout when attach is true and parent is
    // non-null, and the next line casts and searches whatever comes back.
    View root = inflater.inflate(R.layout.payment, parent, attach);
    // findViewById searches the root and all its descendants by id, and each result is passed to
    // the constructor as found.
    return new PaymentBinding((LinearLayout) root, root.findViewById(R.id.tvPaymentTitle), root.findViewById(R.id.tvUnlock));
  }
}
