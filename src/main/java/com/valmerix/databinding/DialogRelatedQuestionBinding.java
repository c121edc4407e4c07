/*
 * Inflates the related-question sheet and keeps its root, a container view and the heading text.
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

/** Typed references into R.layout.dialog_related_question, the sheet of questions related to an answer. */
public final class DialogRelatedQuestionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a caller needs a cast to reach any method of the view's actual class.
   */
  @NonNull
  public final View relatedQuestionLayout;

  @NonNull
  public final TextView tvRelatedQuestions;

  private DialogRelatedQuestionBinding(@NonNull LinearLayout rootView, @NonNull View relatedQuestionLayout, @NonNull TextView tvRelatedQuestions) {
    this.rootView = rootView;
    this.relatedQuestionLayout = relatedQuestionLayout;
    this.tvRelatedQuestions = tvRelatedQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelatedQuestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // When attach is true and parent is non-null, LayoutInflater returns parent, so the
    // LinearLayout cast and both lookups act on parent instead of the sheet root.
    View root = inflater.inflate(R.layout.dialog_related_question, parent, attach);
    // Each findViewById returns null for an id missing from the tree searched, and that null is
    // passed on unchanged.
    return new DialogRelatedQuestionBinding((LinearLayout) root, root.findViewById(R.id.relatedQuestionLayout), root.findViewById(R.id.tvRelatedQuestions));
  }
}
