/*
 * Wraps the time-picker sheet: three WheelPicker views under a LinearLayout root. inflate creates
 * the tree detached and hands it to bind. bind looks up the hour, minute and AM/PM wheels in that
 * order and throws at the first one missing, so a binding exists only when all three were found.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.customViews.WheelPicker;

import com.valmerix.R;

/** The study reminder's time-picker sheet: hour, minute and AM/PM wheels. Layout time_picker. */
public final class TimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  @NonNull
  public final WheelPicker ampmPicker;

  private TimePickerBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker hourPicker, @NonNull WheelPicker minutePicker, @NonNull WheelPicker ampmPicker) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.ampmPicker = ampmPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns the new root itself, so the caller decides where to
    // attach the sheet.
    return bind(inflater.inflate(R.layout.time_picker, null, false));
  }

  /** Binds an inflated time_picker; throws naming the first view it lacks. */
  @NonNull
  public static TimePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it names the wheel that was not found.
    // For example, if minutePicker is absent, ampmPicker is never searched and the exception names
    // minutePicker.
    missingId: {
      id = R.id.hourPicker;
      WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      WheelPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.ampmPicker;
      WheelPicker ampmPicker = ViewBindings.findChildViewById(rootView, id);
      if (ampmPicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TimePickerBinding((LinearLayout) rootView, hourPicker, minutePicker, ampmPicker);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
