// Stand-in for Compose animation's vector converters (shrunk name core.y0): a_4 converts a Float
// to an AnimationVector1D (q).
package androidx.compose.animation.core;

public final class y0<T, V> {
    public static final y0<Float, q> a_4 = new y0<>();
}
