/*
 * Wraps an inflated congrats_card tree in typed fields. bind looks up the card and its two text
 * views under the given root, and the private constructor only stores what bind found, so every
 * field of a built binding is non-null. getRoot returns the root bind was given, cast to
 * FrameLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The card shown once every getting-started step is done. Layout congrats_card. */
public final class CongratsCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardCongrats;

  @NonNull
  public final TextView tvCongratsMessage;

  @NonNull
  public final TextView tvCongratsTitle;

  private CongratsCardBinding(@NonNull FrameLayout rootView, @NonNull CardView cardCongrats, @NonNull TextView tvCongratsMessage, @NonNull TextView tvCongratsTitle) {
    this.rootView = rootView;
    this.cardCongrats = cardCongrats;
    this.tvCongratsMessage = tvCongratsMessage;
    this.tvCongratsTitle = tvCongratsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated congrats_card; throws naming the first view it lacks. */
  @NonNull
  public static CongratsCardBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, and break leaves the block with that value
    // kept, so the exception names the first absent view; lookups run card, then message, then
    // title.
    int id;
    missingId: {
      id = R.id.cardCongrats;
      CardView cardCongrats = ViewBindings.findChildViewById(rootView, id);
      if (cardCongrats == null) {
        break missingId;
      }

      id = R.id.tvCongratsMessage;
      TextView tvCongratsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratsMessage == null) {
        break missingId;
      }

      id = R.id.tvCongratsTitle;
      TextView tvCongratsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratsTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new CongratsCardBinding((FrameLayout) rootView, cardCongrats, tvCongratsMessage, tvCongratsTitle);
    }
    // Example: if only tvCongratsMessage is absent, id is R.id.tvCongratsMessage here and
    // getResourceName gives its package:id/tvCongratsMessage form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
