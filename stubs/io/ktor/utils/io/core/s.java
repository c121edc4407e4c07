// Stand-in for ktor's packet builder factory (shrunk name core.s); compile-only.
package io.ktor.utils.io.core;

public final class s {
    public static j a(int headerSizeHint) {
        return new j();
    }
}
