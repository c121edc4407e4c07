// Stand-in for the Facebook SDK's Validate (shrunk name U): e checks a batch; compile-only.
package com.facebook.internal;

public final class U {
    public static void e(Object batch) {
    }
}
