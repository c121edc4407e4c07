// Stand-in for Compose foundation's Selection (shrunk name r), used only as a type.
package androidx.compose.foundation.text.selection;

public class r {
}
