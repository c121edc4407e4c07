// Stand-in for a shrunk Play integrity helper (d): t() gives the instrument-report folder, none here; compile-only.
package com.google.android.play.core.integrity;

import java.io.File;

public final class d {
    public static File t() {
        return null;
    }
}
