// Stand-in for Google datatransport's SQLite event store (shrunk name r): its cursor-function type.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class r {

    public interface a {
        Object apply(Object cursor);
    }
}
