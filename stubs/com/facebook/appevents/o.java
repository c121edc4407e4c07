// Stand-in for the Facebook SDK's event logger (shrunk name o): logs nothing; compile-only.
package com.facebook.appevents;

import android.content.Context;

public class o {
    public o(Context context, String applicationId) {
    }

    public void g(Object unused, String eventName) {
    }
}
