/*
 * Holds named int ids, one public static final field per drawable name, which other code reads by
 * name; each field has a distinct value, and the values rise in the order the fields are declared,
 * including the four fields assigned at the end of the class.
 */
package drawables;

/**
 * The class is final, and every member is static, so callers read an id as DrawableIds.name and
 * never need an instance or a subclass.
 */
public final class DrawableIds {
  /**
   * This field is initialized with a literal, so it is a compile-time constant. javac copies its
   * value into every class that reads it, so a changed number only reaches code recompiled against
   * this class. This is the lowest id here; each later field holds a larger one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230840;
  
  public static final int abc_action_bar_item_background_material = 2131230841;
  
  public static final int abc_btn_borderless_material = 2131230842;
  
  public static final int abc_btn_check_material = 2131230843;
  
  public static final int abc_btn_check_material_anim = 2131230844;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230845;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230846;
  
  public static final int abc_btn_colored_material = 2131230847;
  
  public static final int abc_btn_default_mtrl_shape = 2131230848;
  
  public static final int abc_btn_radio_material = 2131230849;
  
  public static final int abc_btn_radio_material_anim = 2131230850;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230851;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230852;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230853;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230854;
  
  public static final int abc_cab_background_internal_bg = 2131230855;
  
  public static final int abc_cab_background_top_material = 2131230856;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230857;
  
  public static final int abc_control_background_material = 2131230858;
  
  public static final int abc_dialog_material_background = 2131230859;
  
  public static final int abc_edit_text_material = 2131230860;
  
  public static final int abc_ic_ab_back_material = 2131230861;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230862;
  
  public static final int abc_ic_clear_material = 2131230863;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230864;
  
  public static final int abc_ic_go_search_api_material = 2131230865;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230866;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230867;
  
  public static final int abc_ic_menu_overflow_material = 2131230868;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230869;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230870;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230871;
  
  public static final int abc_ic_search_api_material = 2131230872;
  
  public static final int abc_ic_voice_search_api_material = 2131230873;
  
  public static final int abc_item_background_holo_dark = 2131230874;
  
  public static final int abc_item_background_holo_light = 2131230875;
  
  public static final int abc_list_divider_material = 2131230876;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230877;
  
  public static final int abc_list_focused_holo = 2131230878;
  
  public static final int abc_list_longpressed_holo = 2131230879;
  
  public static final int abc_list_pressed_holo_dark = 2131230880;
  
  public static final int abc_list_pressed_holo_light = 2131230881;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230882;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230883;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230884;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230885;
  
  public static final int abc_list_selector_holo_dark = 2131230886;
  
  public static final int abc_list_selector_holo_light = 2131230887;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230888;
  
  public static final int abc_popup_background_mtrl_mult = 2131230889;
  
  public static final int abc_ratingbar_indicator_material = 2131230890;
  
  public static final int abc_ratingbar_material = 2131230891;
  
  public static final int abc_ratingbar_small_material = 2131230892;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230893;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230894;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230895;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230896;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230897;
  
  public static final int abc_seekbar_thumb_material = 2131230898;
  
  public static final int abc_seekbar_tick_mark_material = 2131230899;
  
  public static final int abc_seekbar_track_material = 2131230900;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230901;
  
  public static final int abc_spinner_textfield_background_material = 2131230902;
  
  /**
   * The ids are not contiguous: 2131230902 above is followed by 2131230905 here, skipping two
   * values. An id can therefore never be derived by adding an offset to a neighbouring one; always
   * read the named field.
   */
  public static final int abc_switch_thumb_material = 2131230905;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230906;
  
  public static final int abc_tab_indicator_material = 2131230907;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230908;
  
  public static final int abc_text_cursor_material = 2131230909;
  
  /**
   * Another gap: 2131230909 is followed by 2131230913, so counting on from the previous field
   * would give 2131230910, which no field here holds.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230913;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230914;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230915;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230916;
  
  public static final int abc_textfield_search_material = 2131230917;
  
  public static final int abc_vector_test = 2131230918;
  
  /**
   * The sequence jumps from 2131230918 to 2131230936, so the names form runs with gaps between
   * them, not one dense block.
   */
  public static final int avd_hide_password = 2131230936;
  
  public static final int avd_show_password = 2131230937;
  
