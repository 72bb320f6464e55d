/*
 * Integer identifiers of string resources, held as compile-time constants. RateDialog passes
 * rate_app and rate_msg to Activity.getString for its default title and message.
 */
package app.rate;

/**
 * Final class holding only static final int fields. Java inlines such constants into the classes
 * that use them, so a changed value only takes effect after those callers are recompiled too.
 */
public final class StringIds {

    public static final int abc_action_bar_home_description = 2131623936;

    public static final int abc_action_bar_up_description = 2131623937;

    public static final int abc_action_menu_overflow_description = 2131623938;

    public static final int abc_action_mode_done = 2131623939;

    public static final int abc_activity_chooser_view_see_all = 2131623940;

    public static final int abc_activitychooserview_choose_application = 2131623941;

    public static final int abc_capital_off = 2131623942;

    public static final int abc_capital_on = 2131623943;

    public static final int abc_font_family_body_1_material = 2131623944;

    public static final int abc_font_family_body_2_material = 2131623945;

    public static final int abc_font_family_button_material = 2131623946;

    public static final int abc_font_family_caption_material = 2131623947;

    public static final int abc_font_family_display_1_material = 2131623948;

    public static final int abc_font_family_display_2_material = 2131623949;

    public static final int abc_font_family_display_3_material = 2131623950;

    public static final int abc_font_family_display_4_material = 2131623951;

    public static final int abc_font_family_headline_material = 2131623952;

    public static final int abc_font_family_menu_material = 2131623953;

    public static final int abc_font_family_subhead_material = 2131623954;

    public static final int abc_font_family_title_material = 2131623955;

    public static final int abc_menu_alt_shortcut_label = 2131623956;

    public static final int abc_menu_ctrl_shortcut_label = 2131623957;

    public static final int abc_menu_delete_shortcut_label = 2131623958;

    public static final int abc_menu_enter_shortcut_label = 2131623959;

    public static final int abc_menu_function_shortcut_label = 2131623960;

    public static final int abc_menu_meta_shortcut_label = 2131623961;

    public static final int abc_menu_shift_shortcut_label = 2131623962;

    public static final int abc_menu_space_shortcut_label = 2131623963;

    public static final int abc_menu_sym_shortcut_label = 2131623964;

    public static final int abc_prepend_shortcut_label = 2131623965;

    public static final int abc_search_hint = 2131623966;

    public static final int abc_searchview_description_clear = 2131623967;

    public static final int abc_searchview_description_query = 2131623968;

    public static final int abc_searchview_description_search = 2131623969;

    public static final int abc_searchview_description_submit = 2131623970;

    public static final int abc_searchview_description_voice = 2131623971;

    public static final int abc_shareactionprovider_share_with = 2131623972;

    public static final int abc_shareactionprovider_share_with_application = 2131623973;

    public static final int abc_toolbar_collapse_description = 2131623974;

    public static final int appbar_scrolling_view_behavior = 2131623977;

    public static final int bottom_sheet_behavior = 2131623979;

    public static final int cancel = 2131623980;

    public static final int character_counter_content_description = 2131623981;

    public static final int character_counter_pattern = 2131623982;

    public static final int enter_your_email = 2131624013;

    public static final int enter_your_feedback = 2131624014;

    public static final int enter_your_name = 2131624015;

    public static final int fab_transformation_scrim_behavior = 2131624017;

    public static final int fab_transformation_sheet_behavior = 2131624018;

    public static final int good_5_stars = 2131624021;

    public static final int hide_bottom_view_on_scroll_behavior = 2131624026;

    public static final int mtrl_chip_close_icon_content_description = 2131624032;

    public static final int not_be_empty = 2131624037;

    public static final int not_good = 2131624038;

    public static final int ok = 2131624039;

    public static final int password_toggle_content_description = 2131624040;

    public static final int path_password_eye = 2131624041;

    public static final int path_password_eye_mask_strike_through = 2131624042;

    public static final int path_password_eye_mask_visible = 2131624043;

    public static final int path_password_strike_through = 2131624044;

    /**
     * Default dialog title, read in the RateDialog constructor. The value must match a string
     * resource in the installed package, or getString throws Resources.NotFoundException when the
     * dialog object is created.
     */
    public static final int rate_app = 2131624047;

    /**
     * Default dialog message, read in the RateDialog constructor under the same rule as rate_app.
     * A caller can replace it through the messageText field, but only before the first show().
     */
    public static final int rate_msg = 2131624048;

    public static final int remind_later = 2131624049;

    public static final int search_menu_title = 2131624062;

    public static final int status_bar_notification_info_overflow = 2131624069;

    public static final int thank_you_for_your_feedback = 2131624070;

    public static final int your_feedback = 2131624073;
}
