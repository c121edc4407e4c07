// Stand-in for the shrunk androidx.compose.animation.core.q0: what r0 builds from a transition
// and one of its d animations.
package androidx.compose.animation.core;

public final class q0 {
    public q0(int kind, l0 transition, l0.d animation) {
    }
}
