// Stand-in for the Facebook SDK's Utility (shrunk name T): x() tells whether data processing is
// restricted; compile-only.
package com.facebook.internal;

public final class T {
    public static boolean x() {
        return true;
    }
}
