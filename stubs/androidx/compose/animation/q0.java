// Stand-in for Compose animation's SizeTransform implementation (shrunk name q0): whether to clip
// and the size-animation spec.
package androidx.compose.animation;

public final class q0 implements p0 {
    public q0(boolean clip, Object sizeAnimationSpec) {
    }
}
