/*
 * Gives typed references to the infinity-banner layout, obtained either through bind or through
 * the public constructor. bind checks five IDs in turn under a LinearLayout root and throws on the
 * first one absent. The constructor stores whatever views it is given. All fields are public and
 * final, the root included, so it can be read directly or via getRoot.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** Typed references into R.layout.infinity_banner, the upgrade advert card. */
public final class InfinityBannerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvInfinityBanner;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAdMainText;

  @NonNull
  public final TextView tvAdSubText;

  @NonNull
  public final TextView tvTimer;

  /**
   * Public, so an instance can be built without bind and its ID checks; arguments are stored
   * exactly as passed.
   */
  public InfinityBannerBinding(@NonNull LinearLayout rootView, @NonNull CardView cvInfinityBanner,
      @NonNull ImageView ivLogo, @NonNull TextView tvAdMainText, @NonNull TextView tvAdSubText,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.cvInfinityBanner = cvInfinityBanner;
    this.ivLogo = ivLogo;
    this.tvAdMainText = tvAdMainText;
    this.tvAdSubText = tvAdSubText;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated infinity_banner; throws naming the first view it lacks. */
  @NonNull
  public static InfinityBannerBinding bind(@NonNull View rootView) {
    // Outside the labeled block, so after a break it still holds the failing ID.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first gap: a layout lacking both ivLogo and
      // tvTimer reports ivLogo, and tvTimer is never searched.
      id = R.id.cvInfinityBanner;
      CardView cvInfinityBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvInfinityBanner == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAdMainText;
      TextView tvAdMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMainText == null) {
        break missingId;
      }

      id = R.id.tvAdSubText;
      TextView tvAdSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubText == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast then needs a LinearLayout.
      return new InfinityBannerBinding((LinearLayout) rootView, cvInfinityBanner, ivLogo,
          tvAdMainText, tvAdSubText, tvTimer);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
