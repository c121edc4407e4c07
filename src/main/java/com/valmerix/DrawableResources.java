/*
 * Gives other code the app's drawable resource ids as plain int constants, one per drawable, each
 * copied from the R.drawable entry of the same name. Nothing is computed and nothing changes, so
 * the fields need no call order. The class declares no instance members, so an instance carries
 * nothing.
 */
package com.valmerix;

/**
 * The app's drawable ids, read under these names in place of {@code R.drawable}; each is R's id of
 * that name.
 */
public final class DrawableResources {
    /**
     * If R's id is a compile-time constant, each field here is one too, and its value is copied
     * into the code that reads it, so callers must be rebuilt with this class; otherwise the value
     * is read from R once, when this class first loads.
     */
    public static final int blue_bg_selector = R.drawable.blue_bg_selector;
    public static final int button_rounded_corner_red = R.drawable.button_rounded_corner_red;
    public static final int button_rounded_corner_red_new = R.drawable.button_rounded_corner_red_new;
    public static final int green_border = R.drawable.green_border;
    public static final int green_border_new = R.drawable.green_border_new;
    public static final int ic_arrow_down_blue = R.drawable.ic_arrow_down_blue;
    public static final int ic_arrow_up_blue = R.drawable.ic_arrow_up_blue;
    public static final int ic_bookmark = R.drawable.ic_bookmark;
    public static final int ic_bookmark_saved = R.drawable.ic_bookmark_saved;
    public static final int ic_brain = R.drawable.ic_brain;
    public static final int ic_congo = R.drawable.ic_congo;
    public static final int ic_dart_board = R.drawable.ic_dart_board;
    public static final int ic_edit_hand = R.drawable.ic_edit_hand;
    public static final int ic_feedback_new = R.drawable.ic_feedback_new;
    public static final int ic_fire = R.drawable.ic_fire;
    public static final int ic_forward_arrow = R.drawable.ic_forward_arrow;
    public static final int ic_growth = R.drawable.ic_growth;
    public static final int ic_hot_streak = R.drawable.ic_hot_streak;
    public static final int ic_level_easy = R.drawable.ic_level_easy;
    public static final int ic_level_hard = R.drawable.ic_level_hard;
    public static final int ic_level_medium = R.drawable.ic_level_medium;
    public static final int ic_mark_question = R.drawable.ic_mark_question;
    public static final int ic_mark_question_20dp = R.drawable.ic_mark_question_20dp;
    public static final int ic_okay = R.drawable.ic_okay;
    public static final int ic_pencil_rocket = R.drawable.ic_pencil_rocket;
    public static final int ic_save_grey = R.drawable.ic_save_grey;
    public static final int ic_smileyy = R.drawable.ic_smileyy;
    public static final int ic_thumbs_up = R.drawable.ic_thumbs_up;
    public static final int ic_tickrightoption = R.drawable.ic_tickrightoption;
    public static final int ic_tickwrongoption = R.drawable.ic_tickwrongoption;
    public static final int ic_trophy = R.drawable.ic_trophy;
    public static final int ic_valmerix_notification = R.drawable.ic_valmerix_notification;
    public static final int ic_wow = R.drawable.ic_wow;
    /**
     * The fields stay in alphabetical order of name. Renaming or removing a drawable breaks
     * compilation at its line here, because each field reads R.drawable by that exact name.
     */
    public static final int notification_large_new = R.drawable.notification_large_new;
}