  public static final int belvedere_fam_icon_add = 2131230942;
  
  public static final int belvedere_ic_camera = 2131230943;
  
  public static final int belvedere_ic_camera_black = 2131230944;
  
  public static final int belvedere_ic_check_bg = 2131230945;
  
  public static final int belvedere_ic_check_circle = 2131230946;
  
  public static final int belvedere_ic_close = 2131230947;
  
  public static final int belvedere_ic_collections = 2131230948;
  
  public static final int belvedere_ic_file = 2131230949;
  
  public static final int belvedere_ic_image = 2131230950;
  
  public static final int belvedere_round_corner_background = 2131230951;
  
  public static final int belvedere_toolbar_shadow = 2131230952;
  
  public static final int btn_checkbox_checked_mtrl = 2131230959;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230960;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230961;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230962;
  
  public static final int btn_radio_off_mtrl = 2131230963;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230964;
  
  public static final int btn_radio_on_mtrl = 2131230965;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230966;
  
  /**
   * The largest jump so far, from 2131230966 to 2131231067; the sorted order still holds across
   * it.
   */
  public static final int design_fab_background = 2131231067;
  
  public static final int design_ic_visibility = 2131231068;
  
  public static final int design_ic_visibility_off = 2131231069;
  
  public static final int design_password_eye = 2131231070;
  
  public static final int design_snackbar_background = 2131231071;
  
  /**
   * The ids resume at 2131231633 after 2131231071, again with no field holding any value in
   * between.
   */
  public static final int ic_mtrl_checked_circle = 2131231633;
  
  public static final int ic_mtrl_chip_checked_black = 2131231634;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231635;
  
  public static final int ic_mtrl_chip_close_circle = 2131231636;
  
  public static final int material_ic_calendar_black_24dp = 2131231701;
  
  public static final int material_ic_clear_black_24dp = 2131231702;
  
  public static final int material_ic_edit_black_24dp = 2131231703;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231704;
  
  /**
   * This skips from 2131231704 to 2131231707, leaving two unused values between the two arrow
   * names.
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231707;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231708;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231709;
  
  public static final int mtrl_dialog_background = 2131231721;
  
  public static final int mtrl_dropdown_arrow = 2131231722;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231723;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231724;
  
  public static final int mtrl_ic_cancel = 2131231725;
  
  public static final int mtrl_ic_error = 2131231726;
  
  public static final int mtrl_popupmenu_background = 2131231728;
  
  public static final int mtrl_popupmenu_background_dark = 2131231729;
  
  public static final int mtrl_tabs_default_indicator = 2131231730;
  
  public static final int navigation_empty_icon = 2131231734;
  
  /**
   * 2131231734 is followed by 2131231737 here and then 2131231739 below, so even short runs of
   * related names can have single gaps.
   */
  public static final int notification_action_background = 2131231737;
  
  public static final int notification_bg = 2131231739;
  
  public static final int notification_bg_low = 2131231740;
  
  public static final int notification_bg_low_normal = 2131231741;
  
  public static final int notification_bg_low_pressed = 2131231742;
  
  public static final int notification_bg_normal = 2131231743;
  
  public static final int notification_bg_normal_pressed = 2131231744;
  
  public static final int notification_icon_background = 2131231745;
  
  public static final int notification_template_icon_bg = 2131231746;
  
  public static final int notification_template_icon_low_bg = 2131231747;
  
  public static final int notification_tile_bg = 2131231748;
  
  public static final int notify_panel_notification_icon_bg = 2131231749;
  
  /**
   * After 2131231749 the next id is 2131231918, a jump of 169.
   */
  public static final int test_custom_background = 2131231918;
  
  public static final int tooltip_frame_dark = 2131231927;
  
  public static final int tooltip_frame_light = 2131231928;
  
  public static final int zg_toolbar_shadow = 2131231961;
  
  public static final int zs_create_ticket_fab = 2131231963;
  
  public static final int zs_help_conversations_icon_dark = 2131231964;
  
  public static final int zs_help_conversations_icon_light = 2131231965;
  
  /**
   * This is a blank final: it has no initializer and gets 2131231966 in the static block below. It
   * is therefore not a constant variable, so it can't be used as a switch case label, and callers
   * read it at run time, which first initializes this class. Its value still sits in order,
   * between 2131231965 above and 2131231967 below.
   */
  public static final int zs_help_ic_expand_more;
  
