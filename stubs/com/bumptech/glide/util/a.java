// Stand-in for Glide's ByteBufferUtil (shrunk name util.a): the static a (read and discarded by
// its caller) and the nested b, an array with its offset (a) and limit (b).
package com.bumptech.glide.util;

public final class a {
    public static final Object a = new Object();

    public static final class b {
        public final int a;
        public final int b;
        public final byte[] c;

        public b(byte[] data, int offset, int limit) {
            c = data;
            a = offset;
            b = limit;
        }
    }
}
