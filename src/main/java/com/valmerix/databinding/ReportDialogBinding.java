/*
 * Wraps the report dialog layout. inflate creates the tree detached, and the private constructor
 * looks up the cancel and submit buttons under the root. Both buttons are typed as plain View, so
 * callers can set click listeners but must cast to use any button-specific API.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** R.layout.report_dialog: the report dialog of another user's profile. */
public final class ReportDialogBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View submitButton;

  private ReportDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and its descendants, and each lookup happens once, at
    // construction.
    this.cancelButton = rootView.findViewById(R.id.cancelButton);
    this.submitButton = rootView.findViewById(R.id.submitButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return new ReportDialogBinding((LinearLayout) inflater.inflate(R.layout.report_dialog, null, false));
  }
}
