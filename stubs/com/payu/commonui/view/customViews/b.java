// Stand-in for PayU's shrunk bank-list sheet (PayU SDK internals): the sheet, its callback i
// (holding the bank fragment) and the radio group; compile-only.
package com.payu.commonui.view.customViews;

import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;

public class b {
    public static class Callback {
        public Object bank;
    }

    public DialogFragment roundedCornerBottomSheet;
    public Callback i;
    public ViewGroup radioGroup;
}
