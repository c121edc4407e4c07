/*
 * Binds activity_home's views into fields: inflate inflates the layout without a parent and passes
 * it to bind, which looks up every required view by id before building the binding. Three children
 * are included layouts, and bind hands each to its own binding's bind, so the home binding holds
 * nested bindings rather than bare views for them. A missing view stops binding with an exception
 * that names it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmerix.R;

/** The home screen: the top ad, the tabs, the bottom ad, and the sidebar over them. Layout activity_home. */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeBottomAdBinding bottomAd;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LayoutSidebarMoreBinding sbMore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final InfyAdBinding topAd;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull HomeBottomAdBinding bottomAd, @NonNull ImageView ivMenu, @NonNull LayoutSidebarMoreBinding sbMore, @NonNull TabLayout tabLayout, @NonNull InfyAdBinding topAd, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomAd = bottomAd;
    this.ivMenu = ivMenu;
    this.sbMore = sbMore;
    this.tabLayout = tabLayout;
    this.topAd = topAd;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  /** Binds an inflated activity_home; throws naming the first view it lacks. */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id always holds the view currently being looked for, so after a break it names the one that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block; only when all six lookups succeed does
    // the code return, skipping the throw below.
    missingId: {
      id = R.id.bottomAd;
      View bottomAd = ViewBindings.findChildViewById(rootView, id);
      if (bottomAd == null) {
        break missingId;
      }
      // Included layouts become bindings of their own: bottomAd, sbMore and topAd are passed on as
      // HomeBottomAdBinding, LayoutSidebarMoreBinding and InfyAdBinding.
      HomeBottomAdBinding binding_bottomAd = HomeBottomAdBinding.bind(bottomAd);

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.sbMore;
      View sbMore = ViewBindings.findChildViewById(rootView, id);
      if (sbMore == null) {
        break missingId;
      }
      LayoutSidebarMoreBinding binding_sbMore = LayoutSidebarMoreBinding.bind(sbMore);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topAd;
      View topAd = ViewBindings.findChildViewById(rootView, id);
      if (topAd == null) {
        break missingId;
      }
      InfyAdBinding binding_topAd = InfyAdBinding.bind(topAd);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects activity_home's root to be a FrameLayout.
      return new ActivityHomeBinding((FrameLayout) rootView, binding_bottomAd, ivMenu, binding_sbMore, tabLayout, binding_topAd, viewPager);
    }
    // getResourceName turns the int id into its full name, e.g. com.valmerix:id/tabLayout, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
