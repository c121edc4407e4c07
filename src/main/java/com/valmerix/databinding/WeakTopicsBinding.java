/*
 * Binds an inflated weak_topics layout. bind finds the rvWeakTopics RecyclerView under the given
 * root and stores it together with the root, cast to LinearLayout. If the child is absent, bind
 * throws instead of returning a binding.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The user's weak topics. Layout weak_topics. */
public final class WeakTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWeakTopics;

  private WeakTopicsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvWeakTopics) {
    this.rootView = rootView;
    this.rvWeakTopics = rvWeakTopics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated weak_topics; throws naming the first view it lacks. */
  @NonNull
  public static WeakTopicsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves id holding the id that failed, so one throw below
    // can report whichever lookup missed.
    missingId: {
      id = R.id.rvWeakTopics;
      RecyclerView rvWeakTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvWeakTopics == null) {
        break missingId;
      }

      return new WeakTopicsBinding((LinearLayout) rootView, rvWeakTopics);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
