// Stand-in for Compose foundation's SelectionAdjustment (shrunk name s); compile-only.
package androidx.compose.foundation.text.selection;

public interface s {
    r d(Q state);
}
