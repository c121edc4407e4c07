/*
 * Binds the home bottom-sheet layout, a LinearLayout root with one required Button. inflate builds
 * the tree with no parent and hands it to bind. bind looks up btnAction, throws naming the ID when
 * it is absent, and otherwise returns a binding holding both views.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** A home-screen sheet with its one action button. Layout home_bottom_sheet. */
public final class HomeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  private HomeBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and no layout params are generated for the root, so
    // its layout_ attributes take no effect from this call.
    return bind(inflater.inflate(R.layout.home_bottom_sheet, null, false));
  }

  /** Binds an inflated home_bottom_sheet; throws naming the first view it lacks. */
  @NonNull
  public static HomeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAction;
      // Searches below the root only; a view with this ID that is not a Button throws
      // ClassCastException at this assignment.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      return new HomeBottomSheetBinding((LinearLayout) rootView, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
