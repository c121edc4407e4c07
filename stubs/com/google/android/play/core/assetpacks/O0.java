// Stand-in for Play Core asset packs' thread factory (shrunk name O0); compile-only.
package com.google.android.play.core.assetpacks;

import java.util.concurrent.ThreadFactory;

public final class O0 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
