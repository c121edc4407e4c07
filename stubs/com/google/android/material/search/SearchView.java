// Stand-in for Material's SearchView (absent from Material 1.6.0): k() (hide) does nothing here; compile-only.
package com.google.android.material.search;

public class SearchView {
    public void k() {
    }
}
