package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * One binding for the app's bottom sheets, each a layout of its own:
 * R.layout.bottom_sheet (ivBack over the list rvList), R.layout.bottom_sheet_options (rootLayout
 * holding primaryOption and secondaryOption) and R.layout.bottom_sheet_text_size (tvTextSizeLabel
 * and seekBarTextSize). bind fills the fields whose views the given layout has; the others are
 * null.
 */
public final class BottomSheetBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  public final ImageView ivBack;

  public final RecyclerView rvList;

  public final RelativeLayout rootLayout;

  public final TextView primaryOption;

  public final View secondaryOption;

  public final TextView tvTextSizeLabel;

  public final SeekBar seekBarTextSize;

  private BottomSheetBinding(@NonNull View rootView, @NonNull View options) {
    this.rootView = rootView;
    this.ivBack = rootView.findViewById(R.id.ivBack);
    this.rvList = rootView.findViewById(R.id.rvList);
    this.rootLayout = options.findViewById(R.id.rootLayout);
    this.primaryOption = options.findViewById(R.id.primaryOption);
    this.secondaryOption = options.findViewById(R.id.secondaryOption);
    this.tvTextSizeLabel = rootView.findViewById(R.id.tvTextSizeLabel);
    this.seekBarTextSize = rootView.findViewById(R.id.seekBarTextSize);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the list sheet, R.layout.bottom_sheet (the root), and the options sheet,
   * R.layout.bottom_sheet_options (rootLayout), each without a parent: callers show one of them.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return new BottomSheetBinding(inflater.inflate(R.layout.bottom_sheet, null, false),
        inflater.inflate(R.layout.bottom_sheet_options, null, false));
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    return new BottomSheetBinding(rootView, rootView);
  }
}
