// Stand-in for a shrunk PayU UPI SDK flag holder (a); compile-only.
package com.payu.upisdk.util;

public final class a {
    public static boolean b_4;
}
