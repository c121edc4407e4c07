/*
 * Holds the views of the need_help sheet under a LinearLayout root: close, report and submit
 * buttons and a problem text field. inflate builds the layout with no parent and hands it to bind.
 * bind looks up the four children in order and either returns a complete binding or throws naming
 * the first absent id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The Need Help sheet: report a problem, or close. Layout need_help. */
public final class NeedHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etProblem;

  private NeedHelpBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull Button btnReport, @NonNull Button btnSubmit, @NonNull EditText etProblem) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReport = btnReport;
    this.btnSubmit = btnSubmit;
    this.etProblem = etProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, so
    // whoever adds the view supplies them.
    return bind(inflater.inflate(R.layout.need_help, null, false));
  }

  /** Binds an inflated need_help; throws naming the first view it lacks. */
  @NonNull
  public static NeedHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnClose is checked first and etProblem last, so with btnReport and etProblem both missing
      // the message names btnReport.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etProblem;
      EditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new NeedHelpBinding((LinearLayout) rootView, btnClose, btnReport, btnSubmit, etProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
