/*
 * Long-click listener that returns true for every type value, so each long press is reported as
 * consumed and the view's normal click does not also fire.
 */
package com.valmerix.adapterk;

import android.view.View;

public final class OnLongClickHandler implements View.OnLongClickListener {

    public final int type;

    public OnLongClickHandler(int type) {
        this.type = type;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                // The value is read but not used.
                int value = ItemAdapter.Holder.value;
                return true;
            }
            default:
                return true;
        }
    }
}
