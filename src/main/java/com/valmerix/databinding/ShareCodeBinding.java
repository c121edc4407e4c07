/*
 * Holds the share-code card: a root CardView and four text views. The constructor stores the views
 * it is given, and the caller finds them, so nothing here looks up or checks a view.
 */
package com.valmerix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Typed references into R.layout.share_code, the refer-and-earn sheet's share-code card. */
public final class ShareCodeBinding implements ViewBinding {

  /**
   * getRoot returns this card, so it is the view a parent holds.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvShareCodeValue;

  @NonNull
  public final TextView tvWhatsapp;

  /** kind tells which screen's include built the binding (5: the refer-and-earn sheet). */
  public ShareCodeBinding(@NonNull CardView rootCard, @NonNull TextView tvCopyCode,
      @NonNull TextView tvShareCode, @NonNull TextView tvShareCodeValue,
      @NonNull TextView tvWhatsapp, int kind) {
    this.rootCard = rootCard;
    this.tvCopyCode = tvCopyCode;
    this.tvShareCode = tvShareCode;
    this.tvShareCodeValue = tvShareCodeValue;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }
}
