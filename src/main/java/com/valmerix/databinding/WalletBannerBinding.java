package com.valmerix.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The wallet (e-money) balance card; the include root is both root and card. Built by FragmentLearnBinding from its include of layout wallet_banner. */
public final class WalletBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final TextView tvWalletAmount;

  public WalletBannerBinding(@NonNull CardView rootView, @NonNull CardView card, @NonNull ImageView ivMoney, @NonNull TextView tvWalletAmount) {
    this.rootView = rootView;
    this.card = card;
    this.ivMoney = ivMoney;
    this.tvWalletAmount = tvWalletAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
