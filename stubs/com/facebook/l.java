// Stand-in for the Facebook SDK's FacebookSdk (shrunk name l): its instance, Graph API domain and
// executor; compile-only.
package com.facebook;

import java.util.concurrent.Executor;

public final class l {
    public static final l a_4 = new l();

    public static String b() {
        return "graph.facebook.com";
    }

    public static Executor d() {
        return Runnable::run;
    }
}
