/*
 * Binds the exam-date sheet: inflate inflates exam_date with no parent, and bind finds the date
 * text under the root or throws.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The exam-date sheet: the date picked. Layout exam_date. */
public final class ExamDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExamDate;

  private ExamDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExamDate) {
    this.rootView = rootView;
    this.tvExamDate = tvExamDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from its XML and is not attached, so the
    // caller places it.
    return bind(inflater.inflate(R.layout.exam_date, null, false));
  }

  /** Binds an inflated exam_date; throws naming the first view it lacks. */
  @NonNull
  public static ExamDateBinding bind(@NonNull View rootView) {
    // id holds the single lookup's id, so a failure always names tvExamDate in the exception.
    int id;
    missingId: {
      id = R.id.tvExamDate;
      TextView tvExamDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDate == null) {
        break missingId;
      }

      // Reached only if the lookup succeeded; the cast throws ClassCastException when the root is
      // not a LinearLayout.
      return new ExamDateBinding((LinearLayout) rootView, tvExamDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
