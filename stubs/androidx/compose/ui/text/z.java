// Stand-in for Compose ui's TextRange helpers (shrunk name text.z): a range packs its start in
// the high 32 bits and its end in the low 32; e is the smaller of the two, d the larger.
package androidx.compose.ui.text;

public final class z {
    public static int e(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    public static int d(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
