// Stand-in for the Facebook SDK's crash-report file filter (shrunk name e): accepts none; compile-only.
package com.facebook.internal.instrument;

import java.io.File;
import java.io.FilenameFilter;

public final class e implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
