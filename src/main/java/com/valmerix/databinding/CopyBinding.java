/*
 * Holds views of the refer-and-earn sheet that have already been found, including two nested
 * bindings for its included layouts. There is no inflate or bind here, so the caller looks up
 * every view and passes it to the public constructor.
 */
package com.valmerix.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Typed references into R.layout.fragment_refer_earn_bottom_sheet, the refer-and-earn sheet. */
public final class CopyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShareCodeBinding inShareCode;

  @NonNull
  public final ReferralBinding inYourReferral;

  @NonNull
  public final ImageView ivReferFriend;

  @NonNull
  public final TextView tvReferInvite;

  @NonNull
  public final TextView tvYouBothGet;

  @NonNull
  public final TextView tvattemptLeft;

  public CopyBinding(@NonNull ConstraintLayout rootView, @NonNull ShareCodeBinding inShareCode,
      @NonNull ReferralBinding inYourReferral, @NonNull ImageView ivReferFriend,
      @NonNull TextView tvReferInvite, @NonNull TextView tvYouBothGet,
      @NonNull TextView tvattemptLeft) {
    this.rootView = rootView;
    this.inShareCode = inShareCode;
    this.inYourReferral = inYourReferral;
    this.ivReferFriend = ivReferFriend;
    this.tvReferInvite = tvReferInvite;
    this.tvYouBothGet = tvYouBothGet;
    this.tvattemptLeft = tvattemptLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
