// Stand-in for Compose runtime's Composer (shrunk name j, the same role as k); compile-only.
package androidx.compose.runtime;

import androidx.compose.ui.node.g$a$a;

public interface j {
    void D(int key);

    void w(int slot, g$a$a node);

    void e(int key);
}
