// Stand-in for Compose ui's Shape (shrunk name graphics.r0), used only as a type.
package androidx.compose.ui.graphics;

public interface r0 {
}
