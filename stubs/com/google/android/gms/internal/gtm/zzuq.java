// Stand-in for a Play services protobuf writer (shrunk name zzuq): the size of a varint; compile-only.
package com.google.android.gms.internal.gtm;

public final class zzuq {

    /** Bytes a value takes as an unsigned varint. */
    public static int zzD(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
