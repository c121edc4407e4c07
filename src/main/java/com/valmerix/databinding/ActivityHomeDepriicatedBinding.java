/*
 * Binds activity_home_depriicated's views into fields: inflate inflates the layout with no parent
 * and calls bind, which looks up five required views in turn and returns the binding only if all
 * are found. The homeContent include is turned into a HomeContentBinding, so its inner views are
 * reached through that nested binding.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The former home screen with its side menu. Layout activity_home_depriicated. */
public final class ActivityHomeDepriicatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final HomeContentBinding homeContent;

  @NonNull
  public final LinearLayout menuPanel;

  @NonNull
  public final TextView tvUserName;

  private ActivityHomeDepriicatedBinding(@NonNull FrameLayout rootView, @NonNull CardView bannerCard, @NonNull ImageView bannerView, @NonNull HomeContentBinding homeContent, @NonNull LinearLayout menuPanel, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerView = bannerView;
    this.homeContent = homeContent;
    this.menuPanel = menuPanel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDepriicatedBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_home_depriicated, null, false));
  }

  /** Binds an inflated activity_home_depriicated; throws naming the first view it lacks. */
  @NonNull
  public static ActivityHomeDepriicatedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block with id still set to that view, so the code after it
    // throws for the first missing view in lookup order; e.g. if both menuPanel and tvUserName are
    // missing, the message names menuPanel.
    missingId: {
      id = R.id.bannerCard;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.bannerView;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.homeContent;
      View homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }
      // The included layout is bound through its own binding before the remaining lookups go on.
      HomeContentBinding binding_homeContent = HomeContentBinding.bind(homeContent);

      id = R.id.menuPanel;
      LinearLayout menuPanel = ViewBindings.findChildViewById(rootView, id);
      if (menuPanel == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast expects a FrameLayout root.
      return new ActivityHomeDepriicatedBinding((FrameLayout) rootView, bannerCard, bannerView, binding_homeContent, menuPanel, tvUserName);
    }
    // Converts the missing int id into its resource name so the exception names the view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
