// Stand-in for ktor's URLProtocol (shrunk name http.v): name a, a port, and d, the known protocols
// by name; compile-only.
package io.ktor.http;

import java.util.HashMap;
import java.util.Map;

public final class v {
    public static final Map<String, v> d = new HashMap<>();

    static {
        d.put("http", new v("http", 80));
        d.put("https", new v("https", 443));
    }

    public final String a;
    private final int port;

    public v(String name, int port) {
        this.a = name;
        this.port = port;
    }
}
