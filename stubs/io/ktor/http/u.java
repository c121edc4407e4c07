// Stand-in for ktor's URLBuilder (shrunk name http.u): protocol a_4, host b, port c, user d,
// password e, path f_3, query parameters g, fragment h, trailing query i; b(String) sets the path;
// compile-only.
package io.ktor.http;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class u {
    public v a_4 = v.d.get("http");
    public String b = "";
    public int c;
    public String d;
    public String e;
    public String f_3 = "";
    public final Map<String, List<String>> g = new LinkedHashMap<>();
    public String h = "";
    public boolean i;

    public void b(String path) {
        this.f_3 = path;
    }
}
