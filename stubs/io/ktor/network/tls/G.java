// Stand-in for ktor's TLS version enum (shrunk name tls.G); compile-only.
package io.ktor.network.tls;

public enum G {
    TLS12(0x0303);

    public final int code;

    G(int code) {
        this.code = code;
    }
}
