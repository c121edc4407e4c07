package com.valmerix.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The survey invitation; the include root is both root and banner. Built by FragmentLearnBinding from its include of layout session_banner. */
public final class SessionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  public SessionBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBanner) {
    this.rootView = rootView;
    this.clBanner = clBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
