// Stand-in for the Facebook SDK's LoginButton; compile-only.
package com.facebook.login.widget;

import android.content.Context;
import com.facebook.FacebookButtonBase;

public class LoginButton extends FacebookButtonBase {
    public LoginButton(Context context) {
        super(context);
    }
}
