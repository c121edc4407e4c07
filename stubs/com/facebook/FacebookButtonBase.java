// Stand-in for the Facebook SDK's FacebookButtonBase (login/share button): its click listeners
// and event name under the SDK's shrunk field names; compile-only.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

public class FacebookButtonBase extends Button {
    public String b_4;
    public View.OnClickListener c_3;
    public View.OnClickListener d_3;

    public FacebookButtonBase(Context context) {
        super(context);
    }

    public Activity getActivity() {
        return (Activity) getContext();
    }
}
