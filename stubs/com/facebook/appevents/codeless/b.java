// Stand-in for the Facebook SDK's CodelessManager (shrunk name b): its instance and enabled flag; compile-only.
package com.facebook.appevents.codeless;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b {
    public static final b a_4 = new b();
    public static final AtomicBoolean f = new AtomicBoolean(false);
}
