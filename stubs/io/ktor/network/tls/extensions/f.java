// Stand-in for ktor's supported EC point formats (shrunk name extensions.f); compile-only.
package io.ktor.network.tls.extensions;

import java.util.List;

public final class f {
    public static final List<f> a = List.of();
    public byte code;
}
