// Stand-in for a kotlinx-coroutines internal error helper (shrunk name J): reports the message;
// the caller then throws; compile-only.
package kotlinx.coroutines;

public final class J {

    public static void s(String message) {
        throw new IllegalStateException(message);
    }
}
