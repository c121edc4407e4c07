package com.valmerix;

/**
 * The app's layout ids, read under these names in place of {@code R.layout}; each is R's id of that
 * name. A screen adds its layout's field here together with the layout.
 */
public final class LayoutIds {
    public static final int fragment_search_course = R.layout.fragment_search_course;
    public static final int layout_flashcardmenu = R.layout.layout_flashcardmenu;
    public static final int bsd_attempt_a_practice_test = R.layout.bsd_attempt_a_practice_test;
    public static final int activity_test = R.layout.activity_test;
    public static final int fragment_quiz_score = R.layout.fragment_quiz_score;
    public static final int item_view_quiz = R.layout.item_view_quiz;
    public static final int item_view_quiz_no_webview = R.layout.item_view_quiz_no_webview;
    public static final int toast_correct = R.layout.toast_correct;
    public static final int toast_incorrect = R.layout.toast_incorrect;
    public static final int toast_practise_test = R.layout.toast_practise_test;
    public static final int fragment_refer_earn_bottom_sheet = R.layout.fragment_refer_earn_bottom_sheet;
    public static final int dialog_refer_share = R.layout.dialog_refer_share;
    public static final int custom_tab_textview2 = R.layout.custom_tab_textview2;

}
