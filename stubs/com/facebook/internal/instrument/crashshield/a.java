// Stand-in for the Facebook SDK's CrashShieldHandler (shrunk name a): nothing is ever crashing here.
package com.facebook.internal.instrument.crashshield;

public final class a {
    public static boolean b_4;

    public static boolean b(Object o) {
        return false;
    }

    public static void a(Throwable t, Object o) {
    }
}
