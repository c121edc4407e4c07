// Stand-in for Compose animation's Transition (shrunk name l0) with its two inner animation
// types a and d and its list of animations h_3.
package androidx.compose.animation.core;

import java.util.ArrayList;
import java.util.List;

public class l0<T> {
    public final List<d<?, ?>> h_3 = new ArrayList<>();

    public void e() {
    }

    public final class a<V, S> {
    }

    public final class d<V, S> {
    }
}
