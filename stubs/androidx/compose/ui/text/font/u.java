// Stand-in for Compose ui's FontVariation.Settings (shrunk name font.u), made with no settings.
package androidx.compose.ui.text.font;

public final class u {
}
