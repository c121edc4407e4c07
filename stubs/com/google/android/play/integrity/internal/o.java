// Stand-in for a shrunk Play integrity provider interface (o); compile-only.
package com.google.android.play.integrity.internal;

public interface o {
    Object a();
}
