/*
 * Inflates activity_doc_viewer and exposes its title, display-settings, listen and plans views and
 * its web view as fields. inflate creates the tree without a parent and hands it to the private
 * constructor, which finds each view by id under that one root, so every field belongs to the same
 * inflated tree.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Typed references into R.layout.activity_doc_viewer: the title bar with the display-settings and
 * listen buttons, the reader's web view and the plans bar shown to users without a subscription.
 */
public final class ActivityDocViewerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDocTitle;

  @NonNull
  public final TextView tvDisplaySettings;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout llPlansBar;

  @NonNull
  public final TextView tvViewPlans;

  /**
   * Private, so inflate is the only way to build one.
   */
  private ActivityDocViewerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvDocTitle = rootView.findViewById(R.id.tvDocTitle);
    this.tvDisplaySettings = rootView.findViewById(R.id.tvDisplaySettings);
    this.tvListen = rootView.findViewById(R.id.tvListen);
    this.webView = rootView.findViewById(R.id.webView);
    this.llPlansBar = rootView.findViewById(R.id.llPlansBar);
    this.tvViewPlans = rootView.findViewById(R.id.tvViewPlans);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back unattached for the caller to
    // place; the cast expects the layout's root to be a LinearLayout.
    return new ActivityDocViewerBinding((LinearLayout) inflater.inflate(R.layout.activity_doc_viewer, null, false));
  }
}
