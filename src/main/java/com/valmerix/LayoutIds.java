package com.valmerix;

/**
 * The app's layout ids, read under these names in place of {@code R.layout}; each is R's id of that
 * name. A screen adds its layout's field here together with the layout.
 */
public final class LayoutIds {
    public static final int layout_flashcardmenu = R.layout.layout_flashcardmenu;
    public static final int bsd_attempt_a_practice_test = R.layout.bsd_attempt_a_practice_test;
}
