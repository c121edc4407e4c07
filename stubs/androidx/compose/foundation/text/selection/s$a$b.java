// Stand-in for a Compose foundation selection-boundary function (shrunk name s$a$b); compile-only.
package androidx.compose.foundation.text.selection;

public final class s$a$b {
    public static final Object a = new Object();
}
