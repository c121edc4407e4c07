// Stand-in for a shrunk Play integrity type (s) built from an n; compile-only.
package com.google.android.play.core.integrity;

public final class s {
    public s(n value) {
    }
}
