// Stand-in for ktor's supported named curves (shrunk name extensions.d); compile-only.
package io.ktor.network.tls.extensions;

import java.util.List;

public final class d {
    public static final List<d> a = List.of();
    public short code;
}
