// Stand-in for a Compose UI node-setter type (shrunk name g$a$a); used only as a type.
package androidx.compose.ui.node;

public final class g$a$a {
}
