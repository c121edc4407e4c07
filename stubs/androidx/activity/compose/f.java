// Stand-in for a shrunk helper under an AndroidX name (activity.compose.f): m() encodes
// text[from, to) into a ktor packet; K writes a string's bytes to a
// packet builder; compile-only.
package androidx.activity.compose;

import io.ktor.utils.io.core.k;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;

public final class f {
    public static k m(CharsetEncoder encoder, String text, int from, int to) {
        try {
            ByteBuffer buffer = encoder.encode(CharBuffer.wrap(text, from, to));
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return new k(bytes);
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void K(io.ktor.utils.io.core.j out, String text) {
        for (byte b : text.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            out.M(b);
        }
    }
}
