package com.valmerix.callback;

import android.view.View;

/** Told which item of a list was clicked, with the clicked view (null when there is none). */
public interface OnItemClickListener {
  void onItemClick(int position, View view);
}
