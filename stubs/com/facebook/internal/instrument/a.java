// Stand-in for the Facebook SDK's instrument-report upload callback (shrunk name a); compile-only.
package com.facebook.internal.instrument;

public final class a {
    public a(b report) {
    }
}
