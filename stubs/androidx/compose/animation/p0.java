// Stand-in for Compose animation's SizeTransform (shrunk name p0), used only as a type.
package androidx.compose.animation;

public interface p0 {
}
