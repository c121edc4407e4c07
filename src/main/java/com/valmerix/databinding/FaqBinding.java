/*
 * Wraps a root view of any of three layouts in one set of fields. bind uses the private
 * constructor, which runs findViewById for every field on the given root, so each field holds its
 * view if that tree has the id and is null otherwise. The public constructor instead takes
 * plan-card views that were already found and sets the FAQ and pop-up groups to null. Only
 * rootView is sure to be non-null, so check a field for null before using it.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * One binding for three layouts: the FAQ list with its search bar (R.layout.faq), the plan offer
 * card (R.layout.banner_plan) and the full-screen upgrade pop-up
 * (R.layout.dialog_upgrade_infinity_copy). bind fills the fields whose views the given layout
 * has; the others are null.
 */
public final class FaqBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  // The FAQ list and its search.
  public final View faqLayout;
  public final View searchBarView;
  public final View searchCloseView;
  public final EditText searchEditText;
  public final View searchListView;

  // The plan offer card.
  public final TextView amountDeducted;
  public final TextView applyText;
  public final TextView buyNow;
  public final TextView categorySel;
  public final TextView couponApplied;
  public final CardView couponTab;
  public final TextView finalPrice;
  public final ImageView imageView;
  public final TextView initialPrice;
  public final TextView textView;
  public final TextView viewPlans;

  // The upgrade pop-up; scrollView is its root.
  public final View btnUpgrade;
  public final View clOutside;
  public final View ivClose;
  public final ScrollView scrollView;
  public final View tvLater;
  public final TextView tvPrice;

  /** The plan offer card, from views its including layout has already found. */
  public FaqBinding(@NonNull CardView rootView, @NonNull TextView amountDeducted,
      @NonNull TextView applyText, @NonNull TextView buyNow, @NonNull TextView categorySel,
      @NonNull TextView couponApplied, @NonNull CardView couponTab, @NonNull TextView finalPrice,
      @NonNull ImageView imageView, @NonNull TextView initialPrice, @NonNull TextView textView,
      @NonNull TextView viewPlans) {
    // Example: a binding built here for the plan card has faqLayout, scrollView and every other
    // field of those two groups null, whatever the card's tree contains.
    this.rootView = rootView;
    this.faqLayout = null;
    this.searchBarView = null;
    this.searchCloseView = null;
    this.searchEditText = null;
    this.searchListView = null;
    this.amountDeducted = amountDeducted;
    this.applyText = applyText;
    this.buyNow = buyNow;
    this.categorySel = categorySel;
    this.couponApplied = couponApplied;
    this.couponTab = couponTab;
    this.finalPrice = finalPrice;
    this.imageView = imageView;
    this.initialPrice = initialPrice;
    this.textView = textView;
    this.viewPlans = viewPlans;
    this.btnUpgrade = null;
    this.clOutside = null;
    this.ivClose = null;
    this.scrollView = null;
    this.tvLater = null;
    this.tvPrice = null;
  }

  /**
   * Looks up all 22 ids whatever the layout is. For R.layout.faq, the plan-card and pop-up lookups
   * return null unless that tree happens to reuse those ids.
   */
  private FaqBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.faqLayout = rootView.findViewById(R.id.faqLayout);
    this.searchBarView = rootView.findViewById(R.id.searchBarView);
    this.searchCloseView = rootView.findViewById(R.id.searchCloseView);
    this.searchEditText = rootView.findViewById(R.id.searchEditText);
    this.searchListView = rootView.findViewById(R.id.searchListView);
    this.amountDeducted = rootView.findViewById(R.id.amount_deducted);
    this.applyText = rootView.findViewById(R.id.apply_text);
    this.buyNow = rootView.findViewById(R.id.buyNow);
    this.categorySel = rootView.findViewById(R.id.category_sel);
    this.couponApplied = rootView.findViewById(R.id.coupon_applied);
    // The generic findViewById result is cast on assignment, so a coupon_tab view that is not a
    // CardView throws ClassCastException here.
    this.couponTab = rootView.findViewById(R.id.coupon_tab);
    this.finalPrice = rootView.findViewById(R.id.final_price);
    this.imageView = rootView.findViewById(R.id.image_view);
    this.initialPrice = rootView.findViewById(R.id.initial_price);
    this.textView = rootView.findViewById(R.id.textView);
    this.viewPlans = rootView.findViewById(R.id.viewPlans);
    this.btnUpgrade = rootView.findViewById(R.id.btnUpgrade);
    this.clOutside = rootView.findViewById(R.id.clOutside);
    this.ivClose = rootView.findViewById(R.id.ivClose);
    // findViewById also checks the root itself, so when the root is the pop-up's ScrollView
    // carrying this id, this field refers to the root.
    this.scrollView = rootView.findViewById(R.id.scrollView);
    this.tvLater = rootView.findViewById(R.id.tvLater);
    this.tvPrice = rootView.findViewById(R.id.tvPrice);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    // Never throws for a missing view; an absent view shows up later as a null field.
    return new FaqBinding(rootView);
  }
}
