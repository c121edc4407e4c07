/*
 * Binds bottom_sheet_calendar's three check boxes into fields: inflate inflates the layout with no
 * parent and calls bind, which finds cbDay5, cbDay7 and cbDaily in that order and builds the
 * binding only if all three are there.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The study-days sheet: day 5, day 7 and daily. Layout bottom_sheet_calendar. */
public final class BottomSheetCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDay5;

  @NonNull
  public final CheckBox cbDay7;

  @NonNull
  public final CheckBox cbDaily;

  private BottomSheetCalendarBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDay5, @NonNull CheckBox cbDay7, @NonNull CheckBox cbDaily) {
    this.rootView = rootView;
    this.cbDay5 = cbDay5;
    this.cbDay7 = cbDay7;
    this.cbDaily = cbDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.bottom_sheet_calendar, null, false));
  }

  /** Binds an inflated bottom_sheet_calendar; throws naming the first view it lacks. */
  @NonNull
  public static BottomSheetCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A missing box breaks out of this block with id left on it, so the throw below names the
    // first absent one in lookup order, e.g. cbDay7 when both it and cbDaily are absent.
    missingId: {
      id = R.id.cbDay5;
      CheckBox cbDay5 = ViewBindings.findChildViewById(rootView, id);
      if (cbDay5 == null) {
        break missingId;
      }

      id = R.id.cbDay7;
      CheckBox cbDay7 = ViewBindings.findChildViewById(rootView, id);
      if (cbDay7 == null) {
        break missingId;
      }

      id = R.id.cbDaily;
      CheckBox cbDaily = ViewBindings.findChildViewById(rootView, id);
      if (cbDaily == null) {
        break missingId;
      }

      // The cast expects the sheet's root to be a LinearLayout.
      return new BottomSheetCalendarBinding((LinearLayout) rootView, cbDay5, cbDay7, cbDaily);
    }
    // The int id becomes its resource name, so the message reads like Missing required view with
    // ID: com.valmerix:id/cbDaily.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
