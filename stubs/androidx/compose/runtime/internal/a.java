// Stand-in for Compose runtime's ComposableLambda (shrunk name internal.a); compile-only.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.S0;
import androidx.compose.runtime.j;

public interface a {
    Object invoke(S0 scope, j composer, Integer changed);
}
