/*
 * Checks and holds the views of an inflated layout_premium_banner: the banner container, the
 * premium-plans text and the upgrade text. bind fills the container field from the root itself and
 * looks up the two texts in order. It returns a binding only when both exist, and otherwise throws
 * with the absent id's name.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

/** Typed references into R.layout.layout_premium_banner, the premium plans banner of My Activity. */
public final class LayoutPremiumBannerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPremiumBanner;

  @NonNull
  public final TextView tvPremiumPlans;

  @NonNull
  public final TextView tvUpgrade;

  private LayoutPremiumBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPremiumBanner, @NonNull TextView tvPremiumPlans,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.llPremiumBanner = llPremiumBanner;
    this.tvPremiumPlans = tvPremiumPlans;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated layout_premium_banner; throws naming the first view it lacks. */
  @NonNull
  public static LayoutPremiumBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llPremiumBanner is the root cast, not a lookup, since findChildViewById searches only
      // below the root. This field and getRoot() return the same view.
      LinearLayout llPremiumBanner = (LinearLayout) rootView;

      // tvPremiumPlans is checked first, so if both texts are absent the message names it.
      id = R.id.tvPremiumPlans;
      TextView tvPremiumPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPlans == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      return new LayoutPremiumBannerBinding((LinearLayout) rootView, llPremiumBanner, tvPremiumPlans,
      tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
