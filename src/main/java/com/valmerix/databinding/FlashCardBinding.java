/*
 * Inflates the flash-card screen with no parent, or wraps an existing root, and finds the title,
 * the menu icon and the card pager under it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.valmerix.R;

/** Typed references into R.layout.flash_card, the flash-card screen. */
public final class FlashCardBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ViewPager2 vpFlashCards;

  private FlashCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup returns null if the tree lacks the id, and the result is stored without a check.
    tvTitle = rootView.findViewById(R.id.tvTitle);
    ivMenu = rootView.findViewById(R.id.ivMenu);
    vpFlashCards = rootView.findViewById(R.id.vpFlashCards);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from its XML and is left unattached for
    // the caller to place.
    return bind(inflater.inflate(R.layout.flash_card, null, false));
  }

  @NonNull
  public static FlashCardBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if rootView is not a LinearLayout.
    return new FlashCardBinding((LinearLayout) rootView);
  }
}
