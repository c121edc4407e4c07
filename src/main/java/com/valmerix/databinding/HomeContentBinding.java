/*
 * Binds the home-content layout, a FrameLayout root holding one required ProgressBar. inflate
 * creates the tree without a parent and passes it to bind, which finds loadingView or throws with
 * its resource name.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The content of the former home screen with its loading view. Layout home_content. */
public final class HomeContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  private HomeContentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root's layout_ attributes yield no
    // layout params until a caller adds it to a container.
    return bind(inflater.inflate(R.layout.home_content, null, false));
  }

  /** Binds an inflated home_content; throws naming the first view it lacks. */
  @NonNull
  public static HomeContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      // The variable's type makes the generic lookup cast to ProgressBar, so a different view
      // class under this ID throws ClassCastException rather than reading as missing.
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new HomeContentBinding((FrameLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
