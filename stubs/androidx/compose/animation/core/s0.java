// Stand-in for the shrunk androidx.compose.animation.core.s0: what t0 kind 0 builds from a
// transition.
package androidx.compose.animation.core;

public final class s0 {
    public s0(l0<?> transition) {
    }
}
