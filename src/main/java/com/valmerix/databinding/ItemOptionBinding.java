/*
 * Inflates item_option and pairs its LinearLayout root with the one RadioButton inside it. inflate
 * is the only factory, and the constructor just stores the two views.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** Typed references into R.layout.item_option, a row of a selectable option. */
public final class ItemOptionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbOption;

  private ItemOptionBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbOption) {
    this.rootView = rootView;
    this.rbOption = rbOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.item_option, parent, attach);
    // rbOption is read with findViewById from the view that inflate returned, and that view must
    // be a LinearLayout for the cast.
    return new ItemOptionBinding((LinearLayout) root, root.findViewById(R.id.rbOption));
  }
}
