// Stand-in for Compose ui's ShadowGraphicsLayerElement (shrunk name draw.n), a modifier element:
// elevation, shape, clip and the ambient and spot colours.
package androidx.compose.ui.draw;

import androidx.compose.ui.g;
import androidx.compose.ui.graphics.r0;

public final class n implements g {
    public n(float elevation, r0 shape, boolean clip, long ambientColor, long spotColor) {
    }
}
