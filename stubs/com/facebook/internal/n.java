// Stand-in for the Facebook SDK's FeatureManager (shrunk name n): its feature-check callback.
package com.facebook.internal;

public final class n {

    public interface a {
        void c(boolean enabled);
    }
}
