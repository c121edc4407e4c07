// Stand-in for ktor's TLS client handshake (shrunk name tls.p): its config a_4 (cipher suites d,
// server name e) and client random d; compile-only.
package io.ktor.network.tls;

import java.util.List;

public final class p {
    public final a a_4 = new a();
    public final byte[] d = new byte[32];

    public static final class a {
        public final List<b> d = List.of();
        public String e;
    }

    public static final class b {
        public short a;
    }
}
