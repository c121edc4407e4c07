// Stand-in for ktor's supported signature algorithms (shrunk name extensions.h): hash a and
// signature b codes; compile-only.
package io.ktor.network.tls.extensions;

import java.util.List;

public final class h {
    public static final List<h> a_4 = List.of();
    public f a;
    public f b;
}
