// Stand-in for Compose ui's RectangleShape holder (shrunk name graphics.m0).
package androidx.compose.ui.graphics;

public final class m0 {
    public static final r0 a = new r0() {
    };
}
