/*
 * Holds the try-the-plan card: a close icon, an image and a CardView under a LinearLayout root.
 * The public constructor stores the views it is given, and finding them is left to the includer.
 */
package com.valmerix.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The "try the plan" card. Built by FragmentLearnBinding from its include of layout try_valme_rix. */
public final class TryValmeRixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CardView mCardView;

  /**
   * ivClose and ivImage are both ImageViews, so passing them in swapped order compiles but binds
   * each field to the other view.
   */
  public TryValmeRixBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull CardView mCardView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.mCardView = mCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
