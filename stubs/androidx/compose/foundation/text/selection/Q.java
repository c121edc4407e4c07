// Stand-in for Compose foundation's selection layout (shrunk name Q), used only as a type.
package androidx.compose.foundation.text.selection;

public class Q {
}
