// Stand-in for a Compose foundation selection-adjustment helper (shrunk name v); compile-only.
package androidx.compose.foundation.text.selection;

public final class v {
    /** The selection of the layout at the boundary; none here. */
    public static r a(Q state, Object boundary) {
        return null;
    }
}
