package com.valmerix.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Today's three steps: check a course, view a doc or video, take a test. Built by FragmentLearnBinding from its include of layout what_to_do. */
public final class WhatToDoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckCourse;

  @NonNull
  public final ImageView ivDocVideo;

  @NonNull
  public final ImageView ivTakeTest;

  @NonNull
  public final TextView tvToday;

  public WhatToDoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckCourse, @NonNull ImageView ivDocVideo, @NonNull ImageView ivTakeTest, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.ivCheckCourse = ivCheckCourse;
    this.ivDocVideo = ivDocVideo;
    this.ivTakeTest = ivTakeTest;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
