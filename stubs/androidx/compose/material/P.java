// Stand-in for a shrunk Compose material helper (material.P): r() tells whether a char is
// whitespace; compile-only.
package androidx.compose.material;

public final class P {
    public static boolean r(char c) {
        return Character.isWhitespace(c);
    }
}
