// Stand-in for the Facebook SDK's settings check (shrunk name A): data processing is never enabled here; compile-only.
package com.facebook;

public final class A {
    public static boolean b() {
        return false;
    }
}
