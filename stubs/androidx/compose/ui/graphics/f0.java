// Stand-in for Compose ui's graphics-layer defaults (shrunk name graphics.f0): a is the default
// shadow colour, opaque black in Compose's packed colour form.
package androidx.compose.ui.graphics;

public final class f0 {
    public static final long a = 0xFF00000000000000L;
}
