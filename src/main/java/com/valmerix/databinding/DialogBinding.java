/*
 * Inflates the dialog layout and wraps its root together with the title and message views found
 * beneath it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** Typed references into R.layout.dialog, a plain dialog of a title and a message. */
public final class DialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogMessage;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogTitle, @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // When attach is true and parent is non-null, LayoutInflater returns parent rather than the
    // layout root, so the cast and both lookups then act on parent. With attach false, parent only
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog, parent, attach);
    // findViewById searches root and its descendants and returns null for an id it does not find.
    // Its results go straight into the constructor.
    return new DialogBinding((LinearLayout) root, root.findViewById(R.id.tvDialogTitle), root.findViewById(R.id.tvDialogMessage));
  }
}
