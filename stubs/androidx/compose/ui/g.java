// Stand-in for Compose ui's Modifier (shrunk name ui.g), used only as a type.
package androidx.compose.ui;

public interface g {
}
