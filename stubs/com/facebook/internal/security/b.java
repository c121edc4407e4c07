// Stand-in for a shrunk helper under a Facebook SDK name (security.b): K() gives a string's
// characters; compile-only.
package com.facebook.internal.security;

public final class b {
    public static char[] K(String text) {
        return text.toCharArray();
    }
}
