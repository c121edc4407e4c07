// Stand-in for Compose ui's ScaleFactor companion (shrunk name layout.g0): a is the unspecified
// scale factor (both halves NaN); b is read and discarded by its caller.
package androidx.compose.ui.layout;

public final class g0 {
    public static final long a = 0x7FC000007FC00000L;
    public static final Object b = new Object();
}
