package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The gift-a-subscription banner of the Learn tab. Layout gift_valmerix_banner. */
public final class GiftValmerixBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GiftValmerixBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated gift_valmerix_banner; throws naming the first view it lacks. */
  @NonNull
  public static GiftValmerixBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new GiftValmerixBannerBinding((LinearLayout) rootView);
  }
}
