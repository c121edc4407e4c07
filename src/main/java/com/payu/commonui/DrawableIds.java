/*
 * Holds a flat table of named int values, one per drawable-style name, which other code reads by
 * field name to get a numeric identifier. Each entry is a public static field with a literal
 * initializer, set once when the class initializes, and nothing in the class computes or links the
 * values. Names appear in alphabetical order and the values rise strictly with them, so no two
 * fields share a number.
 */
package com.payu.commonui;

/**
 * The class is final, so it cannot be extended, but it still gets Java's implicit public
 * no-argument constructor, so instances can be created even though every member is static and an
 * instance holds no state. None of the fields are final, so they are not compile-time constants:
 * callers read the current value at run time rather than having it inlined at compile time, and
 * any code may reassign a field, with the new value seen by every later reader in the process.
 */
public final class DrawableIds {
    /**
     * This is the first and smallest value. From here to abc_vector_test the numbers run without
     * gaps, one per field, from 2131230878 through 2131230956, which is 79 consecutive values.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230878;
    public static int abc_action_bar_item_background_material = 2131230879;
    public static int abc_btn_borderless_material = 2131230880;
    public static int abc_btn_check_material = 2131230881;
    public static int abc_btn_check_material_anim = 2131230882;
    /**
     * The _000 and _015 suffixes exist only in the field names. The two values differ by exactly
     * one, like every adjacent pair in this opening run, so the suffix carries no arithmetic
     * meaning.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230883;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230884;
    public static int abc_btn_colored_material = 2131230885;
    public static int abc_btn_default_mtrl_shape = 2131230886;
    public static int abc_btn_radio_material = 2131230887;
    public static int abc_btn_radio_material_anim = 2131230888;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230889;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230890;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230891;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230892;
    public static int abc_cab_background_internal_bg = 2131230893;
    public static int abc_cab_background_top_material = 2131230894;
    public static int abc_cab_background_top_mtrl_alpha = 2131230895;
    public static int abc_control_background_material = 2131230896;
    public static int abc_dialog_material_background = 2131230897;
    public static int abc_edit_text_material = 2131230898;
    public static int abc_ic_ab_back_material = 2131230899;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230900;
    public static int abc_ic_clear_material = 2131230901;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230902;
    public static int abc_ic_go_search_api_material = 2131230903;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230904;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230905;
    public static int abc_ic_menu_overflow_material = 2131230906;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230907;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230908;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230909;
    public static int abc_ic_search_api_material = 2131230910;
    public static int abc_ic_voice_search_api_material = 2131230911;
    public static int abc_item_background_holo_dark = 2131230912;
    public static int abc_item_background_holo_light = 2131230913;
    public static int abc_list_divider_material = 2131230914;
    public static int abc_list_divider_mtrl_alpha = 2131230915;
    public static int abc_list_focused_holo = 2131230916;
    public static int abc_list_longpressed_holo = 2131230917;
    public static int abc_list_pressed_holo_dark = 2131230918;
    public static int abc_list_pressed_holo_light = 2131230919;
    public static int abc_list_selector_background_transition_holo_dark = 2131230920;
    public static int abc_list_selector_background_transition_holo_light = 2131230921;
    public static int abc_list_selector_disabled_holo_dark = 2131230922;
    public static int abc_list_selector_disabled_holo_light = 2131230923;
    public static int abc_list_selector_holo_dark = 2131230924;
    public static int abc_list_selector_holo_light = 2131230925;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230926;
    public static int abc_popup_background_mtrl_mult = 2131230927;
    public static int abc_ratingbar_indicator_material = 2131230928;
    public static int abc_ratingbar_material = 2131230929;
    public static int abc_ratingbar_small_material = 2131230930;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230931;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230932;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230933;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230934;
    public static int abc_scrubber_track_mtrl_alpha = 2131230935;
    public static int abc_seekbar_thumb_material = 2131230936;
    public static int abc_seekbar_tick_mark_material = 2131230937;
    public static int abc_seekbar_track_material = 2131230938;
    public static int abc_spinner_mtrl_am_alpha = 2131230939;
    public static int abc_spinner_textfield_background_material = 2131230940;
    public static int abc_star_black_48dp = 2131230941;
    public static int abc_star_half_black_48dp = 2131230942;
    public static int abc_switch_thumb_material = 2131230943;
    public static int abc_switch_track_mtrl_alpha = 2131230944;
    public static int abc_tab_indicator_material = 2131230945;
    public static int abc_tab_indicator_mtrl_alpha = 2131230946;
    public static int abc_text_cursor_material = 2131230947;
    public static int abc_text_select_handle_left_mtrl = 2131230948;
    public static int abc_text_select_handle_middle_mtrl = 2131230949;
    public static int abc_text_select_handle_right_mtrl = 2131230950;
    public static int abc_textfield_activated_mtrl_alpha = 2131230951;
    public static int abc_textfield_default_mtrl_alpha = 2131230952;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230953;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230954;
    public static int abc_textfield_search_material = 2131230955;
    public static int abc_vector_test = 2131230956;
    /**
     * The run breaks here. This value is 2131230979, which is 23 above abc_vector_test at
     * 2131230956, so an id cannot be found by adding a field's position to the first value.
     */
    public static int avd_hide_password = 2131230979;
    public static int avd_show_password = 2131230980;
    /**
     * Further gaps follow, 25 before this entry and 73 after it, so the table as a whole is sparse
     * and any lookup has to go through a field name or a map built from the fields.
     */
    public static int bg_bottom_sheet_handle = 2131231005;
    public static int btn_checkbox_checked_mtrl = 2131231078;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231079;
    public static int btn_checkbox_unchecked_mtrl = 2131231080;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231081;
    /**
     * No field uses the four values from 2131231082 to 2131231085, which lie between
     * btn_checkbox_unchecked_to_checked_mtrl_animation at 2131231081 and this entry at 2131231086.
     */
    public static int btn_radio_off_mtrl = 2131231086;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231087;
    public static int btn_radio_on_mtrl = 2131231088;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231089;
    public static int custom_radio_button = 2131231279;
    public static int design_fab_background = 2131231290;
    public static int design_ic_visibility = 2131231291;
    public static int design_ic_visibility_off = 2131231292;
    public static int design_password_eye = 2131231293;
    public static int design_snackbar_background = 2131231294;
    /**
     * This entry sits after the largest gap in the table: 2131231831 is 537 above
     * design_snackbar_background at 2131231294, and ic_keyboard_black_24dp then jumps a further
     * 323 to 2131232154.
     */
    public static int ic_clock_black_24dp = 2131231831;
    public static int ic_keyboard_black_24dp = 2131232154;
    public static int ic_m3_chip_check = 2131232201;
    public static int ic_m3_chip_checked_circle = 2131232202;
    public static int ic_m3_chip_close = 2131232203;
    public static int ic_mtrl_checked_circle = 2131232232;
    public static int ic_mtrl_chip_checked_black = 2131232233;
    public static int ic_mtrl_chip_checked_circle = 2131232234;
    public static int ic_mtrl_chip_close_circle = 2131232235;
    /**
     * The value jumps 502 from ic_mtrl_chip_close_circle at 2131232235. The seven m3_ entries that
     * start here then take consecutive values up to 2131232743.
     */
    public static int m3_popupmenu_background_overlay = 2131232737;
    public static int m3_radiobutton_ripple = 2131232738;
    public static int m3_selection_control_ripple = 2131232739;
    public static int m3_tabs_background = 2131232740;
    public static int m3_tabs_line_indicator = 2131232741;
    public static int m3_tabs_rounded_line_indicator = 2131232742;
    public static int m3_tabs_transparent_background = 2131232743;
    public static int material_cursor_drawable = 2131232749;
    public static int material_ic_calendar_black_24dp = 2131232750;
    public static int material_ic_clear_black_24dp = 2131232751;
    public static int material_ic_edit_black_24dp = 2131232752;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131232753;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131232754;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232755;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131232756;
    public static int material_ic_menu_arrow_down_black_24dp = 2131232757;
    public static int material_ic_menu_arrow_up_black_24dp = 2131232758;
    public static int mtrl_dialog_background = 2131232787;
    public static int mtrl_dropdown_arrow = 2131232788;
    public static int mtrl_ic_arrow_drop_down = 2131232789;
    public static int mtrl_ic_arrow_drop_up = 2131232790;
    public static int mtrl_ic_cancel = 2131232791;
    /**
     * mtrl_ic_cancel is 2131232791 and this entry is 2131232795, and
     * mtrl_navigation_bar_item_background skips one more to reach 2131232797, so neighbouring
     * names need not hold neighbouring numbers.
     */
    public static int mtrl_ic_error = 2131232795;
    public static int mtrl_navigation_bar_item_background = 2131232797;
    public static int mtrl_popupmenu_background = 2131232798;
    public static int mtrl_popupmenu_background_overlay = 2131232799;
    public static int mtrl_tabs_default_indicator = 2131232812;
    public static int navigation_empty_icon = 2131232816;
    public static int notification_action_background = 2131232819;
    public static int notification_bg = 2131232821;
    public static int notification_bg_low = 2131232822;
    public static int notification_bg_low_normal = 2131232823;
    public static int notification_bg_low_pressed = 2131232824;
    public static int notification_bg_normal = 2131232825;
    public static int notification_bg_normal_pressed = 2131232826;
    public static int notification_icon_background = 2131232827;
    public static int notification_template_icon_bg = 2131232830;
    public static int notification_template_icon_low_bg = 2131232831;
    public static int notification_tile_bg = 2131232832;
    public static int notify_panel_notification_icon_bg = 2131232833;
    /**
     * No field in this group holds 2131232856 or 2131232862. The first falls between
     * payu_circle_unselected and payu_otp_ic_lock, and the second between
     * payu_rounded_corner_light_blue_background and payu_rounded_corner_white_background.
     */
    public static int payu_bottom_sheet_rounded_corner = 2131232852;
    public static int payu_cancel = 2131232853;
    public static int payu_circle_selected = 2131232854;
    public static int payu_circle_unselected = 2131232855;
    public static int payu_otp_ic_lock = 2131232857;
    public static int payu_otp_pay_u_logo = 2131232858;
    public static int payu_rounded_corner = 2131232859;
    public static int payu_rounded_corner_btn = 2131232860;
    public static int payu_rounded_corner_light_blue_background = 2131232861;
    public static int payu_rounded_corner_white_background = 2131232863;
    public static int payu_selector_proceed_to_pay = 2131232864;
    /**
     * This value is three below its partner radio_button_unchecked at 2131232891, so code that
     * moves between the checked and unchecked entries has to name both fields rather than step
     * from one value to the other.
     */
    public static int radio_button_checked = 2131232888;
    public static int radio_button_unchecked = 2131232891;
    /**
     * This is the second-largest value, reached after a gap of 334 from radio_button_unchecked. It
     * and tooltip_frame_light at 2131233226 close the table, so every value a field holds at class
     * initialization lies between 2131230878 and 2131233226.
     */
    public static int tooltip_frame_dark = 2131233225;
    public static int tooltip_frame_light = 2131233226;
}
