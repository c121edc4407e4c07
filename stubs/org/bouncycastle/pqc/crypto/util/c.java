// Stand-in for BouncyCastle's post-quantum key converters (shrunk name util.c, nested u), used
// only as map values; compile-only.
package org.bouncycastle.pqc.crypto.util;

public final class c {
    public static class u {
    }
}
