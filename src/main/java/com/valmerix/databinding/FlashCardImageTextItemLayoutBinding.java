/*
 * Inflates or wraps one web-based card of the deck. The constructor finds its eight child views,
 * from the click area and the web view to the last-page controls.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/** Typed references into R.layout.flash_card_image_text_item_layout, a web card of the deck. */
public final class FlashCardImageTextItemLayoutBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCardWebViewClick;

  @NonNull
  public final ImageView ivFlashLogo;

  @NonNull
  public final WebView wvTextImageData;

  /**
   * Typed ImageView, so the view with id laFlashCard must be an ImageView or the assignment in the
   * constructor throws ClassCastException.
   */
  @NonNull
  public final ImageView laFlashCard;

  @NonNull
  public final TextView tvKeep;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final LinearLayout llLastPageBtn;

  @NonNull
  public final TextView unlockFlashCardTv;

  private FlashCardImageTextItemLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    clCardWebViewClick = rootView.findViewById(R.id.clCardWebViewClick);
    ivFlashLogo = rootView.findViewById(R.id.ivFlashLogo);
    wvTextImageData = rootView.findViewById(R.id.wvTextImageData);
    laFlashCard = rootView.findViewById(R.id.laFlashCard);
    tvKeep = rootView.findViewById(R.id.tvKeep);
    tvCompleted = rootView.findViewById(R.id.tvCompleted);
    llLastPageBtn = rootView.findViewById(R.id.llLastPageBtn);
    unlockFlashCardTv = rootView.findViewById(R.id.unlockFlashCardTv);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashCardImageTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent build the root's layout parameters, while the
    // returned view is still the card root and never parent.
    View root = inflater.inflate(R.layout.flash_card_image_text_item_layout, parent, false);
    // Attaching by hand keeps the result the card root either way. attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashCardImageTextItemLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if rootView is not a FrameLayout; lookups for missing ids
    // leave their fields null.
    return new FlashCardImageTextItemLayoutBinding((FrameLayout) rootView);
  }
}
