package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** Typed references into R.layout.referral, the card of the user's referral earnings. */
public final class ReferralBinding implements ViewBinding {

  /** The root card. */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView tvEmoneyValue;

  @NonNull
  public final TextView tvTotalFreeValue;

  /**
   * kind tells which screen's include built the binding (5: the refer-and-earn sheet); the views
   * are the same for every kind.
   */
  public ReferralBinding(@NonNull CardView rootCard, @NonNull TextView tvEmoneyValue,
      @NonNull TextView tvTotalFreeValue, int kind) {
    this.rootCard = rootCard;
    this.tvEmoneyValue = tvEmoneyValue;
    this.tvTotalFreeValue = tvTotalFreeValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  /** Binds an inflated referral card; throws naming the first view it lacks. */
  @NonNull
  public static ReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvEmoneyValue;
      TextView tvEmoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoneyValue == null) {
        break missingId;
      }

      id = R.id.tvTotalFreeValue;
      TextView tvTotalFreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFreeValue == null) {
        break missingId;
      }

      return new ReferralBinding((CardView) rootView, tvEmoneyValue, tvTotalFreeValue, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
