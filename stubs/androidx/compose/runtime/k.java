// Stand-in for Compose runtime's Composer (shrunk name k); compile-only.
package androidx.compose.runtime;

import androidx.compose.ui.node.g$a$a;

public interface k {
    void D(int key);

    void w(int slot, g$a$a node);

    void V(boolean value);
}
