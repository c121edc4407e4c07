/*
 * Binds an inflated renew banner. bind finds the renew text view under the given root and passes
 * it to the private constructor, so bind is the only way in and it either returns a complete
 * binding or throws.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The renew-your-plan banner. Layout renew. */
public final class RenewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRenew;

  private RenewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated renew; throws naming the first view it lacks. */
  @NonNull
  public static RenewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the throw below, with id
    // still holding R.id.tvRenew.
    missingId: {
      id = R.id.tvRenew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      return new RenewBinding((LinearLayout) rootView, tvRenew);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
