/*
 * Wraps the special-offer sheet: an unlock button and three text views under a LinearLayout root.
 * inflate creates the tree detached and hands it to bind. bind looks up the four children in order
 * and stops at the first one missing, and because the constructor is private, a binding exists
 * only when all four were found.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The special-offer half-screen sheet. Layout special_offer_dialog. */
public final class SpecialOfferDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTitle;

  private SpecialOfferDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnUnlock, @NonNull TextView tvOfferPrice, @NonNull TextView tvOriginalPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.tvOfferPrice = tvOfferPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns the new root itself, so bind receives the
    // LinearLayout and the caller decides where to attach it.
    return bind(inflater.inflate(R.layout.special_offer_dialog, null, false));
  }

  /** Binds an inflated special_offer_dialog; throws naming the first view it lacks. */
  @NonNull
  public static SpecialOfferDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it names the child that was not found.
    // For example, if tvOriginalPrice is absent, lookups stop there, tvTitle is never searched,
    // and the exception names tvOriginalPrice.
    missingId: {
      id = R.id.btnUnlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      TextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SpecialOfferDialogBinding((LinearLayout) rootView, btnUnlock, tvOfferPrice, tvOriginalPrice, tvTitle);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
