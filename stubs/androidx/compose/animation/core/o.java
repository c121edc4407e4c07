// Stand-in for Compose animation's AnimationState (shrunk name core.o): converter a_4, value b,
// velocity c, last frame time d_3, finish time e and whether it runs f.
package androidx.compose.animation.core;

public final class o<T, V> {
    public final y0<T, V> a_4;
    public final T b;
    public final V c;
    public final long d_3;
    public final long e;
    public final boolean f;

    public o(y0<T, V> converter, T value, V velocity, long lastFrameTimeNanos, long finishedTimeNanos,
            boolean isRunning) {
        a_4 = converter;
        b = value;
        c = velocity;
        d_3 = lastFrameTimeNanos;
        e = finishedTimeNanos;
        f = isRunning;
    }
}
