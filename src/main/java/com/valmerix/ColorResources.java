package com.valmerix;

/**
 * The app's colour ids, read under these names in place of {@code R.color}; each is R's id of
 * that name.
 */
public final class ColorResources {
    public static final int course_card = R.color.course_card;
    public static final int dialog_white = R.color.dialog_white;
    public static final int green = R.color.green;
    public static final int orange_new = R.color.orange_new;
    public static final int pure_black = R.color.pure_black;
    public static final int red = R.color.red;
    public static final int screen_bg_white = R.color.screen_bg_white;
    public static final int text_Blue = R.color.text_Blue;
    public static final int white_black = R.color.white_black;
    public static final int white_only = R.color.white_only;
}
