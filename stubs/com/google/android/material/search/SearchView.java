// Stand-in for Material's SearchView (absent from Material 1.6.0): k() (hide) does nothing here; the
// transition state B and the hiding helper o are plain; compile-only.
package com.google.android.material.search;

public class SearchView {
    public enum TransitionState { HIDING, HIDDEN, SHOWING, SHOWN }

    public static class Helper {
        public void j() {
        }
    }

    public TransitionState B = TransitionState.HIDDEN;
    public Helper o = new Helper();

    public void k() {
    }
}
