// Stand-in for a shrunk helper under an AndroidX name (browser.trusted.g): L writes
// bytes[off, off + len) to a ktor packet builder; compile-only.
package androidx.browser.trusted;

import io.ktor.utils.io.core.j;

public final class g {
    public static void L(j out, byte[] bytes, int off, int len) {
        for (int i = off; i < off + len; i++) {
            out.M(bytes[i]);
        }
    }
}
