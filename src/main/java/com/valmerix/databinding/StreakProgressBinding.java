/*
 * Binds an inflated streak counter. bind finds the count text view under the given root and passes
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

/** The current streak. Layout streak_progress. */
public final class StreakProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStreakCount;

  private StreakProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStreakCount) {
    this.rootView = rootView;
    this.tvStreakCount = tvStreakCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated streak_progress; throws naming the first view it lacks. */
  @NonNull
  public static StreakProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the throw, with id still
    // holding R.id.tvStreakCount.
    missingId: {
      id = R.id.tvStreakCount;
      TextView tvStreakCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new StreakProgressBinding((LinearLayout) rootView, tvStreakCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
