// Stand-in for ktor's URL codec helpers (shrunk name http.a): d() decodes %XX escapes, b_4 is the
// URL alphabet, e the other path characters kept as they are, c the hex digits, and g() hands each
// byte of a packet to a sink; compile-only.
package io.ktor.http;

import io.ktor.utils.io.core.k;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a {
    public static final Set<Character> b_4 =
            chars("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
    public static final Set<Character> e = chars(":@!$&'()*+,;=-._~");
    public static final Set<Character> c = chars("0123456789abcdefABCDEF");

    public static String d(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    public static void g(k packet, Function1<? super Byte, Unit> sink) {
        for (byte value : packet.readBytes()) {
            sink.invoke(value);
        }
    }

    private static Set<Character> chars(String text) {
        Set<Character> set = new HashSet<>();
        for (char ch : text.toCharArray()) {
            set.add(ch);
        }
        return set;
    }
}
