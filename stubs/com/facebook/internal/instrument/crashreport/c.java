// Stand-in for the Facebook SDK's CrashHandler (shrunk name c): passes every uncaught exception on
// to the handler it replaced; compile-only.
package com.facebook.internal.instrument.crashreport;

public final class c implements Thread.UncaughtExceptionHandler {
    public static final Object b_4 = new Object();
    public static c c;

    private final Thread.UncaughtExceptionHandler previous;

    public c(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }

    /** The stored-report sender (the SDK's companion, shrunk name a). */
    public static final class a {
        public static void a() {
        }
    }
}
