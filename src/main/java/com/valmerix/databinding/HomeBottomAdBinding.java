/*
 * Binds the bottom-ad card: bind requires one TextView under R.id.tvAdTitle, throws with that ID's
 * resource name if it is absent, and otherwise wraps it and the CardView root in a new instance.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The floating ad at the bottom of the home screen. Layout home_bottom_ad. */
public final class HomeBottomAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAdTitle;

  private HomeBottomAdBinding(@NonNull CardView rootView, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /** Binds an inflated home_bottom_ad; throws naming the first view it lacks. */
  @NonNull
  public static HomeBottomAdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw can still name the ID after the break.
    int id;
    missingId: {
      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a CardView fails with
      // ClassCastException only once the title is found.
      return new HomeBottomAdBinding((CardView) rootView, tvAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
