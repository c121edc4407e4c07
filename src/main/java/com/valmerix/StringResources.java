/*
 * Holds the app's string resource ids as int constants named after their R.string entries, each
 * taking that entry's id, with no logic, state or call order. A caller still turns an id into text
 * itself, for example with a Context's getString.
 */
package com.valmerix;

/**
 * The app's string ids, read under these names in place of {@code R.string}; each is R's id of
 * that name.
 */
public final class StringResources {
    /**
     * These are ids, not text: a field has the same value in every locale, and the text an id
     * yields depends on the resources in effect when it is resolved.
     */
    public static final int correct_answer_emoji = R.string.correct_answer_emoji;
    public static final int correct_answer_without_emoji = R.string.correct_answer_without_emoji;
    public static final int default_web_client_id = R.string.default_web_client_id;
    public static final int mark_for_review = R.string.mark_for_review;
    public static final int marked = R.string.marked;
    public static final int marked_for_review = R.string.marked_for_review;
    public static final int never_miss_a_goal = R.string.never_miss_a_goal;
    public static final int no_results_found_for = R.string.no_results_found_for;
    public static final int our_team_will_reach_out = R.string.our_team_will_reach_out;
    public static final int practice_reminder_set = R.string.practice_reminder_set;
    public static final int remind_daily_study_at = R.string.remind_daily_study_at;
    public static final int saved_to_my_list = R.string.saved_to_my_list;
    public static final int something_went_wrong = R.string.something_went_wrong;
    public static final int view_all_courses_of = R.string.view_all_courses_of;
    public static final int view_less2 = R.string.view_less2;
    public static final int view_more = R.string.view_more;
    public static final int you_can_try_again = R.string.you_can_try_again;
    public static final int your_answer_emoji = R.string.your_answer_emoji;
}
