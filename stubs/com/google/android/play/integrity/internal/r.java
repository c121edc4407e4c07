// Stand-in for a shrunk Play integrity provider (r); compile-only.
package com.google.android.play.integrity.internal;

public interface r {
    Object a();
}
