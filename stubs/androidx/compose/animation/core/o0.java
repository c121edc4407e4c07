// Stand-in for the shrunk androidx.compose.animation.core.o0: what p0 builds from a transition
// and one of its a animations.
package androidx.compose.animation.core;

public final class o0 {
    public o0(int kind, l0 transition, l0.a animation) {
    }
}
