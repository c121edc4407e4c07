// Stand-in for the shrunk androidx.cardview.widget.a: e(int), whose callers use no result of it;
// here it does nothing. l appends one name=value pair of a query string to a parameters map (a name
// without '=' gets no value); L writes a 2-byte big-endian short to a ktor packet builder;
// compile-only.
package androidx.cardview.widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class a {
    public static void e(int value) {
    }

    public static void l(Map<String, List<String>> parameters, String query, int start,
            int equalsIndex, int end) {
        String name = query.substring(start, equalsIndex == -1 ? end : equalsIndex).trim();
        if (name.isEmpty()) {
            return;
        }
        List<String> values = parameters.computeIfAbsent(name, key -> new ArrayList<>());
        if (equalsIndex != -1) {
            values.add(query.substring(equalsIndex + 1, end).trim());
        }
    }

    public static void L(io.ktor.utils.io.core.j out, short value) {
        out.M((byte) (value >> 8));
        out.M((byte) value);
    }
}
