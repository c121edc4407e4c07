package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** A profile dialog: its root and the container row whose click the dialog forwards to (kind 7). */
public final class ProfileDialogBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @Nullable
  public final View rlContainer;

  public ProfileDialogBinding(@NonNull View rootView, @Nullable View rlContainer) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
