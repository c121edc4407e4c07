// Stand-in for a Compose ui layout node (shrunk name node.N): the links e0.s walks to the root
// (i, c, y, x() for the parent, X0()); one type serves every link here; compile-only.
package androidx.compose.ui.node;

public final class N {
    public N i;
    public N c;
    public N y;

    public N x() {
        return null;
    }

    public N X0() {
        return null;
    }
}
