// Stand-in for BouncyCastle's Arrays utility (shrunk name util.a): b() copies a short array;
// compile-only.
package org.bouncycastle.util;

public final class a {
    public static short[] b(short[] data) {
        return data == null ? null : data.clone();
    }
}
