package com.valmerix;

/**
 * The app's layout ids, read under these names in place of {@code R.layout}; each is R's id of that
 * name. A screen adds its layout's field here together with the layout.
 */
public final class LayoutIds {
    public static final int layout_flashcardmenu = R.layout.layout_flashcardmenu;
    public static final int fragment_refer_earn_bottom_sheet = R.layout.fragment_refer_earn_bottom_sheet;
    public static final int dialog_refer_share = R.layout.dialog_refer_share;
}
