/*
 * Inflates the referral explanation dialog without a parent and keeps its root and its dismiss
 * text.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** Typed references into R.layout.dialog_refer, the dialog on how a referral code works. */
public final class DialogReferBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDismiss;

  private DialogReferBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDismiss) {
    this.rootView = rootView;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout parameters from its XML and stays unattached
    // until the caller places it.
    View root = inflater.inflate(R.layout.dialog_refer, null, false);
    // tvDismiss comes from findViewById on the new root, which returns null when the layout lacks
    // that id.
    return new DialogReferBinding((LinearLayout) root, root.findViewById(R.id.tvDismiss));
  }
}
