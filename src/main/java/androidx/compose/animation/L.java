/*
 * Immutable holder of one l0, a c0, an e0 and three l0.a values as final fields.
 */
package androidx.compose.animation;

public final class L {
    public final androidx.compose.animation.core.l0.a a;
    public final androidx.compose.animation.core.l0.a b;
    public final androidx.compose.animation.core.l0 c;
    public final c0 d;
    public final e0 e;
    public final androidx.compose.animation.core.l0.a f;

    /**
     * Arguments are stored without checks or copies, so null is accepted; the third l0.a goes to
     * f, not c.
     */
    public L(androidx.compose.animation.core.l0.a first, androidx.compose.animation.core.l0.a second,
            androidx.compose.animation.core.l0 transition, c0 enterTransition, e0 exitTransition,
            androidx.compose.animation.core.l0.a third) {
        a = first;
        this.b = second;
        this.c = transition;
        this.d = enterTransition;
        this.e = exitTransition;
        this.f = third;
    }
}
