// Stand-in for Compose ui's graphics-layer modifier helpers (shrunk name graphics.d0): a turns a
// shadow element into a modifier.
// b applies a graphics layer (scales, alpha, shape, clip); here the modifier comes back unchanged.
package androidx.compose.ui.graphics;

import androidx.compose.ui.draw.n;
import androidx.compose.ui.g;

public final class d0 {
    public static g a(n element) {
        return element;
    }

    public static g b(g modifier, float scaleX, float scaleY, float alpha, float shadowElevation,
            Object shape, boolean clip, int mask) {
        return modifier;
    }
}
