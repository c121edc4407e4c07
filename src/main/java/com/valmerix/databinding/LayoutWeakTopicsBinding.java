/*
 * Holds the views of an inflated layout_weak_topics: the ConstraintLayout root, also exposed as
 * clWeakTopics, plus a LinearLayout and a RecyclerView. bind checks the two child lookups in order
 * and throws naming the first one absent. Otherwise it returns a binding whose clWeakTopics and
 * getRoot refer to the same view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

/** Typed references into R.layout.layout_weak_topics, the weak topics and tests of My Activity. */
public final class LayoutWeakTopicsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWeakTopics;

  @NonNull
  public final LinearLayout llWeakTopics;

  @NonNull
  public final RecyclerView rvWeakTopics;

  private LayoutWeakTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWeakTopics, @NonNull LinearLayout llWeakTopics,
      @NonNull RecyclerView rvWeakTopics) {
    this.rootView = rootView;
    this.clWeakTopics = clWeakTopics;
    this.llWeakTopics = llWeakTopics;
    this.rvWeakTopics = rvWeakTopics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated layout_weak_topics; throws naming the first view it lacks. */
  @NonNull
  public static LayoutWeakTopicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting the root because findChildViewById only searches its descendants. A root
      // of another type throws ClassCastException here, before any lookup.
      ConstraintLayout clWeakTopics = (ConstraintLayout) rootView;

      // llWeakTopics is checked before rvWeakTopics, so when both are absent the message names
      // llWeakTopics.
      id = R.id.llWeakTopics;
      LinearLayout llWeakTopics = ViewBindings.findChildViewById(rootView, id);
      if (llWeakTopics == null) {
        break missingId;
      }

      id = R.id.rvWeakTopics;
      RecyclerView rvWeakTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvWeakTopics == null) {
        break missingId;
      }

      return new LayoutWeakTopicsBinding((ConstraintLayout) rootView, clWeakTopics, llWeakTopics,
      rvWeakTopics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
