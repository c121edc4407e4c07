// Stand-in for Compose ui's InspectableValue helpers (shrunk name platform.F0): a_4 is "no
// inspector info"; a(modifier, info, other) gives the modifier that other adds (this build keeps
// no modifier chain).
package androidx.compose.ui.platform;

import androidx.compose.ui.g;

public final class F0 {
    public static final Object a_4 = new Object();

    public static g a(g modifier, Object inspectorInfo, g other) {
        return other;
    }
}
