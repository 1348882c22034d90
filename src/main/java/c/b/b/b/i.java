package c.b.b.b;

/**
 * Same form as e: int constants keyed by name, ascending in alphabetical name order, each value
 * unique, with gaps between runs.
 */
public final class i {
    /**
     * These are compile-time constants inlined into the classes that read them, so editing a value
     * here needs those classes recompiled.
     */
    public static final int abc_action_bar_home_description = 2131755046;
    public static final int abc_action_bar_up_description = 2131755047;
    public static final int abc_action_menu_overflow_description = 2131755048;
    public static final int abc_action_mode_done = 2131755049;
    public static final int abc_activity_chooser_view_see_all = 2131755050;
    public static final int abc_activitychooserview_choose_application = 2131755051;
    public static final int abc_capital_off = 2131755052;
    public static final int abc_capital_on = 2131755053;
    public static final int abc_menu_alt_shortcut_label = 2131755054;
    public static final int abc_menu_ctrl_shortcut_label = 2131755055;
    public static final int abc_menu_delete_shortcut_label = 2131755056;
    public static final int abc_menu_enter_shortcut_label = 2131755057;
    public static final int abc_menu_function_shortcut_label = 2131755058;
    public static final int abc_menu_meta_shortcut_label = 2131755059;
    public static final int abc_menu_shift_shortcut_label = 2131755060;
    public static final int abc_menu_space_shortcut_label = 2131755061;
    public static final int abc_menu_sym_shortcut_label = 2131755062;
    public static final int abc_prepend_shortcut_label = 2131755063;
    public static final int abc_search_hint = 2131755064;
    public static final int abc_searchview_description_clear = 2131755065;
    public static final int abc_searchview_description_query = 2131755066;
    public static final int abc_searchview_description_search = 2131755067;
    public static final int abc_searchview_description_submit = 2131755068;
    public static final int abc_searchview_description_voice = 2131755069;
    public static final int abc_shareactionprovider_share_with = 2131755070;
    public static final int abc_shareactionprovider_share_with_application = 2131755071;
    public static final int abc_toolbar_collapse_description = 2131755072;
    /**
     * 2131755073 to 2131755076 are unassigned here; the gaps mean no constant can be derived from
     * a neighbour.
     */
    public static final int appbar_scrolling_view_behavior = 2131755077;
    public static final int bottom_sheet_behavior = 2131755078;
    public static final int character_counter_content_description = 2131755079;
    public static final int character_counter_overflowed_content_description = 2131755080;
    public static final int character_counter_pattern = 2131755081;
    public static final int chip_text = 2131755082;
    public static final int clear_text_end_icon_content_description = 2131755083;
    /**
     * The largest gap in this class: from 2131755083 to 2131755106, leaving 22 values unused.
     */
    public static final int error_icon_content_description = 2131755106;
    public static final int exposed_dropdown_menu_content_description = 2131755107;
    public static final int fab_transformation_scrim_behavior = 2131755108;
    public static final int fab_transformation_sheet_behavior = 2131755109;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755130;
    public static final int icon_content_description = 2131755131;
    public static final int mtrl_badge_numberless_content_description = 2131755137;
    public static final int mtrl_chip_close_icon_content_description = 2131755138;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755139;
    public static final int mtrl_picker_a11y_next_month = 2131755140;
    public static final int mtrl_picker_a11y_prev_month = 2131755141;
    public static final int mtrl_picker_announce_current_selection = 2131755142;
    public static final int mtrl_picker_cancel = 2131755143;
    public static final int mtrl_picker_confirm = 2131755144;
    public static final int mtrl_picker_date_format = 2131755145;
    public static final int mtrl_picker_date_format_without_year = 2131755146;
    public static final int mtrl_picker_date_header_selected = 2131755147;
    public static final int mtrl_picker_date_header_title = 2131755148;
    public static final int mtrl_picker_date_header_unselected = 2131755149;
    public static final int mtrl_picker_day_of_week_column_header = 2131755150;
    public static final int mtrl_picker_invalid_format = 2131755151;
    public static final int mtrl_picker_invalid_range = 2131755152;
    public static final int mtrl_picker_navigate_to_year_description = 2131755153;
    public static final int mtrl_picker_out_of_range = 2131755154;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755155;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755156;
    public static final int mtrl_picker_range_header_selected = 2131755157;
    public static final int mtrl_picker_range_header_title = 2131755158;
    public static final int mtrl_picker_range_header_unselected = 2131755159;
    public static final int mtrl_picker_save = 2131755160;
    public static final int mtrl_picker_text_input_date_format = 2131755161;
    public static final int mtrl_picker_text_input_date_hint = 2131755162;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755163;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755164;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755165;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755166;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755167;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755168;
    public static final int password_toggle_content_description = 2131755171;
    public static final int path_password_eye = 2131755172;
    public static final int path_password_eye_mask_strike_through = 2131755173;
    public static final int path_password_eye_mask_visible = 2131755174;
    public static final int path_password_strike_through = 2131755175;
    public static final int search_menu_title = 2131755188;
    public static final int status_bar_notification_info_overflow = 2131755191;
}
