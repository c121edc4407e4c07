// Stand-in for Compose ui's Size helpers (shrunk name geometry.f): a size packs the width's
// float bits in the high 32 bits and the height's in the low 32.
package androidx.compose.ui.geometry;

public final class f {
    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static float b(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
