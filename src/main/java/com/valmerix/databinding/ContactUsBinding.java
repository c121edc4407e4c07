package com.valmerix.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Contact us: call, Instagram, Telegram and YouTube. kind names the screen that built it (2: the Learn tab). Built by FragmentLearnBinding from its include of layout contact_us. */
public final class ContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivTelegram;

  @NonNull
  public final ImageView ivYoutube;

  public final int kind;

  public ContactUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall, @NonNull ImageView ivInstagram, @NonNull ImageView ivTelegram, @NonNull ImageView ivYoutube, int kind) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivInstagram = ivInstagram;
    this.ivTelegram = ivTelegram;
    this.ivYoutube = ivYoutube;
    this.kind = kind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
