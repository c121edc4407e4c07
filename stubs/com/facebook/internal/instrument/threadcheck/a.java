// Stand-in for the Facebook SDK's ThreadCheckHandler (shrunk name a); compile-only.
package com.facebook.internal.instrument.threadcheck;

public final class a {
    public static int a = 0;
}
