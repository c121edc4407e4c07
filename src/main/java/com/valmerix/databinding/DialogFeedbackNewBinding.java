/*
 * Binds the feedback dialog. inflate inflates dialog_feedback_new with no parent and hands the
 * root to bind, which looks up fourteen views by id and passes them, with the root cast to
 * LinearLayout, to the private constructor. Every field is therefore non-null once a binding
 * exists; a missing view stops binding with an exception instead. rootView is public and is also
 * returned by getRoot, so both give the same LinearLayout.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** Feedback: rating and comment, the thanks, and the call-scheduled confirmation. Its root is read as rootView. Layout dialog_feedback_new. */
public final class DialogFeedbackNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button btnSubmitFeedback;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivFeedbackIcon;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutThanks;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogFeedbackNewBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull Button btnSubmitFeedback, @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout confirmationLayout, @NonNull EditText etComment, @NonNull LinearLayout inputLayout, @NonNull ImageView ivFeedbackIcon, @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutThanks, @NonNull LinearLayout optionsLayout, @NonNull RatingBar ratingBar, @NonNull TextView tvError, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.buttonsLayout = buttonsLayout;
    this.confirmationLayout = confirmationLayout;
    this.etComment = etComment;
    this.inputLayout = inputLayout;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.layoutFeedback = layoutFeedback;
    this.layoutThanks = layoutThanks;
    this.optionsLayout = optionsLayout;
    this.ratingBar = ratingBar;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from its XML layout_ attributes and is
    // not attached anywhere, so the caller must place it.
    return bind(inflater.inflate(R.layout.dialog_feedback_new, null, false));
  }

  /** Binds an inflated dialog_feedback_new; throws naming the first view it lacks. */
  @NonNull
  public static DialogFeedbackNewBinding bind(@NonNull View rootView) {
    // id tracks the id of the lookup in progress. Leaving the missingId block with break keeps
    // that value, so the exception always names the first absent view in the lookup order below.
    int id;
    missingId: {
      // Lookups follow the field order, from actionButton first to tvTitle last. For example, if
      // both etComment and tvError are absent, the error names etComment because it is tried
      // earlier.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btnSubmitFeedback;
      Button btnSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.confirmationLayout;
      LinearLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivFeedbackIcon;
      ImageView ivFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layoutThanks;
      LinearLayout layoutThanks = ViewBindings.findChildViewById(rootView, id);
      if (layoutThanks == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogFeedbackNewBinding((LinearLayout) rootView, actionButton, btnSubmitFeedback, buttonsLayout, confirmationLayout, etComment, inputLayout, ivFeedbackIcon, layoutFeedback, layoutThanks, optionsLayout, ratingBar, tvError, tvMessage, tvTitle);
    }
    // getResourceName resolves the id against the root's resources. The message reads Missing
    // required view with ID: followed by the view's package:id/name form, for example the
    // ratingBar entry when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
