// Stand-in for a shrunk helper under a Play Core name (appupdate.d): o() makes a one-element set;
// compile-only.
package com.google.android.play.core.appupdate;

import java.util.Collections;

public final class d {
    public static Object o(String value) {
        return Collections.singleton(value);
    }
}
