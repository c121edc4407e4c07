/*
 * Binds an inflated sidebar profile row. bind finds the cvStories container under the given root
 * and passes it to the private constructor, so bind is the only way in and it either returns a
 * complete binding or throws.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The user's row at the top of the sidebar. Layout sidebar_profile. */
public final class SidebarProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvStories;

  private SidebarProfileBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cvStories) {
    this.rootView = rootView;
    this.cvStories = cvStories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated sidebar_profile; throws naming the first view it lacks. */
  @NonNull
  public static SidebarProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and reach the throw, with id still
    // holding R.id.cvStories.
    missingId: {
      id = R.id.cvStories;
      ConstraintLayout cvStories = ViewBindings.findChildViewById(rootView, id);
      if (cvStories == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SidebarProfileBinding((LinearLayout) rootView, cvStories);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
