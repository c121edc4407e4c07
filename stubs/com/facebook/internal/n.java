// Stand-in for the Facebook SDK's FeatureManager (shrunk name n): its feature-check callback and
// features, none enabled here.
package com.facebook.internal;

public final class n {
    public static final n a_4 = new n();

    public interface a {
        void c(boolean enabled);
    }

    public enum b {
        CrashShield,
        ThreadCheck
    }

    public static boolean b(b feature) {
        return false;
    }
}
