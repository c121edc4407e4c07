package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The footer at the end of the Learn tab. Layout water_mark. */
public final class WaterMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WaterMarkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated water_mark; throws naming the first view it lacks. */
  @NonNull
  public static WaterMarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WaterMarkBinding((LinearLayout) rootView);
  }
}
