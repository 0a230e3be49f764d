/*
 * Maps 344 names to fixed int identifiers, one public static final field per name. There are no
 * methods and no mutable state, so reading a field is the only operation and nothing depends on
 * call order. Values rise strictly from top to bottom, so no two fields share a number, and the
 * names run in ascending character-code order at the same time. The numbers are not one unbroken
 * sequence: several runs are split by gaps. None is zero or negative, so a 0 held where one of
 * these is expected never matches a field here.
 */
package com.google.android.material;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java gives it a public
 * no-argument one, yet every member is static and is reached through the class name. Each field is
 * static, final and set from an int literal, which makes it a compile-time constant: javac copies
 * the number into any class that reads it, and it may serve as a switch case label. Editing a
 * value here therefore leaves the old number in dependent classes until those are recompiled as
 * well.
 */
public final class R$dimen {
    /**
     * Smallest value in the class. The run from here through
     * abc_select_dialog_padding_start_material has no breaks: 2131165261 minus 2131165203 is 58,
     * which matches the 58 field steps between the two lines. Inside this run each value is the
     * previous one plus 1, a pattern that stops at the next field.
     */
    public static final int abc_action_bar_content_inset_material = 2131165203;
    public static final int abc_action_bar_content_inset_with_nav = 2131165204;
    public static final int abc_action_bar_default_height_material = 2131165205;
    public static final int abc_action_bar_default_padding_end_material = 2131165206;
    public static final int abc_action_bar_default_padding_start_material = 2131165207;
    public static final int abc_action_bar_elevation_material = 2131165208;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165209;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165210;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165211;
    public static final int abc_action_bar_stacked_max_height = 2131165212;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165213;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165214;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165215;
    public static final int abc_action_button_min_height_material = 2131165216;
    public static final int abc_action_button_min_width_material = 2131165217;
    public static final int abc_action_button_min_width_overflow_material = 2131165218;
    public static final int abc_alert_dialog_button_bar_height = 2131165219;
    public static final int abc_alert_dialog_button_dimen = 2131165220;
    public static final int abc_button_inset_horizontal_material = 2131165221;
    public static final int abc_button_inset_vertical_material = 2131165222;
    public static final int abc_button_padding_horizontal_material = 2131165223;
    public static final int abc_button_padding_vertical_material = 2131165224;
    public static final int abc_cascading_menus_min_smallest_width = 2131165225;
    public static final int abc_config_prefDialogWidth = 2131165226;
    public static final int abc_control_corner_material = 2131165227;
    public static final int abc_control_inset_material = 2131165228;
    public static final int abc_control_padding_material = 2131165229;
    public static final int abc_dialog_corner_radius_material = 2131165230;
    public static final int abc_dialog_fixed_height_major = 2131165231;
    public static final int abc_dialog_fixed_height_minor = 2131165232;
    public static final int abc_dialog_fixed_width_major = 2131165233;
    public static final int abc_dialog_fixed_width_minor = 2131165234;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165235;
    public static final int abc_dialog_list_padding_top_no_title = 2131165236;
    public static final int abc_dialog_min_width_major = 2131165237;
    public static final int abc_dialog_min_width_minor = 2131165238;
    public static final int abc_dialog_padding_material = 2131165239;
    public static final int abc_dialog_padding_top_material = 2131165240;
    public static final int abc_dialog_title_divider_material = 2131165241;
    /**
     * This name differs from disabled_alpha_material_dark further down only by its prefix, yet the
     * values differ, 2131165242 here against 2131165393 there. Choosing the wrong one still
     * compiles and yields a valid-looking int, so a mix-up shows up only at run time.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165242;
    public static final int abc_disabled_alpha_material_light = 2131165243;
    public static final int abc_dropdownitem_icon_width = 2131165244;
    public static final int abc_dropdownitem_text_padding_left = 2131165245;
    public static final int abc_dropdownitem_text_padding_right = 2131165246;
    public static final int abc_edit_text_inset_bottom_material = 2131165247;
    public static final int abc_edit_text_inset_horizontal_material = 2131165248;
    public static final int abc_edit_text_inset_top_material = 2131165249;
    public static final int abc_floating_window_z = 2131165250;
    public static final int abc_list_item_height_large_material = 2131165251;
    public static final int abc_list_item_height_material = 2131165252;
    public static final int abc_list_item_height_small_material = 2131165253;
    public static final int abc_list_item_padding_horizontal_material = 2131165254;
    public static final int abc_panel_menu_list_width = 2131165255;
    public static final int abc_progress_bar_height_material = 2131165256;
    public static final int abc_search_view_preferred_height = 2131165257;
    public static final int abc_search_view_preferred_width = 2131165258;
    public static final int abc_seekbar_track_background_height_material = 2131165259;
    public static final int abc_seekbar_track_progress_height_material = 2131165260;
    public static final int abc_select_dialog_padding_start_material = 2131165261;
    /**
     * The value jumps from 2131165261 to 2131165265, so 2131165262 through 2131165264 match no
     * field in this class. Code that finds a neighbour's number by adding 1 to a known field gives
     * a number no field here holds once it crosses such a gap. Naming the constant avoids that.
     */
    public static final int abc_switch_padding = 2131165265;
    public static final int abc_text_size_body_1_material = 2131165266;
    public static final int abc_text_size_body_2_material = 2131165267;
    public static final int abc_text_size_button_material = 2131165268;
    public static final int abc_text_size_caption_material = 2131165269;
    public static final int abc_text_size_display_1_material = 2131165270;
    public static final int abc_text_size_display_2_material = 2131165271;
    public static final int abc_text_size_display_3_material = 2131165272;
    public static final int abc_text_size_display_4_material = 2131165273;
    public static final int abc_text_size_headline_material = 2131165274;
    public static final int abc_text_size_large_material = 2131165275;
    public static final int abc_text_size_medium_material = 2131165276;
    public static final int abc_text_size_menu_header_material = 2131165277;
    public static final int abc_text_size_menu_material = 2131165278;
    public static final int abc_text_size_small_material = 2131165279;
    public static final int abc_text_size_subhead_material = 2131165280;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165281;
    public static final int abc_text_size_title_material = 2131165282;
    public static final int abc_text_size_title_material_toolbar = 2131165283;
    /**
     * Ends a 20-field run, 2131165265 through 2131165284, that began at abc_switch_padding. It
     * also sits after every abc_ name, because "ac" sorts after "ab" in character order.
     */
    public static final int action_bar_size = 2131165284;
    /**
     * The number after 2131165284 in use here is 2131165290, which leaves the five values
     * 2131165285 to 2131165289 without a field.
     */
    public static final int appcompat_dialog_background_inset = 2131165290;
    /**
     * A gap of 22 precedes this field: 2131165290 jumps to 2131165313. The three cardview_ fields
     * then take 2131165313, 2131165314 and 2131165315 in a row, because their shared prefix keeps
     * them adjacent in name order.
     */
    public static final int cardview_compat_inset_shadow = 2131165313;
    public static final int cardview_default_elevation = 2131165314;
    public static final int cardview_default_radius = 2131165315;
    /**
     * Ten unassigned values, 2131165316 to 2131165325, lie before this field. The seven compat_
     * names that follow run from 2131165326 to 2131165332 without a break.
     */
    public static final int compat_button_inset_horizontal_material = 2131165326;
    public static final int compat_button_inset_vertical_material = 2131165327;
    public static final int compat_button_padding_horizontal_material = 2131165328;
    public static final int compat_button_padding_vertical_material = 2131165329;
    public static final int compat_control_corner_material = 2131165330;
    /**
     * compat_notification_large_icon_max_height (2131165331) and notification_large_icon_height
     * (2131165620) describe related sizes under different prefixes and far-apart numbers, so they
     * cannot be swapped without changing which value is looked up.
     */
    public static final int compat_notification_large_icon_max_height = 2131165331;
    public static final int compat_notification_large_icon_max_width = 2131165332;
    /**
     * Sits alone between two gaps: two values, 2131165333 and 2131165334, are skipped before it,
     * and ten more, 2131165336 to 2131165345, after it.
     */
    public static final int default_dimension = 2131165335;
    /**
     * Starts a 46-field run with no breaks, ending at design_textinput_caption_translate_y.
     * 2131165391 minus 2131165346 is 45, one step per following field.
     */
    public static final int design_appbar_elevation = 2131165346;
    public static final int design_bottom_navigation_active_item_max_width = 2131165347;
    public static final int design_bottom_navigation_active_item_min_width = 2131165348;
    public static final int design_bottom_navigation_active_text_size = 2131165349;
    public static final int design_bottom_navigation_elevation = 2131165350;
    public static final int design_bottom_navigation_height = 2131165351;
    public static final int design_bottom_navigation_icon_size = 2131165352;
    public static final int design_bottom_navigation_item_max_width = 2131165353;
    public static final int design_bottom_navigation_item_min_width = 2131165354;
    public static final int design_bottom_navigation_margin = 2131165355;
    public static final int design_bottom_navigation_shadow_height = 2131165356;
    public static final int design_bottom_navigation_text_size = 2131165357;
    public static final int design_bottom_sheet_elevation = 2131165358;
    public static final int design_bottom_sheet_modal_elevation = 2131165359;
    public static final int design_bottom_sheet_peek_height_min = 2131165360;
    public static final int design_fab_border_width = 2131165361;
    public static final int design_fab_elevation = 2131165362;
    public static final int design_fab_image_size = 2131165363;
    public static final int design_fab_size_mini = 2131165364;
    public static final int design_fab_size_normal = 2131165365;
    /**
     * The suffix translation_z_hovered_focused also appears under mtrl_fab_ (2131165561) and
     * mtrl_extended_fab_ (2131165557). The three fields share the ending but hold different
     * numbers, so the prefix alone decides which one code receives.
     */
    public static final int design_fab_translation_z_hovered_focused = 2131165366;
    public static final int design_fab_translation_z_pressed = 2131165367;
    public static final int design_navigation_elevation = 2131165368;
    public static final int design_navigation_icon_padding = 2131165369;
    public static final int design_navigation_icon_size = 2131165370;
    public static final int design_navigation_item_horizontal_padding = 2131165371;
    public static final int design_navigation_item_icon_padding = 2131165372;
    public static final int design_navigation_max_width = 2131165373;
    public static final int design_navigation_padding_bottom = 2131165374;
    public static final int design_navigation_separator_vertical_padding = 2131165375;
    public static final int design_snackbar_action_inline_max_width = 2131165376;
    /**
     * The same name after a different prefix, mtrl_snackbar_action_text_color_alpha, holds
     * 2131165592 rather than this 2131165377. Each design_snackbar_ field here has its own number,
     * separate from any mtrl_snackbar_ field.
     */
    public static final int design_snackbar_action_text_color_alpha = 2131165377;
    public static final int design_snackbar_background_corner_radius = 2131165378;
    public static final int design_snackbar_elevation = 2131165379;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165380;
    public static final int design_snackbar_max_width = 2131165381;
    public static final int design_snackbar_min_width = 2131165382;
    public static final int design_snackbar_padding_horizontal = 2131165383;
    public static final int design_snackbar_padding_vertical = 2131165384;
    public static final int design_snackbar_padding_vertical_2lines = 2131165385;
    public static final int design_snackbar_text_size = 2131165386;
    public static final int design_tab_max_width = 2131165387;
    public static final int design_tab_scrollable_min_width = 2131165388;
    public static final int design_tab_text_size = 2131165389;
    public static final int design_tab_text_size_2line = 2131165390;
    public static final int design_textinput_caption_translate_y = 2131165391;
    /**
     * One value, 2131165392, is skipped before this field. That makes it the only single-number
     * gap in the class.
     */
    public static final int disabled_alpha_material_dark = 2131165393;
    public static final int disabled_alpha_material_light = 2131165394;
    /**
     * Eight values, 2131165395 to 2131165402, have no field before this one. The three fastscroll_
     * names then take 2131165403 to 2131165405.
     */
    public static final int fastscroll_default_thickness = 2131165403;
    public static final int fastscroll_margin = 2131165404;
    public static final int fastscroll_minimum_range = 2131165405;
    /**
     * Three values, 2131165406 to 2131165408, are skipped here. The highlight_ and hint_ fields
     * that follow run on without a break to 2131165415.
     */
    public static final int highlight_alpha_material_colored = 2131165409;
    public static final int highlight_alpha_material_dark = 2131165410;
    public static final int highlight_alpha_material_light = 2131165411;
    public static final int hint_alpha_material_dark = 2131165412;
    public static final int hint_alpha_material_light = 2131165413;
    public static final int hint_pressed_alpha_material_dark = 2131165414;
    public static final int hint_pressed_alpha_material_light = 2131165415;
    /**
     * Six values, 2131165416 to 2131165421, lie unused before the three item_touch_helper_ fields
     * at 2131165422 to 2131165424.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165422;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165423;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165424;
    /**
     * A gap of twenty, 2131165425 to 2131165444, ends here. From this field the longest unbroken
     * run in the class begins, 168 fields from 2131165445 through 2131165612 at
     * mtrl_transition_shared_axis_slide_distance.
     */
    public static final int material_emphasis_disabled = 2131165445;
    public static final int material_emphasis_high_type = 2131165446;
    public static final int material_emphasis_medium = 2131165447;
    /**
     * This name and the next share the prefix material_text_view_test_line_height. The shorter
     * name sorts first because it is a prefix of the longer one, so it gets the lower value,
     * 2131165448 against 2131165449.
     */
    public static final int material_text_view_test_line_height = 2131165448;
    public static final int material_text_view_test_line_height_override = 2131165449;
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165450;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165451;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165452;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165453;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131165454;
    public static final int mtrl_badge_horizontal_edge_offset = 2131165455;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131165456;
    public static final int mtrl_badge_radius = 2131165457;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165458;
    public static final int mtrl_badge_text_size = 2131165459;
    public static final int mtrl_badge_with_text_radius = 2131165460;
    /**
     * mtrl_bottomappbar_fabOffsetEndMode sorts before mtrl_bottomappbar_fab_bottom_margin because
     * capital O (code 79) is lower than underscore (code 95). Names therefore follow raw character
     * codes, not a case-insensitive order, and mixed-case names land among lower-case ones by that
     * rule.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165461;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165462;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165463;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165464;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165465;
    public static final int mtrl_bottomappbar_height = 2131165466;
    public static final int mtrl_btn_corner_radius = 2131165467;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165468;
    public static final int mtrl_btn_disabled_elevation = 2131165469;
    public static final int mtrl_btn_disabled_z = 2131165470;
    public static final int mtrl_btn_elevation = 2131165471;
    public static final int mtrl_btn_focused_z = 2131165472;
    public static final int mtrl_btn_hovered_z = 2131165473;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165474;
    public static final int mtrl_btn_icon_padding = 2131165475;
    public static final int mtrl_btn_inset = 2131165476;
    public static final int mtrl_btn_letter_spacing = 2131165477;
    public static final int mtrl_btn_padding_bottom = 2131165478;
    public static final int mtrl_btn_padding_left = 2131165479;
    public static final int mtrl_btn_padding_right = 2131165480;
    public static final int mtrl_btn_padding_top = 2131165481;
    public static final int mtrl_btn_pressed_z = 2131165482;
    public static final int mtrl_btn_stroke_size = 2131165483;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165484;
    public static final int mtrl_btn_text_btn_padding_left = 2131165485;
    public static final int mtrl_btn_text_btn_padding_right = 2131165486;
    public static final int mtrl_btn_text_size = 2131165487;
    public static final int mtrl_btn_z = 2131165488;
    /**
     * Starts 41 consecutive mtrl_calendar_ fields, 2131165489 to 2131165529. They sit together
     * because they share a prefix and the values follow name order.
     */
    public static final int mtrl_calendar_action_height = 2131165489;
    public static final int mtrl_calendar_action_padding = 2131165490;
    public static final int mtrl_calendar_bottom_padding = 2131165491;
    public static final int mtrl_calendar_content_padding = 2131165492;
    public static final int mtrl_calendar_day_corner = 2131165493;
    public static final int mtrl_calendar_day_height = 2131165494;
    public static final int mtrl_calendar_day_horizontal_padding = 2131165495;
    public static final int mtrl_calendar_day_today_stroke = 2131165496;
    public static final int mtrl_calendar_day_vertical_padding = 2131165497;
    public static final int mtrl_calendar_day_width = 2131165498;
    public static final int mtrl_calendar_days_of_week_height = 2131165499;
    public static final int mtrl_calendar_dialog_background_inset = 2131165500;
    public static final int mtrl_calendar_header_content_padding = 2131165501;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165502;
    public static final int mtrl_calendar_header_divider_thickness = 2131165503;
    public static final int mtrl_calendar_header_height = 2131165504;
    public static final int mtrl_calendar_header_height_fullscreen = 2131165505;
    public static final int mtrl_calendar_header_selection_line_height = 2131165506;
    public static final int mtrl_calendar_header_text_padding = 2131165507;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165508;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131165509;
    public static final int mtrl_calendar_landscape_header_width = 2131165510;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165511;
    public static final int mtrl_calendar_month_horizontal_padding = 2131165512;
    public static final int mtrl_calendar_month_vertical_padding = 2131165513;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131165514;
    public static final int mtrl_calendar_navigation_height = 2131165515;
    public static final int mtrl_calendar_navigation_top_padding = 2131165516;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165517;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165518;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165519;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165520;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165521;
    public static final int mtrl_calendar_text_input_padding_top = 2131165522;
    public static final int mtrl_calendar_title_baseline_to_top = 2131165523;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165524;
    public static final int mtrl_calendar_year_corner = 2131165525;
    public static final int mtrl_calendar_year_height = 2131165526;
    public static final int mtrl_calendar_year_horizontal_padding = 2131165527;
    public static final int mtrl_calendar_year_vertical_padding = 2131165528;
    public static final int mtrl_calendar_year_width = 2131165529;
    public static final int mtrl_card_checked_icon_margin = 2131165530;
    public static final int mtrl_card_checked_icon_size = 2131165531;
    /**
     * mtrl_card_corner_radius (2131165532), mtrl_btn_corner_radius (2131165467) and
     * mtrl_extended_fab_corner_radius (2131165543) end the same way, but each has its own number.
     * Only the middle part of the name tells them apart.
     */
    public static final int mtrl_card_corner_radius = 2131165532;
    public static final int mtrl_card_dragged_z = 2131165533;
    public static final int mtrl_card_elevation = 2131165534;
    public static final int mtrl_card_spacing = 2131165535;
    public static final int mtrl_chip_pressed_translation_z = 2131165536;
    public static final int mtrl_chip_text_size = 2131165537;
    public static final int mtrl_edittext_rectangle_top_offset = 2131165538;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165539;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165540;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165541;
    public static final int mtrl_extended_fab_bottom_padding = 2131165542;
    public static final int mtrl_extended_fab_corner_radius = 2131165543;
    public static final int mtrl_extended_fab_disabled_elevation = 2131165544;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131165545;
    public static final int mtrl_extended_fab_elevation = 2131165546;
    public static final int mtrl_extended_fab_end_padding = 2131165547;
    public static final int mtrl_extended_fab_end_padding_icon = 2131165548;
    public static final int mtrl_extended_fab_icon_size = 2131165549;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131165550;
    public static final int mtrl_extended_fab_min_height = 2131165551;
    public static final int mtrl_extended_fab_min_width = 2131165552;
    public static final int mtrl_extended_fab_start_padding = 2131165553;
    public static final int mtrl_extended_fab_start_padding_icon = 2131165554;
    public static final int mtrl_extended_fab_top_padding = 2131165555;
    public static final int mtrl_extended_fab_translation_z_base = 2131165556;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165557;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131165558;
    public static final int mtrl_fab_elevation = 2131165559;
    public static final int mtrl_fab_min_touch_target = 2131165560;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165561;
    public static final int mtrl_fab_translation_z_pressed = 2131165562;
    public static final int mtrl_high_ripple_default_alpha = 2131165563;
    public static final int mtrl_high_ripple_focused_alpha = 2131165564;
    public static final int mtrl_high_ripple_hovered_alpha = 2131165565;
    public static final int mtrl_high_ripple_pressed_alpha = 2131165566;
    public static final int mtrl_large_touch_target = 2131165567;
    /**
     * The mtrl_high_ripple_ and mtrl_low_ripple_ fields each form a block of four with the same
     * suffixes in the same order. Each low field is exactly 5 above its high partner, for example
     * 2131165568 against 2131165563, because mtrl_large_touch_target falls between the two blocks
     * in name order.
     */
    public static final int mtrl_low_ripple_default_alpha = 2131165568;
    public static final int mtrl_low_ripple_focused_alpha = 2131165569;
    public static final int mtrl_low_ripple_hovered_alpha = 2131165570;
    public static final int mtrl_low_ripple_pressed_alpha = 2131165571;
    public static final int mtrl_min_touch_target_size = 2131165572;
    public static final int mtrl_navigation_elevation = 2131165573;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165574;
    public static final int mtrl_navigation_item_icon_padding = 2131165575;
    public static final int mtrl_navigation_item_icon_size = 2131165576;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165577;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165578;
    public static final int mtrl_shape_corner_size_large_component = 2131165579;
    public static final int mtrl_shape_corner_size_medium_component = 2131165580;
    public static final int mtrl_shape_corner_size_small_component = 2131165581;
    public static final int mtrl_slider_halo_radius = 2131165582;
    public static final int mtrl_slider_label_padding = 2131165583;
    public static final int mtrl_slider_label_radius = 2131165584;
    public static final int mtrl_slider_label_square_side = 2131165585;
    public static final int mtrl_slider_thumb_elevation = 2131165586;
    public static final int mtrl_slider_thumb_radius = 2131165587;
    public static final int mtrl_slider_track_height = 2131165588;
    public static final int mtrl_slider_track_side_padding = 2131165589;
    public static final int mtrl_slider_track_top = 2131165590;
    public static final int mtrl_slider_widget_height = 2131165591;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131165592;
    public static final int mtrl_snackbar_background_corner_radius = 2131165593;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165594;
    public static final int mtrl_snackbar_margin = 2131165595;
    public static final int mtrl_switch_thumb_elevation = 2131165596;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165597;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165598;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165599;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165600;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165601;
    public static final int mtrl_textinput_counter_margin_start = 2131165602;
    public static final int mtrl_textinput_end_icon_margin_start = 2131165603;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165604;
    public static final int mtrl_textinput_start_icon_margin_end = 2131165605;
    public static final int mtrl_toolbar_default_height = 2131165606;
    /**
     * The mtrl_tooltip_ names use mixed case, but their order, arrowSize, cornerSize, minHeight,
     * minWidth, padding, follows character codes like every other block. They take 2131165607 to
     * 2131165611.
     */
    public static final int mtrl_tooltip_arrowSize = 2131165607;
    /**
     * tooltip_corner_radius near the end holds 2131165706, a different number from this
     * mtrl_tooltip_cornerSize at 2131165608, even though both names point at a tooltip corner.
     */
    public static final int mtrl_tooltip_cornerSize = 2131165608;
    public static final int mtrl_tooltip_minHeight = 2131165609;
    public static final int mtrl_tooltip_minWidth = 2131165610;
    public static final int mtrl_tooltip_padding = 2131165611;
    /**
     * Last field of the 168-field run. The next value in use, 2131165616, follows after three
     * unassigned ones, 2131165613 to 2131165615.
     */
    public static final int mtrl_transition_shared_axis_slide_distance = 2131165612;
    /**
     * Starts 15 consecutive notification_ fields, 2131165616 to 2131165630.
     * notification_large_icon_height and notification_large_icon_width take 2131165620 and
     * 2131165621 because "height" sorts before "width".
     */
    public static final int notification_action_icon_size = 2131165616;
    public static final int notification_action_text_size = 2131165617;
    public static final int notification_big_circle_margin = 2131165618;
    public static final int notification_content_margin_start = 2131165619;
    public static final int notification_large_icon_height = 2131165620;
    public static final int notification_large_icon_width = 2131165621;
    public static final int notification_main_column_padding_top = 2131165622;
    public static final int notification_media_narrow_margin = 2131165623;
    public static final int notification_right_icon_size = 2131165624;
    public static final int notification_right_side_padding_top = 2131165625;
    public static final int notification_small_icon_background_padding = 2131165626;
    public static final int notification_small_icon_size_as_large = 2131165627;
    public static final int notification_subtext_size = 2131165628;
    public static final int notification_top_pad = 2131165629;
    public static final int notification_top_pad_large_text = 2131165630;
    /**
     * The widest gap in the class comes before this field: from 2131165630 to 2131165693, 62
     * values with no field. Another twelve, 2131165694 to 2131165705, follow before the tooltip_
     * block.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131165693;
    /**
     * Starts the last run, eight tooltip_ fields from 2131165706 to 2131165713, one step per line.
     */
    public static final int tooltip_corner_radius = 2131165706;
    public static final int tooltip_horizontal_padding = 2131165707;
    public static final int tooltip_margin = 2131165708;
    public static final int tooltip_precise_anchor_extra_offset = 2131165709;
    public static final int tooltip_precise_anchor_threshold = 2131165710;
    public static final int tooltip_vertical_padding = 2131165711;
    public static final int tooltip_y_offset_non_touch = 2131165712;
    /**
     * Largest value in the class, 2131165713. It is 16317934 below Integer.MAX_VALUE (2147483647),
     * so every field fits in a signed int and stays positive.
     */
    public static final int tooltip_y_offset_touch = 2131165713;
}
