// Stand-in for the Facebook SDK's in-app-purchase logging manager (shrunk name l); logs nothing.
package com.facebook.appevents.iap;

import java.util.concurrent.atomic.AtomicBoolean;

public final class l {
    public static final l a_4 = new l();
    public static final AtomicBoolean b_4 = new AtomicBoolean(false);

    public static void a() {
    }
}
