package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One binding for two includes, told apart by kind: 2 is the website promotion
 * (R.layout.website_promo: a RelativeLayout with ivPromo), 3 the unlock-answers offer
 * (R.layout.unlock_answers: a ConstraintLayout with tvUnlockReattempt). The view of the other kind
 * is null.
 */
public final class UnlockAnswersBinding implements ViewBinding {

  private static final int KIND_WEBSITE_PROMO = 2;

  @NonNull
  public final ViewGroup rootView;

  public final ImageView ivPromo;

  public final TextView tvUnlockReattempt;

  public UnlockAnswersBinding(int kind, @NonNull View view, @NonNull ViewGroup rootView) {
    this.rootView = rootView;
    this.ivPromo = kind == KIND_WEBSITE_PROMO ? (ImageView) view : null;
    this.tvUnlockReattempt = kind == KIND_WEBSITE_PROMO ? null : (TextView) view;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }
}
