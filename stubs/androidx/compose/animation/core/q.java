// Stand-in for Compose animation's AnimationVector1D (shrunk name core.q): one float, a.
package androidx.compose.animation.core;

public final class q {
    public final float a;

    public q(float value) {
        a = value;
    }
}