  /**
   * This field is a literal constant again, one above the value the static block gives the field
   * just before it.
   */
  public static final int zs_help_ic_expand_more_black_24dp = 2131231967;
  
  public static final int zs_help_ic_list_dark = 2131231968;
  
  public static final int zs_help_ic_list_light = 2131231969;
  
  /**
   * This is a blank final like zs_help_ic_expand_more. The static block sets it to 2131231970, one
   * above zs_help_ic_list_light, so the ascending order is kept.
   */
  public static final int zs_help_separator;
  
  /**
   * This is a blank final set to 2131231971 in the static block. For example, `case
   * DrawableIds.zs_ic_thumb_down:` does not compile, while `case
   * DrawableIds.zs_help_ic_list_dark:` does.
   */
  public static final int zs_ic_thumb_down;
  
  /**
   * This is a blank final set to 2131231972 in the static block, which is the last of the four
   * values assigned there.
   */
  public static final int zs_ic_thumb_up;
  
  /**
   * The ids resume at 2131231993, twenty-one above the 2131231972 given to zs_ic_thumb_up.
   */
  public static final int zs_toolbar_search_icon = 2131231993;
  
  public static final int zs_toolbar_search_icon_disabled = 2131231994;
  
  public static final int zs_toolbar_search_selector = 2131231995;
  
  public static final int zs_vote_button_disabled_shadow = 2131231996;
  
  public static final int zs_vote_button_enabled_shadow = 2131231997;
  
  public static final int zs_vote_button_shadow_selector = 2131231998;
  
  /**
   * 2131231998 above is followed by 2131232000, so 2131231999 belongs to no field here.
   */
  public static final int zui_avatar_bot_default = 2131232000;
  
  public static final int zui_avd_typing_indicator = 2131232001;
  
  public static final int zui_background_agent_cell = 2131232002;
  
  public static final int zui_background_attachments_indicator_counter = 2131232003;
  
  public static final int zui_background_cell_errored = 2131232004;
  
  public static final int zui_background_cell_file = 2131232005;
  
  public static final int zui_background_cell_options_content = 2131232006;
  
  public static final int zui_background_cell_options_footer = 2131232007;
  
  public static final int zui_background_composer_disabled = 2131232008;
  
  public static final int zui_background_composer_inactive = 2131232009;
  
  public static final int zui_background_composer_pressed = 2131232010;
  
  public static final int zui_background_composer_selected = 2131232011;
  
  public static final int zui_background_end_user_cell = 2131232012;
  
  public static final int zui_background_progressbar = 2131232013;
  
  public static final int zui_background_response_option = 2131232014;
  
  public static final int zui_background_response_option_selected = 2131232015;
  
  public static final int zui_background_supplementary_label = 2131232016;
  
  public static final int zui_background_typing_indicator_dot = 2131232017;
  
  public static final int zui_cell_option_background = 2131232018;
  
  public static final int zui_composer = 2131232019;
  
  public static final int zui_ic_article = 2131232020;
  
  public static final int zui_ic_attach_file = 2131232021;
  
  public static final int zui_ic_back = 2131232022;
  
  public static final int zui_ic_default_avatar_16 = 2131232023;
  
  public static final int zui_ic_insert_drive_file = 2131232024;
  
  public static final int zui_ic_send = 2131232025;
  
  public static final int zui_ic_status_fail = 2131232026;
  
  public static final int zui_ic_status_pending = 2131232027;
  
  public static final int zui_ic_status_sent = 2131232028;
  
  public static final int zui_shadow_toolbar = 2131232029;
  
  /**
   * This is the highest id in the class. Since 2131232030 is below Integer.MAX_VALUE (2147483647),
   * every id is a positive int, and none is zero.
   */
  public static final int zui_view_stacked_response_options_divider = 2131232030;
  
  static {
    // The static initializer runs once, when the class is initialized, and must assign each blank
    // final exactly once. Dropping or repeating one of these lines is a compile error.
    zs_help_ic_expand_more = 2131231966;
    zs_help_separator = 2131231970;
    zs_ic_thumb_down = 2131231971;
    zs_ic_thumb_up = 2131231972;
  }
}
