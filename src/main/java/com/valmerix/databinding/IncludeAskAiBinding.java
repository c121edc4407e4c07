package com.valmerix.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references into R.layout.include_ask_ai, the Ask-AI entry of the search page. The caller
 * looks the views up; the leading int is the include's kind (2 on the search page) and selects nothing here.
 */
public final class IncludeAskAiBinding implements ViewBinding {

  @NonNull
  public final TextView tvAskAi;

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAskAiSearch;

  public IncludeAskAiBinding(int kind, @NonNull TextView tvAskAi, @NonNull CardView rootView,
      @NonNull ImageView ivAskAiSearch) {
    this.tvAskAi = tvAskAi;
    this.rootView = rootView;
    this.ivAskAiSearch = ivAskAiSearch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
