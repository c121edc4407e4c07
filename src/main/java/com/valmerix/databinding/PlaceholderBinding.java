/*
 * Binds an inflated placeholder view. bind looks up four children in a fixed order (emptyView,
 * loadingView, tvAction, tvPlaceholderMessage) and stops at the first one it cannot find, throwing
 * with that view's resource name. Otherwise it returns a binding that holds the root twice, as
 * rootView and as placeholderLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Typed references into R.layout.placeholder, the empty/loading/error view that screens include.
 * Its root is placeholderLayout; loadingView shows while loading, emptyView holds the message and
 * the action.
 */
public final class PlaceholderBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ProgressBar loadingView;

  /** The root itself. */
  @NonNull
  public final FrameLayout placeholderLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPlaceholderMessage;

  private PlaceholderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull ProgressBar loadingView, @NonNull FrameLayout placeholderLayout,
      @NonNull TextView tvAction, @NonNull TextView tvPlaceholderMessage) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.placeholderLayout = placeholderLayout;
    this.tvAction = tvAction;
    this.tvPlaceholderMessage = tvPlaceholderMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated placeholder; throws naming the first view it lacks. */
  @NonNull
  public static PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so after a break it names exactly the child that
    // was not found, and any lookups after that point are skipped.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // placeholderLayout needs no lookup because it is the root itself, so it cannot be missing;
      // the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout placeholderLayout = (FrameLayout) rootView;

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderMessage;
      TextView tvPlaceholderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderMessage == null) {
        break missingId;
      }

      // The same object goes into both rootView and placeholderLayout, so either field reaches the
      // root.
      return new PlaceholderBinding((FrameLayout) rootView, emptyView, loadingView,
          placeholderLayout, tvAction, tvPlaceholderMessage);
    }
    // Reached only through a break. For example, if tvAction is absent, id is R.id.tvAction here,
    // and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
