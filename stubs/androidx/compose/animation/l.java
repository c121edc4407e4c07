// Stand-in for the shrunk androidx.compose.animation.l: only h, the default size-animation spec
// that q0 takes.
package androidx.compose.animation;

public final class l {
    public static final Object h = new Object();
}
