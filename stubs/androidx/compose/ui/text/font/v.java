// Stand-in for Compose ui's FontWeight (shrunk name font.v): f is the normal weight.
package androidx.compose.ui.text.font;

public final class v {
    public static final v f = new v();
}
