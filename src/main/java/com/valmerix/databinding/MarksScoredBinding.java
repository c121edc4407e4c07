/*
 * Groups the views of the marks card under a ConstraintLayout root. These are a progress bar and
 * texts for marks, total marks, estimated cut-off, and the correct, incorrect and unattempted
 * counts. It has no bind or inflate. The public constructor takes all eight views already found,
 * so whoever builds it decides how they are looked up and checked.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The marks card of the test result (include marksScored of fragment_quiz_score). */
public final class MarksScoredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvEstimatedCutOff;

  @NonNull
  public final TextView tvIncorrectCount;

  @NonNull
  public final TextView tvMarks;

  @NonNull
  public final TextView tvTotalMarks;

  @NonNull
  public final TextView tvUnattemptCount;

  /**
   * Stores the given references as they are, in parameter order. Swapping two TextView arguments
   * would still compile and put the counts in the wrong fields.
   */
  public MarksScoredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvCorrectCount,
      @NonNull TextView tvEstimatedCutOff,
      @NonNull TextView tvIncorrectCount,
      @NonNull TextView tvMarks,
      @NonNull TextView tvTotalMarks,
      @NonNull TextView tvUnattemptCount) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvCorrectCount = tvCorrectCount;
    this.tvEstimatedCutOff = tvEstimatedCutOff;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvMarks = tvMarks;
    this.tvTotalMarks = tvTotalMarks;
    this.tvUnattemptCount = tvUnattemptCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
