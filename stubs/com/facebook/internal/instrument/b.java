// Stand-in for the Facebook SDK's InstrumentData (shrunk name b): a stored crash report; compile-only.
package com.facebook.internal.instrument;

import java.io.File;

public final class b {

    /** Whether the report holds data to send. */
    public boolean a() {
        return false;
    }

    /** The report reader (the SDK's companion, shrunk name a). */
    public static final class a {
        public static b c(File file) {
            return new b();
        }
    }
}
