/*
 * Holds the views of an inflated user_activation layout so callers reach them as fields instead of
 * finding each by id. There is no bind method: whoever builds it must find every view and pass it
 * in, and the public constructor only stores them. The root LinearLayout stays private and is
 * reached only through getRoot, while every child view is a public final field.
 */
package com.valmerix.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Getting-started steps of a new user and the card shown once all are done. Built by FragmentLearnBinding from its include of layout user_activation. */
public final class UserActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfetti;

  @NonNull
  public final LinearLayout llGetStartedNew;

  /**
   * A Material circular indicator, so callers set its progress rather than text. tvGetStartedRatio
   * is a separate TextView and is not updated along with it.
   */
  @NonNull
  public final CircularProgressIndicator pbGetStarted;

  @NonNull
  public final RelativeLayout rlActivationComplete;

  @NonNull
  public final RecyclerView rvGetStartedBlock;

  @NonNull
  public final TextView tvGetStartedRatio;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  public UserActivationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivConfetti, @NonNull LinearLayout llGetStartedNew, @NonNull CircularProgressIndicator pbGetStarted, @NonNull RelativeLayout rlActivationComplete, @NonNull RecyclerView rvGetStartedBlock, @NonNull TextView tvGetStartedRatio, @NonNull TextView tvSubText, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivConfetti = ivConfetti;
    this.llGetStartedNew = llGetStartedNew;
    this.pbGetStarted = pbGetStarted;
    this.rlActivationComplete = rlActivationComplete;
    this.rvGetStartedBlock = rvGetStartedBlock;
    this.tvGetStartedRatio = tvGetStartedRatio;
    this.tvSubText = tvSubText;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
