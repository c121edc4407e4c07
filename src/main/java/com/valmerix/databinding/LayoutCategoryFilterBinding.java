package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.layout_category_filter, the search page's filter row; no view is read through it. */
public final class LayoutCategoryFilterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private LayoutCategoryFilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryFilterBinding bind(@NonNull View rootView) {
    return new LayoutCategoryFilterBinding((LinearLayout) rootView);
  }
}
