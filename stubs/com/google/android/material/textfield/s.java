// Stand-in for Material's shrunk password-toggle end icon (absent from Material 1.6.0): the edited
// field f_3 and q() (refreshes the icon, a no-op here); compile-only.
package com.google.android.material.textfield;

import android.widget.EditText;

public class s {
    public EditText f_3;

    public void q() {
    }
}
