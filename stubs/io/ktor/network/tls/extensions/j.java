// Stand-in for ktor's TLS extension type enum (shrunk name extensions.j); compile-only.
package io.ktor.network.tls.extensions;

public enum j {
    SERVER_NAME(0), ELLIPTIC_CURVES(10), EC_POINT_FORMAT(11), SIGNATURE_ALGORITHMS(13);

    public final short code;

    j(int code) {
        this.code = (short) code;
    }
}
