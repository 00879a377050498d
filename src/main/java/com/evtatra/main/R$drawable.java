/*
 * Gives each drawable a stable int handle. Code can then name an image, shape or selector through
 * a field the compiler checks, instead of a raw number. Every literal value here has the high half
 * 0x7f08, and only the low half tells entries apart. The other entries copy the field of the same
 * name from com.evtatra.audioedit.common.R.drawable, so both names stand for one ID. The class has
 * no state, methods or call order: it is read only through its static fields.
 */
package com.evtatra.main;

/**
 * Holds the drawable resource IDs as int constants. Code passes these to resource lookups, never
 * the drawable itself. Each value is either a literal ID or a reference to the matching field in
 * com.evtatra.audioedit.common.R.drawable. Entries are sorted by name, and the literal IDs rise in the
 * same order.
 */
public final class R$drawable {
  /**
   * Lowest literal in the class. Any static final int set from a literal is a compile-time
   * constant, so javac copies 0x7f080007 into every class that reads it. If this value changes,
   * code compiled against the old one keeps the old number until it is recompiled. The abc_
   * entries run without a break from 0x7f080007 to 0x7f080055, which is 79 fields and 79
   * consecutive values.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  /**
   * First entry that takes its value from the common class instead of a literal. A lookup by this
   * name and a lookup by the common name give the same drawable, because the int is the same.
   * Renaming or removing the common field stops this class from compiling. The literals on either
   * side of this run of three references are 0x7f080055 and 0x7f080059.
   */
  public static final int account_icon = com.evtatra.audioedit.common.R.drawable.account_icon;

  /**
   * Same shared-value rule as account_icon. The plain and _black variants are separate fields in
   * the common class, so each one follows its own source and can change without the other.
   */
  public static final int add_friend_icon = com.evtatra.audioedit.common.R.drawable.add_friend_icon;

  /**
   * Shares its value with the common field of the same name. It is the last of the three
   * references between abc_vector_test and appbar_elevation.
   */
  public static final int add_friend_icon_black = com.evtatra.audioedit.common.R.drawable.add_friend_icon_black;

  /**
   * Literals start again here at 0x7f080059, after the three referenced entries above. The literal
   * sequence skips three values, one for each reference in the run.
   */
  public static final int appbar_elevation = 0x7f080059;

  public static final int appearance_bnt_bg = 0x7f08005a;

  public static final int arrow_down = 0x7f08005b;

  public static final int arrow_icon = 0x7f08005c;

  /**
   * Referenced entry between arrow_icon (0x7f08005c) and article_lable_bg (0x7f08005e). Its own
   * value comes from the common class, so it does not depend on the slot the nearby literals leave
   * free.
   */
  public static final int arrow_right = com.evtatra.audioedit.common.R.drawable.arrow_right;

  public static final int article_lable_bg = 0x7f08005e;

  public static final int article_thumb_icon = 0x7f08005f;

  public static final int audio_shape = 0x7f080060;

  public static final int audio_thumb_icon = 0x7f080061;

  public static final int audios_icon = 0x7f080062;

  public static final int avd_hide_password = 0x7f080063;

  public static final int avd_show_password = 0x7f080064;

  /**
   * Literal for the default back icon. Its _light variant below is a reference, so the two come
   * from different sources, and changing the common class moves only the light one.
   */
  public static final int back_icon = 0x7f080065;

  /**
   * Light variant of back_icon, taken from the common class while back_icon is a literal. The
   * literals around it are 0x7f080065 and 0x7f080067.
   */
  public static final int back_icon_light = com.evtatra.audioedit.common.R.drawable.back_icon_light;

  public static final int bg_181818_radius_8 = 0x7f080067;

  public static final int bg_232326_radius_4 = 0x7f080068;

  public static final int bg_262a35_4_raduis = 0x7f080069;

  public static final int bg_4_raduis = 0x7f08006a;

  public static final int bg_arrow_down = 0x7f08006b;

  public static final int bg_associate_with = 0x7f08006c;

  /**
   * Dark or default media background, held as a literal. Its _light partner, two lines down, is
   * read from the common class.
   */
  public static final int bg_back_media = 0x7f08006d;

  /**
   * Light counterpart of bg_back_media, shared with the common class. It starts a run of two
   * references between the literals 0x7f08006d and 0x7f080070.
   */
  public static final int bg_back_media_light = com.evtatra.audioedit.common.R.drawable.bg_back_media_light;

  /**
   * Second reference in the run after bg_back_media. Its value comes from the common class, not
   * from the skipped literal values.
   */
  public static final int bg_black_4_raduis = com.evtatra.audioedit.common.R.drawable.bg_black_4_raduis;

  public static final int bg_blue_6_raduis = 0x7f080070;

  /**
   * Referenced entry between bg_blue_6_raduis (0x7f080070) and bg_blue_raduis (0x7f080072). The
   * other blue shapes next to it are literals, so this is the only blue entry that follows the
   * common class.
   */
  public static final int bg_blue_half_raduis = com.evtatra.audioedit.common.R.drawable.bg_blue_half_raduis;

  public static final int bg_blue_raduis = 0x7f080072;

  public static final int bg_bottom_comment = 0x7f080073;

  public static final int bg_bottom_comment_input = 0x7f080074;

  public static final int bg_btn_add_friends = 0x7f080075;

  public static final int bg_btn_ok = 0x7f080076;

  public static final int bg_btn_sure = 0x7f080077;

  public static final int bg_button = 0x7f080078;

  /**
   * Two comment backgrounds read from the common class. They sit between bg_button (0x7f080078)
   * and bg_count (0x7f08007b).
   */
  public static final int bg_clone_comment = com.evtatra.audioedit.common.R.drawable.bg_clone_comment;

  /**
   * Shares its value with the common field of the same name. It is the second of the two
   * comment-background references.
   */
  public static final int bg_connect_comment = com.evtatra.audioedit.common.R.drawable.bg_connect_comment;

  public static final int bg_count = 0x7f08007b;

  /**
   * Literal for the dark delete background. The light variant right after it is a reference, so
   * the two can move apart when the common class changes.
   */
  public static final int bg_delete_dark = 0x7f08007c;

  /**
   * Light delete background taken from the common class. Its neighbours are the literals
   * 0x7f08007c and 0x7f08007e.
   */
  public static final int bg_delete_light = com.evtatra.audioedit.common.R.drawable.bg_delete_light;

  public static final int bg_edittext_input = 0x7f08007e;

  /**
   * Gray four-radius background shared with the common class. The literals on either side are
   * 0x7f08007e and 0x7f080080.
   */
  public static final int bg_gray_4_raduis = com.evtatra.audioedit.common.R.drawable.bg_gray_4_raduis;

  public static final int bg_guide_detail_clone = 0x7f080080;

  public static final int bg_guide_detail_link = 0x7f080081;

  public static final int bg_img_node_detail_add = 0x7f080082;

  public static final int bg_input = 0x7f080083;

  /**
   * Error background for an audio item, taken from the common class. It falls between bg_input
   * (0x7f080083) and bg_item_node_content (0x7f080085).
   */
  public static final int bg_item_audio_error = com.evtatra.audioedit.common.R.drawable.bg_item_audio_error;

  public static final int bg_item_node_content = 0x7f080085;

  public static final int bg_item_select_world = 0x7f080086;

  public static final int bg_item_select_world_icon = 0x7f080087;

  public static final int bg_item_state_selected = 0x7f080088;

  public static final int bg_item_state_unselected = 0x7f080089;

  /**
   * The bg_item_theme entries run from 0x7f08008a to 0x7f080092 as literals with no break. Each
   * one therefore keeps its own number here, whatever the common class holds.
   */
  public static final int bg_item_theme = 0x7f08008a;

  public static final int bg_item_theme_banner_chinese = 0x7f08008b;

  public static final int bg_item_theme_btn = 0x7f08008c;

  public static final int bg_item_theme_mark = 0x7f08008d;

  public static final int bg_item_theme_node = 0x7f08008e;

  public static final int bg_item_theme_node_3d = 0x7f08008f;

  public static final int bg_item_theme_node_banner = 0x7f080090;

  public static final int bg_item_theme_node_collection = 0x7f080091;

  public static final int bg_item_theme_rec_chinese = 0x7f080092;

  public static final int bg_light_black_4_raduis = 0x7f080093;

  /**
   * The half-radius variant is a reference, while bg_light_black_4_raduis just above is a literal
   * 0x7f080093. The two shapes therefore come from different sources even though their names are
   * alike.
   */
  public static final int bg_light_black_half_raduis = com.evtatra.audioedit.common.R.drawable.bg_light_black_half_raduis;

  public static final int bg_like = 0x7f080095;

  public static final int bg_link_describe_dialog = 0x7f080096;

  public static final int bg_link_detail_title = 0x7f080097;

  public static final int bg_media_count = 0x7f080098;

  /**
   * Literal for the media manage background. Its _light variant below is read from the common
   * class.
   */
  public static final int bg_media_manage = 0x7f080099;

  /**
   * Light media manage background shared with the common class. It lies between the literals
   * 0x7f080099 and 0x7f08009b.
   */
  public static final int bg_media_manage_light = com.evtatra.audioedit.common.R.drawable.bg_media_manage_light;

  public static final int bg_media_seek_time = 0x7f08009b;

  public static final int bg_moment_pull_up = 0x7f08009c;

  public static final int bg_music_widget = 0x7f08009d;

  public static final int bg_node_detail_add = 0x7f08009e;

  public static final int bg_node_detail_add_btn = 0x7f08009f;

  public static final int bg_node_detail_item = 0x7f0800a0;

  public static final int bg_node_tag_item = 0x7f0800a1;

  public static final int bg_node_vp = 0x7f0800a2;

  public static final int bg_ovl_black_30 = 0x7f0800a3;

  public static final int bg_ovl_black_without_stroke_30 = 0x7f0800a4;

  public static final int bg_panel_sure = 0x7f0800a5;

  public static final int bg_progress_radio = 0x7f0800a6;

  public static final int bg_raduis = 0x7f0800a7;

  public static final int bg_rectangle_white_4 = 0x7f0800a8;

  public static final int bg_save = 0x7f0800a9;

  public static final int bg_search = 0x7f0800aa;

  public static final int bg_search_input = 0x7f0800ab;

  public static final int bg_shadow = 0x7f0800ac;

  /**
   * The base shape background and its light variant are both references. Both names therefore
   * always equal the values of the common class's bg_shape and bg_shape_light. They lie between
   * bg_shadow (0x7f0800ac) and bg_shape_model_big (0x7f0800af).
   */
  public static final int bg_shape = com.evtatra.audioedit.common.R.drawable.bg_shape;

  /**
   * Light partner of bg_shape, also from the common class. Unlike the back_icon pair, here the
   * plain and light forms share one source.
   */
  public static final int bg_shape_light = com.evtatra.audioedit.common.R.drawable.bg_shape_light;

  public static final int bg_shape_model_big = 0x7f0800af;

  public static final int bg_shape_state = 0x7f0800b0;

  public static final int bg_slide_line = 0x7f0800b1;

  public static final int bg_stroke_radius = 0x7f0800b2;

  public static final int bg_tab_indicator = 0x7f0800b3;

  public static final int bg_tab_layout_indicator_res = 0x7f0800b4;

  public static final int bg_tab_layout_res = 0x7f0800b5;

  public static final int bg_theme_title = 0x7f0800b6;

  public static final int bg_toast_raduis = 0x7f0800b7;

  public static final int bg_top_radius = 0x7f0800b8;

  public static final int bg_vertical_indicator = 0x7f0800b9;

  public static final int bg_white_4_raduis = 0x7f0800ba;

  public static final int bg_with_shadow = 0x7f0800bb;

  public static final int bg_with_stroke_5_raduis = 0x7f0800bc;

  public static final int bg_with_stroke_8_raduis = 0x7f0800bd;

  public static final int black_arrow_down = 0x7f0800be;

  public static final int black_newst_icon = 0x7f0800bf;

  public static final int black_random_icon = 0x7f0800c0;

  /**
   * bottom_shadow is 0x7f0800c1, but the next field starts at 0x7f0800c3 and no reference sits
   * between them. No field in this class holds 0x7f0800c2, so code must not assume each literal is
   * one above the one before.
   */
  public static final int bottom_shadow = 0x7f0800c1;

  /**
   * The checkbox and radio button entries run from 0x7f0800c3 to 0x7f0800ca without a break. They
   * are eight literals, one for each of the eight fields in this group.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800c3;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c4;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c5;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c6;

  public static final int btn_radio_off_mtrl = 0x7f0800c7;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c8;

  public static final int btn_radio_on_mtrl = 0x7f0800c9;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ca;

  public static final int button_deepcolor_rectangle_5 = 0x7f0800cb;

  public static final int button_lightcolor_rectangle_5 = 0x7f0800cc;

  public static final int button_rectangle_8 = 0x7f0800cd;

  public static final int button_rectangle_start = 0x7f0800ce;

  public static final int button_round_corners = 0x7f0800cf;

  public static final int camera_cancel = 0x7f0800d0;

  public static final int camera_confirm = 0x7f0800d1;

  public static final int camera_dismiss = 0x7f0800d2;

  public static final int camera_explore = 0x7f0800d3;

  public static final int camera_icon = 0x7f0800d4;

  /**
   * The cast_ entries are 56 literals from 0x7f0800d5 to 0x7f08010c with no break and no
   * references. Their count and the span of their values agree.
   */
  public static final int cast_abc_scrubber_control_off_mtrl_alpha = 0x7f0800d5;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800d6;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800d7;

  public static final int cast_abc_scrubber_primary_mtrl_alpha = 0x7f0800d8;

  public static final int cast_album_art_placeholder = 0x7f0800d9;

  public static final int cast_album_art_placeholder_large = 0x7f0800da;

  public static final int cast_expanded_controller_actionbar_bg_gradient_light = 0x7f0800db;

  public static final int cast_expanded_controller_bg_gradient_light = 0x7f0800dc;

  public static final int cast_expanded_controller_live_indicator_drawable = 0x7f0800dd;

  public static final int cast_expanded_controller_seekbar_thumb = 0x7f0800de;

  public static final int cast_expanded_controller_seekbar_track = 0x7f0800df;

  public static final int cast_ic_expanded_controller_closed_caption = 0x7f0800e0;

  public static final int cast_ic_expanded_controller_forward30 = 0x7f0800e1;

  public static final int cast_ic_expanded_controller_mute = 0x7f0800e2;

  public static final int cast_ic_expanded_controller_pause = 0x7f0800e3;

  public static final int cast_ic_expanded_controller_play = 0x7f0800e4;

  public static final int cast_ic_expanded_controller_rewind30 = 0x7f0800e5;

  public static final int cast_ic_expanded_controller_skip_next = 0x7f0800e6;

  public static final int cast_ic_expanded_controller_skip_previous = 0x7f0800e7;

  public static final int cast_ic_expanded_controller_stop = 0x7f0800e8;

  public static final int cast_ic_mini_controller_closed_caption = 0x7f0800e9;

  public static final int cast_ic_mini_controller_forward30 = 0x7f0800ea;

  public static final int cast_ic_mini_controller_mute = 0x7f0800eb;

  public static final int cast_ic_mini_controller_pause = 0x7f0800ec;

  public static final int cast_ic_mini_controller_pause_large = 0x7f0800ed;

  public static final int cast_ic_mini_controller_play = 0x7f0800ee;

  public static final int cast_ic_mini_controller_play_large = 0x7f0800ef;

  public static final int cast_ic_mini_controller_rewind30 = 0x7f0800f0;

  public static final int cast_ic_mini_controller_skip_next = 0x7f0800f1;

  public static final int cast_ic_mini_controller_skip_prev = 0x7f0800f2;

  public static final int cast_ic_mini_controller_stop = 0x7f0800f3;

  public static final int cast_ic_mini_controller_stop_large = 0x7f0800f4;

  public static final int cast_ic_notification_0 = 0x7f0800f5;

  public static final int cast_ic_notification_1 = 0x7f0800f6;

  public static final int cast_ic_notification_2 = 0x7f0800f7;

  public static final int cast_ic_notification_connecting = 0x7f0800f8;

  public static final int cast_ic_notification_disconnect = 0x7f0800f9;

  public static final int cast_ic_notification_forward = 0x7f0800fa;

  public static final int cast_ic_notification_forward10 = 0x7f0800fb;

  public static final int cast_ic_notification_forward30 = 0x7f0800fc;

  public static final int cast_ic_notification_on = 0x7f0800fd;

  public static final int cast_ic_notification_pause = 0x7f0800fe;

  public static final int cast_ic_notification_play = 0x7f0800ff;

  public static final int cast_ic_notification_rewind = 0x7f080100;

  public static final int cast_ic_notification_rewind10 = 0x7f080101;

  public static final int cast_ic_notification_rewind30 = 0x7f080102;

  public static final int cast_ic_notification_skip_next = 0x7f080103;

  public static final int cast_ic_notification_skip_prev = 0x7f080104;

  public static final int cast_ic_notification_small_icon = 0x7f080105;

  public static final int cast_ic_notification_stop_live_stream = 0x7f080106;

  public static final int cast_ic_stop_circle_filled_grey600 = 0x7f080107;

  public static final int cast_ic_stop_circle_filled_white = 0x7f080108;

  public static final int cast_mini_controller_gradient_light = 0x7f080109;

  public static final int cast_mini_controller_progress_drawable = 0x7f08010a;

  public static final int cast_skip_ad_label_border = 0x7f08010b;

  public static final int cast_tooltip_background = 0x7f08010c;

  /**
   * Four cheack_ entries come from the common class, between cast_tooltip_background (0x7f08010c)
   * and circle (0x7f080111). Black and plain variants are separate common fields, so each follows
   * its own source.
   */
  public static final int cheack_img_black_icon = com.evtatra.audioedit.common.R.drawable.cheack_img_black_icon;

  /**
   * Plain image-check icon, shared with the common field of the same name. It is the partner of
   * the black variant above.
   */
  public static final int cheack_img_icon = com.evtatra.audioedit.common.R.drawable.cheack_img_icon;

  /**
   * Black list-check icon from the common class. It is the third of the four cheack_ references.
   */
  public static final int cheack_list_black_icon = com.evtatra.audioedit.common.R.drawable.cheack_list_black_icon;

  /**
   * Last of the four cheack_ references. The next entry, circle, goes back to literal values.
   */
  public static final int cheack_list_icon = com.evtatra.audioedit.common.R.drawable.cheack_list_icon;

  public static final int circle = 0x7f080111;

  public static final int circle_bg = 0x7f080112;

  /**
   * Two references between circle_bg (0x7f080112) and clear_icon (0x7f080115). The trailing
   * underscore in cl_utils_bg_ is part of the name the common class uses, so it must be kept as
   * written.
   */
  public static final int cl_utils_bg_ = com.evtatra.audioedit.common.R.drawable.cl_utils_bg_;

  /**
   * Shares its value with the common field clear_gif. The neighbouring clear_icon is a literal and
   * does not follow the common class.
   */
  public static final int clear_gif = com.evtatra.audioedit.common.R.drawable.clear_gif;

  public static final int clear_icon = 0x7f080115;

  /**
   * Literal clone icon for explore screens. The four clone_ entries after it are all references.
   */
  public static final int clone_icon_explore = 0x7f080116;

  /**
   * Start of four clone_ references, between clone_icon_explore (0x7f080116) and
   * clone_succeed_icon (0x7f08011b). The normal and selected states, and their radius backgrounds,
   * all come from the common class, so they stay in step with it as a set.
   */
  public static final int clone_normal = com.evtatra.audioedit.common.R.drawable.clone_normal;

  /**
   * Normal-state radius background, shared with the common class.
   */
  public static final int clone_normal_radius_bg = com.evtatra.audioedit.common.R.drawable.clone_normal_radius_bg;

  /**
   * Selected state of the clone icon, taken from the common field of the same name.
   */
  public static final int clone_selected = com.evtatra.audioedit.common.R.drawable.clone_selected;

  /**
   * Selected-state radius background. It is the last of the clone_ references.
   */
  public static final int clone_selected_radius_bg = com.evtatra.audioedit.common.R.drawable.clone_selected_radius_bg;

  public static final int clone_succeed_icon = 0x7f08011b;

  public static final int close_gray = 0x7f08011c;

  /**
   * Close icon shared with the common class, between close_gray (0x7f08011c) and
   * close_icon_without_boder (0x7f08011e). The borderless variant after it is a literal, so the
   * two close icons have separate sources.
   */
  public static final int close_icon = com.evtatra.audioedit.common.R.drawable.close_icon;

  public static final int close_icon_without_boder = 0x7f08011e;

  /**
   * From here the common_ entries are literals from 0x7f08011f to 0x7f080131: 19 fields and 19
   * consecutive values. The shared prefix "common" does not mean they come from the common class.
   */
  public static final int common_full_open_on_phone = 0x7f08011f;

  public static final int common_google_signin_btn_icon_dark = 0x7f080120;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080121;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080122;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080123;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080124;

  public static final int common_google_signin_btn_icon_light = 0x7f080125;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080126;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080127;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080128;

  public static final int common_google_signin_btn_text_dark = 0x7f080129;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f08012a;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f08012b;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08012c;

  public static final int common_google_signin_btn_text_disabled = 0x7f08012d;

  public static final int common_google_signin_btn_text_light = 0x7f08012e;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08012f;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080130;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080131;

  /**
   * The connection_line_ entries are six references in three default/light pairs (default, next,
   * pre). They sit between the literals 0x7f080131 and 0x7f080138. All six follow the common class
   * together.
   */
  public static final int connection_line_defalut_icon = com.evtatra.audioedit.common.R.drawable.connection_line_defalut_icon;

  /**
   * Light form of the default connection line icon, shared with the common field of the same name.
   */
  public static final int connection_line_defalut_icon_light = com.evtatra.audioedit.common.R.drawable.connection_line_defalut_icon_light;

  /**
   * Next connection line icon, from the common class.
   */
  public static final int connection_line_next_icon = com.evtatra.audioedit.common.R.drawable.connection_line_next_icon;

  /**
   * Light form of the next connection line icon, from the common class.
   */
  public static final int connection_line_next_icon_light = com.evtatra.audioedit.common.R.drawable.connection_line_next_icon_light;

  /**
   * Previous connection line icon, from the common class.
   */
  public static final int connection_line_pre_icon = com.evtatra.audioedit.common.R.drawable.connection_line_pre_icon;

  /**
   * Light form of the previous connection line icon, and the last of the six references.
   * connections_icon after it goes back to literals at 0x7f080138.
   */
  public static final int connection_line_pre_icon_light = com.evtatra.audioedit.common.R.drawable.connection_line_pre_icon_light;

  public static final int connections_icon = 0x7f080138;

  public static final int default_label_bg = 0x7f080139;

  public static final int default_no_data = 0x7f08013a;

  public static final int default_tab_audio_cover = 0x7f08013b;

  /**
   * Referenced entry between default_tab_audio_cover (0x7f08013b) and delete_icon (0x7f08013d).
   * The name is kept exactly as in the common class, because the field is matched by name.
   */
  public static final int delet_icon_select = com.evtatra.audioedit.common.R.drawable.delet_icon_select;

  public static final int delete_icon = 0x7f08013d;

  public static final int design_fab_background = 0x7f08013e;

  public static final int design_ic_visibility = 0x7f08013f;

  public static final int design_ic_visibility_off = 0x7f080140;

  public static final int design_password_eye = 0x7f080141;

  public static final int design_snackbar_background = 0x7f080142;

  public static final int detail_comment = 0x7f080143;

  public static final int detail_liked = 0x7f080144;

  public static final int detail_liked_not = 0x7f080145;

  /**
   * Two dialog selection references with unalike spellings: dialog_un_select and dilaog_select.
   * Each must match its common field character for character, or this class will not compile. They
   * lie between detail_liked_not (0x7f080145) and dot_icon (0x7f080148).
   */
  public static final int dialog_un_select = com.evtatra.audioedit.common.R.drawable.dialog_un_select;

  /**
   * Selected-state partner of dialog_un_select, shared with the common class.
   */
  public static final int dilaog_select = com.evtatra.audioedit.common.R.drawable.dilaog_select;

  public static final int dot_icon = 0x7f080148;

  /**
   * Arrow icon from the common class, between dot_icon (0x7f080148) and earth_icon (0x7f08014a).
   */
  public static final int down_arrow_icon = com.evtatra.audioedit.common.R.drawable.down_arrow_icon;

  public static final int earth_icon = 0x7f08014a;

  /**
   * Four edit_ references run from here to empty_drawable (0x7f08014f). The plain, black, select
   * and selected forms all follow the common class.
   */
  public static final int edit_icon = com.evtatra.audioedit.common.R.drawable.edit_icon;

  /**
   * Black edit icon, shared with the common field of the same name.
   */
  public static final int edit_icon_black = com.evtatra.audioedit.common.R.drawable.edit_icon_black;

  /**
   * Edit icon in its select form, taken from the common class.
   */
  public static final int edit_select_icon = com.evtatra.audioedit.common.R.drawable.edit_select_icon;

  /**
   * Selected form of the edit icon, and the last of the four edit_ references.
   */
  public static final int edit_selected_icon = com.evtatra.audioedit.common.R.drawable.edit_selected_icon;

  public static final int empty_drawable = 0x7f08014f;

  public static final int error_icon_x = 0x7f080150;

  /**
   * Error image from the common class, between error_icon_x (0x7f080150) and
   * exo_controls_fastforward (0x7f080152).
   */
  public static final int error_img = com.evtatra.audioedit.common.R.drawable.error_img;

  /**
   * The exo_ entries are 93 literals with no break, from 0x7f080152 to 0x7f0801ae. The controls,
   * icon, legacy_controls, notification and styled_controls sets each keep their own fields even
   * where their names match.
   */
  public static final int exo_controls_fastforward = 0x7f080152;

  public static final int exo_controls_fullscreen_enter = 0x7f080153;

  public static final int exo_controls_fullscreen_exit = 0x7f080154;

  public static final int exo_controls_next = 0x7f080155;

  public static final int exo_controls_pause = 0x7f080156;

  public static final int exo_controls_play = 0x7f080157;

  public static final int exo_controls_previous = 0x7f080158;

  public static final int exo_controls_repeat_all = 0x7f080159;

  public static final int exo_controls_repeat_off = 0x7f08015a;

  public static final int exo_controls_repeat_one = 0x7f08015b;

  public static final int exo_controls_rewind = 0x7f08015c;

  public static final int exo_controls_shuffle_off = 0x7f08015d;

  public static final int exo_controls_shuffle_on = 0x7f08015e;

  public static final int exo_controls_vr = 0x7f08015f;

  public static final int exo_edit_mode_logo = 0x7f080160;

  public static final int exo_ic_audiotrack = 0x7f080161;

  public static final int exo_ic_check = 0x7f080162;

  public static final int exo_ic_chevron_left = 0x7f080163;

  public static final int exo_ic_chevron_right = 0x7f080164;

  public static final int exo_ic_default_album_image = 0x7f080165;

  public static final int exo_ic_forward = 0x7f080166;

  public static final int exo_ic_fullscreen_enter = 0x7f080167;

  public static final int exo_ic_fullscreen_exit = 0x7f080168;

  public static final int exo_ic_pause_circle_filled = 0x7f080169;

  public static final int exo_ic_play_circle_filled = 0x7f08016a;

  public static final int exo_ic_rewind = 0x7f08016b;

  public static final int exo_ic_settings = 0x7f08016c;

  public static final int exo_ic_skip_next = 0x7f08016d;

  public static final int exo_ic_skip_previous = 0x7f08016e;

  public static final int exo_ic_speed = 0x7f08016f;

  public static final int exo_ic_subtitle_off = 0x7f080170;

  public static final int exo_ic_subtitle_on = 0x7f080171;

  public static final int exo_icon_circular_play = 0x7f080172;

  public static final int exo_icon_fastforward = 0x7f080173;

  public static final int exo_icon_fullscreen_enter = 0x7f080174;

  public static final int exo_icon_fullscreen_exit = 0x7f080175;

  public static final int exo_icon_next = 0x7f080176;

  public static final int exo_icon_pause = 0x7f080177;

  public static final int exo_icon_play = 0x7f080178;

  public static final int exo_icon_previous = 0x7f080179;

  public static final int exo_icon_repeat_all = 0x7f08017a;

  public static final int exo_icon_repeat_off = 0x7f08017b;

  public static final int exo_icon_repeat_one = 0x7f08017c;

  public static final int exo_icon_rewind = 0x7f08017d;

  public static final int exo_icon_shuffle_off = 0x7f08017e;

  public static final int exo_icon_shuffle_on = 0x7f08017f;

  public static final int exo_icon_stop = 0x7f080180;

  public static final int exo_icon_vr = 0x7f080181;

  public static final int exo_legacy_controls_fastforward = 0x7f080182;

  public static final int exo_legacy_controls_fullscreen_enter = 0x7f080183;

  public static final int exo_legacy_controls_fullscreen_exit = 0x7f080184;

  public static final int exo_legacy_controls_next = 0x7f080185;

  public static final int exo_legacy_controls_pause = 0x7f080186;

  public static final int exo_legacy_controls_play = 0x7f080187;

  public static final int exo_legacy_controls_previous = 0x7f080188;

  public static final int exo_legacy_controls_repeat_all = 0x7f080189;

  public static final int exo_legacy_controls_repeat_off = 0x7f08018a;

  public static final int exo_legacy_controls_repeat_one = 0x7f08018b;

  public static final int exo_legacy_controls_rewind = 0x7f08018c;

  public static final int exo_legacy_controls_shuffle_off = 0x7f08018d;

  public static final int exo_legacy_controls_shuffle_on = 0x7f08018e;

  public static final int exo_legacy_controls_vr = 0x7f08018f;

  public static final int exo_notification_fastforward = 0x7f080190;

  public static final int exo_notification_next = 0x7f080191;

  public static final int exo_notification_pause = 0x7f080192;

  public static final int exo_notification_play = 0x7f080193;

  public static final int exo_notification_previous = 0x7f080194;

  public static final int exo_notification_rewind = 0x7f080195;

  public static final int exo_notification_small_icon = 0x7f080196;

  public static final int exo_notification_stop = 0x7f080197;

  public static final int exo_rounded_rectangle = 0x7f080198;

  public static final int exo_styled_controls_audiotrack = 0x7f080199;

  public static final int exo_styled_controls_check = 0x7f08019a;

  public static final int exo_styled_controls_fastforward = 0x7f08019b;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f08019c;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f08019d;

  public static final int exo_styled_controls_next = 0x7f08019e;

  public static final int exo_styled_controls_overflow_hide = 0x7f08019f;

  public static final int exo_styled_controls_overflow_show = 0x7f0801a0;

  public static final int exo_styled_controls_pause = 0x7f0801a1;

  public static final int exo_styled_controls_play = 0x7f0801a2;

  public static final int exo_styled_controls_previous = 0x7f0801a3;

  public static final int exo_styled_controls_repeat_all = 0x7f0801a4;

  public static final int exo_styled_controls_repeat_off = 0x7f0801a5;

  public static final int exo_styled_controls_repeat_one = 0x7f0801a6;

  public static final int exo_styled_controls_rewind = 0x7f0801a7;

  public static final int exo_styled_controls_settings = 0x7f0801a8;

  public static final int exo_styled_controls_shuffle_off = 0x7f0801a9;

  public static final int exo_styled_controls_shuffle_on = 0x7f0801aa;

  public static final int exo_styled_controls_speed = 0x7f0801ab;

  public static final int exo_styled_controls_subtitle_off = 0x7f0801ac;

  public static final int exo_styled_controls_subtitle_on = 0x7f0801ad;

  public static final int exo_styled_controls_vr = 0x7f0801ae;

  public static final int expand_icon = 0x7f0801af;

  public static final int explor_more_bg_4_raduis = 0x7f0801b0;

  public static final int explore_3d_icon = 0x7f0801b1;

  public static final int explore_add_video = 0x7f0801b2;

  public static final int explore_back_delet = 0x7f0801b3;

  public static final int explore_back_private = 0x7f0801b4;

  public static final int explore_back_public = 0x7f0801b5;

  public static final int explore_black_arrow_down = 0x7f0801b6;

  public static final int explore_clone_icon = 0x7f0801b7;

  public static final int explore_delet = 0x7f0801b8;

  public static final int explore_detail_clone_icon = 0x7f0801b9;

  public static final int explore_detail_icon = 0x7f0801ba;

  public static final int explore_detail_top_bg = 0x7f0801bb;

  public static final int explore_edit_icon = 0x7f0801bc;

  public static final int explore_edit_line = 0x7f0801bd;

  /**
   * The music cover inside the explore_ literals is a reference. It lies between explore_edit_line
   * (0x7f0801bd) and explore_empty_bg (0x7f0801bf).
   */
  public static final int explore_edit_music_cover = com.evtatra.audioedit.common.R.drawable.explore_edit_music_cover;

  public static final int explore_empty_bg = 0x7f0801bf;

  public static final int explore_empty_create_bg = 0x7f0801c0;

  public static final int explore_home_meum_icon = 0x7f0801c1;

  /**
   * Four explore_icon_ references (cream, edit, icon, linke) lie between explore_home_meum_icon
   * (0x7f0801c1) and explore_icon_normal (0x7f0801c6). The normal and selected explore icons right
   * after them are literals.
   */
  public static final int explore_icon_cream = com.evtatra.audioedit.common.R.drawable.explore_icon_cream;

  /**
   * Edit form of the explore icon, from the common class.
   */
  public static final int explore_icon_edit = com.evtatra.audioedit.common.R.drawable.explore_icon_edit;

  /**
   * Shares its value with the common field explore_icon_icon. The name repeats "icon" and is kept
   * as written, because it is matched by name.
   */
  public static final int explore_icon_icon = com.evtatra.audioedit.common.R.drawable.explore_icon_icon;

  /**
   * Last of the four explore_icon_ references. explore_icon_normal, right after it, is a literal.
   */
  public static final int explore_icon_linke = com.evtatra.audioedit.common.R.drawable.explore_icon_linke;

  public static final int explore_icon_normal = 0x7f0801c6;

  public static final int explore_icon_selected = 0x7f0801c7;

  public static final int explore_icon_white_normal = 0x7f0801c8;

  public static final int explore_icon_white_selected = 0x7f0801c9;

  public static final int explore_more_add_icon = 0x7f0801ca;

  public static final int explore_more_pop = 0x7f0801cb;

  /**
   * Literal pause icon for explore. Its play partner on the next line is a reference, so the two
   * can change apart.
   */
  public static final int explore_pause_icon = 0x7f0801cc;

  /**
   * Explore play icon shared with the common class, while the pause icon above is the literal
   * 0x7f0801cc.
   */
  public static final int explore_play_icon = com.evtatra.audioedit.common.R.drawable.explore_play_icon;

  public static final int explore_pop_delete_icon = 0x7f0801ce;

  public static final int explore_pop_lock = 0x7f0801cf;

  public static final int explore_pop_modeo_back_toast = 0x7f0801d0;

  public static final int explore_pop_modeo_toast = 0x7f0801d1;

  public static final int explore_pop_report = 0x7f0801d2;

  public static final int explore_private = 0x7f0801d3;

  public static final int explore_public = 0x7f0801d4;

  public static final int explore_title_bg = 0x7f0801d5;

  public static final int explore_to_orgin_icon = 0x7f0801d6;

  public static final int explore_top = 0x7f0801d7;

  /**
   * Empty-data background from the common class, between explore_top (0x7f0801d7) and
   * explore_user_id (0x7f0801d9).
   */
  public static final int explore_un_data_bg = com.evtatra.audioedit.common.R.drawable.explore_un_data_bg;

  public static final int explore_user_id = 0x7f0801d9;

  public static final int expolore_with_arrow_down = 0x7f0801da;

  /**
   * Two references between expolore_with_arrow_down (0x7f0801da) and feedback_icon (0x7f0801dd).
   * Both names are spelled exactly as in the common class.
   */
  public static final int exporle_detail_music_list_pause_icon = com.evtatra.audioedit.common.R.drawable.exporle_detail_music_list_pause_icon;

  /**
   * Eye toggle selector shared with the common class. The password_eyes entries further down are
   * literals.
   */
  public static final int eye_toggle_selector = com.evtatra.audioedit.common.R.drawable.eye_toggle_selector;

  public static final int feedback_icon = 0x7f0801dd;

  public static final int fold_icon = 0x7f0801de;

  public static final int fragment_label_bg = 0x7f0801df;

  public static final int fragment_shape = 0x7f0801e0;

  public static final int fragments_icon = 0x7f0801e1;

  /**
   * Gallery select button from the common class, between fragments_icon (0x7f0801e1) and
   * googleg_disabled_color_18 (0x7f0801e3).
   */
  public static final int galler_select_bt = com.evtatra.audioedit.common.R.drawable.galler_select_bt;

  public static final int googleg_disabled_color_18 = 0x7f0801e3;

  public static final int googleg_standard_color_18 = 0x7f0801e4;

  public static final int guide_arrow = 0x7f0801e5;

  public static final int guide_clone = 0x7f0801e6;

  public static final int guide_connection = 0x7f0801e7;

  public static final int guide_finger = 0x7f0801e8;

  public static final int guide_line_clone = 0x7f0801e9;

  public static final int guide_line_down = 0x7f0801ea;

  public static final int guide_line_down2 = 0x7f0801eb;

  public static final int guide_line_link = 0x7f0801ec;

  public static final int guide_line_up = 0x7f0801ed;

  public static final int guide_link = 0x7f0801ee;

  public static final int guide_new_fragment = 0x7f0801ef;

  public static final int guide_pop_bg = 0x7f0801f0;

  public static final int ic_arrow_drop_down_white_24dp = 0x7f0801f1;

  public static final int ic_audiotrack_dark = 0x7f0801f2;

  public static final int ic_audiotrack_light = 0x7f0801f3;

  public static final int ic_back = 0x7f0801f4;

  /**
   * Literal black background. The light form on the next line is a reference.
   */
  public static final int ic_bg_black = 0x7f0801f5;

  /**
   * Light background shared with the common class. It lies between ic_bg_black (0x7f0801f5) and
   * ic_camera (0x7f0801f7).
   */
  public static final int ic_bg_light = com.evtatra.audioedit.common.R.drawable.ic_bg_light;

  public static final int ic_camera = 0x7f0801f7;

  public static final int ic_check_white_18dp = 0x7f0801f8;

  public static final int ic_checked_checkbox = 0x7f0801f9;

  public static final int ic_clock_black_24dp = 0x7f0801fa;

  public static final int ic_delete = 0x7f0801fb;

  public static final int ic_dialog_all_bg = 0x7f0801fc;

  public static final int ic_dialog_bg = 0x7f0801fd;

  public static final int ic_dialog_bottom_bg = 0x7f0801fe;

  public static final int ic_dialog_close_dark = 0x7f0801ff;

  public static final int ic_dialog_close_light = 0x7f080200;

  public static final int ic_dialog_top_bg = 0x7f080201;

  public static final int ic_empty_dracula = 0x7f080202;

  public static final int ic_empty_zhihu = 0x7f080203;

  public static final int ic_gif = 0x7f080204;

  /**
   * The ic_group_collapse_ entries numbered 00 to 15 have consecutive values, so entry n is
   * 0x7f080205 + n. For example, _15 is 0x7f080214. The expand set follows on at 0x7f080215 + n,
   * so expand _00 is one above collapse _15.
   */
  public static final int ic_group_collapse_00 = 0x7f080205;

  public static final int ic_group_collapse_01 = 0x7f080206;

  public static final int ic_group_collapse_02 = 0x7f080207;

  public static final int ic_group_collapse_03 = 0x7f080208;

  public static final int ic_group_collapse_04 = 0x7f080209;

  public static final int ic_group_collapse_05 = 0x7f08020a;

  public static final int ic_group_collapse_06 = 0x7f08020b;

  public static final int ic_group_collapse_07 = 0x7f08020c;

  public static final int ic_group_collapse_08 = 0x7f08020d;

  public static final int ic_group_collapse_09 = 0x7f08020e;

  public static final int ic_group_collapse_10 = 0x7f08020f;

  public static final int ic_group_collapse_11 = 0x7f080210;

  public static final int ic_group_collapse_12 = 0x7f080211;

  public static final int ic_group_collapse_13 = 0x7f080212;

  public static final int ic_group_collapse_14 = 0x7f080213;

  public static final int ic_group_collapse_15 = 0x7f080214;

  /**
   * Expand entries, 00 to 15, at 0x7f080215 + n; for example, _15 is 0x7f080224. This holds for
   * the values shown, but code should still read the named fields rather than compute IDs.
   */
  public static final int ic_group_expand_00 = 0x7f080215;

  public static final int ic_group_expand_01 = 0x7f080216;

  public static final int ic_group_expand_02 = 0x7f080217;

  public static final int ic_group_expand_03 = 0x7f080218;

  public static final int ic_group_expand_04 = 0x7f080219;

  public static final int ic_group_expand_05 = 0x7f08021a;

  public static final int ic_group_expand_06 = 0x7f08021b;

  public static final int ic_group_expand_07 = 0x7f08021c;

  public static final int ic_group_expand_08 = 0x7f08021d;

  public static final int ic_group_expand_09 = 0x7f08021e;

  public static final int ic_group_expand_10 = 0x7f08021f;

  public static final int ic_group_expand_11 = 0x7f080220;

  public static final int ic_group_expand_12 = 0x7f080221;

  public static final int ic_group_expand_13 = 0x7f080222;

  public static final int ic_group_expand_14 = 0x7f080223;

  public static final int ic_group_expand_15 = 0x7f080224;

  public static final int ic_item_state_unselected = 0x7f080225;

  public static final int ic_keyboard_black_24dp = 0x7f080226;

  /**
   * Launcher icon shared with the common class. The background and foreground layers after it are
   * literals 0x7f080228 and 0x7f080229, so only the icon itself follows the common class.
   */
  public static final int ic_launcher = com.evtatra.audioedit.common.R.drawable.ic_launcher;

  public static final int ic_launcher_background = 0x7f080228;

  public static final int ic_launcher_foreground = 0x7f080229;

  public static final int ic_m3_chip_check = 0x7f08022a;

  public static final int ic_m3_chip_checked_circle = 0x7f08022b;

  public static final int ic_m3_chip_close = 0x7f08022c;

  public static final int ic_media_pause_dark = 0x7f08022d;

  public static final int ic_media_pause_light = 0x7f08022e;

  public static final int ic_media_play_dark = 0x7f08022f;

  public static final int ic_media_play_light = 0x7f080230;

  public static final int ic_media_stop_dark = 0x7f080231;

  public static final int ic_media_stop_light = 0x7f080232;

  /**
   * The connected entries alternate dark and light for 00 to 30. Dark nn is 0x7f080233 + 2*nn and
   * light nn is one more: _30_dark is 0x7f080233 + 60 = 0x7f08026f, and _30_light is 0x7f080270.
   */
  public static final int ic_mr_button_connected_00_dark = 0x7f080233;

  public static final int ic_mr_button_connected_00_light = 0x7f080234;

  public static final int ic_mr_button_connected_01_dark = 0x7f080235;

  public static final int ic_mr_button_connected_01_light = 0x7f080236;

  public static final int ic_mr_button_connected_02_dark = 0x7f080237;

  public static final int ic_mr_button_connected_02_light = 0x7f080238;

  public static final int ic_mr_button_connected_03_dark = 0x7f080239;

  public static final int ic_mr_button_connected_03_light = 0x7f08023a;

  public static final int ic_mr_button_connected_04_dark = 0x7f08023b;

  public static final int ic_mr_button_connected_04_light = 0x7f08023c;

  public static final int ic_mr_button_connected_05_dark = 0x7f08023d;

  public static final int ic_mr_button_connected_05_light = 0x7f08023e;

  public static final int ic_mr_button_connected_06_dark = 0x7f08023f;

  public static final int ic_mr_button_connected_06_light = 0x7f080240;

  public static final int ic_mr_button_connected_07_dark = 0x7f080241;

  public static final int ic_mr_button_connected_07_light = 0x7f080242;

  public static final int ic_mr_button_connected_08_dark = 0x7f080243;

  public static final int ic_mr_button_connected_08_light = 0x7f080244;

  public static final int ic_mr_button_connected_09_dark = 0x7f080245;

  public static final int ic_mr_button_connected_09_light = 0x7f080246;

  public static final int ic_mr_button_connected_10_dark = 0x7f080247;

  public static final int ic_mr_button_connected_10_light = 0x7f080248;

  public static final int ic_mr_button_connected_11_dark = 0x7f080249;

  public static final int ic_mr_button_connected_11_light = 0x7f08024a;

  public static final int ic_mr_button_connected_12_dark = 0x7f08024b;

  public static final int ic_mr_button_connected_12_light = 0x7f08024c;

  public static final int ic_mr_button_connected_13_dark = 0x7f08024d;

  public static final int ic_mr_button_connected_13_light = 0x7f08024e;

  public static final int ic_mr_button_connected_14_dark = 0x7f08024f;

  public static final int ic_mr_button_connected_14_light = 0x7f080250;

  public static final int ic_mr_button_connected_15_dark = 0x7f080251;

  public static final int ic_mr_button_connected_15_light = 0x7f080252;

  public static final int ic_mr_button_connected_16_dark = 0x7f080253;

  public static final int ic_mr_button_connected_16_light = 0x7f080254;

  public static final int ic_mr_button_connected_17_dark = 0x7f080255;

  public static final int ic_mr_button_connected_17_light = 0x7f080256;

  public static final int ic_mr_button_connected_18_dark = 0x7f080257;

  public static final int ic_mr_button_connected_18_light = 0x7f080258;

  public static final int ic_mr_button_connected_19_dark = 0x7f080259;

  public static final int ic_mr_button_connected_19_light = 0x7f08025a;

  public static final int ic_mr_button_connected_20_dark = 0x7f08025b;

  public static final int ic_mr_button_connected_20_light = 0x7f08025c;

  public static final int ic_mr_button_connected_21_dark = 0x7f08025d;

  public static final int ic_mr_button_connected_21_light = 0x7f08025e;

  public static final int ic_mr_button_connected_22_dark = 0x7f08025f;

  public static final int ic_mr_button_connected_22_light = 0x7f080260;

  public static final int ic_mr_button_connected_23_dark = 0x7f080261;

  public static final int ic_mr_button_connected_23_light = 0x7f080262;

  public static final int ic_mr_button_connected_24_dark = 0x7f080263;

  public static final int ic_mr_button_connected_24_light = 0x7f080264;

  public static final int ic_mr_button_connected_25_dark = 0x7f080265;

  public static final int ic_mr_button_connected_25_light = 0x7f080266;

  public static final int ic_mr_button_connected_26_dark = 0x7f080267;

  public static final int ic_mr_button_connected_26_light = 0x7f080268;

  public static final int ic_mr_button_connected_27_dark = 0x7f080269;

  public static final int ic_mr_button_connected_27_light = 0x7f08026a;

  public static final int ic_mr_button_connected_28_dark = 0x7f08026b;

  public static final int ic_mr_button_connected_28_light = 0x7f08026c;

  public static final int ic_mr_button_connected_29_dark = 0x7f08026d;

  public static final int ic_mr_button_connected_29_light = 0x7f08026e;

  public static final int ic_mr_button_connected_30_dark = 0x7f08026f;

  public static final int ic_mr_button_connected_30_light = 0x7f080270;

  /**
   * The connecting entries use the same pattern from 0x7f080271. Dark nn is 0x7f080271 + 2*nn and
   * light nn is one more, so _30_dark is 0x7f0802ad and _30_light is 0x7f0802ae.
   */
  public static final int ic_mr_button_connecting_00_dark = 0x7f080271;

  public static final int ic_mr_button_connecting_00_light = 0x7f080272;

  public static final int ic_mr_button_connecting_01_dark = 0x7f080273;

  public static final int ic_mr_button_connecting_01_light = 0x7f080274;

  public static final int ic_mr_button_connecting_02_dark = 0x7f080275;

  public static final int ic_mr_button_connecting_02_light = 0x7f080276;

  public static final int ic_mr_button_connecting_03_dark = 0x7f080277;

  public static final int ic_mr_button_connecting_03_light = 0x7f080278;

  public static final int ic_mr_button_connecting_04_dark = 0x7f080279;

  public static final int ic_mr_button_connecting_04_light = 0x7f08027a;

  public static final int ic_mr_button_connecting_05_dark = 0x7f08027b;

  public static final int ic_mr_button_connecting_05_light = 0x7f08027c;

  public static final int ic_mr_button_connecting_06_dark = 0x7f08027d;

  public static final int ic_mr_button_connecting_06_light = 0x7f08027e;

  public static final int ic_mr_button_connecting_07_dark = 0x7f08027f;

  public static final int ic_mr_button_connecting_07_light = 0x7f080280;

  public static final int ic_mr_button_connecting_08_dark = 0x7f080281;

  public static final int ic_mr_button_connecting_08_light = 0x7f080282;

  public static final int ic_mr_button_connecting_09_dark = 0x7f080283;

  public static final int ic_mr_button_connecting_09_light = 0x7f080284;

  public static final int ic_mr_button_connecting_10_dark = 0x7f080285;

  public static final int ic_mr_button_connecting_10_light = 0x7f080286;

  public static final int ic_mr_button_connecting_11_dark = 0x7f080287;

  public static final int ic_mr_button_connecting_11_light = 0x7f080288;

  public static final int ic_mr_button_connecting_12_dark = 0x7f080289;

  public static final int ic_mr_button_connecting_12_light = 0x7f08028a;

  public static final int ic_mr_button_connecting_13_dark = 0x7f08028b;

  public static final int ic_mr_button_connecting_13_light = 0x7f08028c;

  public static final int ic_mr_button_connecting_14_dark = 0x7f08028d;

  public static final int ic_mr_button_connecting_14_light = 0x7f08028e;

  public static final int ic_mr_button_connecting_15_dark = 0x7f08028f;

  public static final int ic_mr_button_connecting_15_light = 0x7f080290;

  public static final int ic_mr_button_connecting_16_dark = 0x7f080291;

  public static final int ic_mr_button_connecting_16_light = 0x7f080292;

  public static final int ic_mr_button_connecting_17_dark = 0x7f080293;

  public static final int ic_mr_button_connecting_17_light = 0x7f080294;

  public static final int ic_mr_button_connecting_18_dark = 0x7f080295;

  public static final int ic_mr_button_connecting_18_light = 0x7f080296;

  public static final int ic_mr_button_connecting_19_dark = 0x7f080297;

  public static final int ic_mr_button_connecting_19_light = 0x7f080298;

  public static final int ic_mr_button_connecting_20_dark = 0x7f080299;

  public static final int ic_mr_button_connecting_20_light = 0x7f08029a;

  public static final int ic_mr_button_connecting_21_dark = 0x7f08029b;

  public static final int ic_mr_button_connecting_21_light = 0x7f08029c;

  public static final int ic_mr_button_connecting_22_dark = 0x7f08029d;

  public static final int ic_mr_button_connecting_22_light = 0x7f08029e;

  public static final int ic_mr_button_connecting_23_dark = 0x7f08029f;

  public static final int ic_mr_button_connecting_23_light = 0x7f0802a0;

  public static final int ic_mr_button_connecting_24_dark = 0x7f0802a1;

  public static final int ic_mr_button_connecting_24_light = 0x7f0802a2;

  public static final int ic_mr_button_connecting_25_dark = 0x7f0802a3;

  public static final int ic_mr_button_connecting_25_light = 0x7f0802a4;

  public static final int ic_mr_button_connecting_26_dark = 0x7f0802a5;

  public static final int ic_mr_button_connecting_26_light = 0x7f0802a6;

  public static final int ic_mr_button_connecting_27_dark = 0x7f0802a7;

  public static final int ic_mr_button_connecting_27_light = 0x7f0802a8;

  public static final int ic_mr_button_connecting_28_dark = 0x7f0802a9;

  public static final int ic_mr_button_connecting_28_light = 0x7f0802aa;

  public static final int ic_mr_button_connecting_29_dark = 0x7f0802ab;

  public static final int ic_mr_button_connecting_29_light = 0x7f0802ac;

  public static final int ic_mr_button_connecting_30_dark = 0x7f0802ad;

  public static final int ic_mr_button_connecting_30_light = 0x7f0802ae;

  public static final int ic_mr_button_disabled_dark = 0x7f0802af;

  public static final int ic_mr_button_disabled_light = 0x7f0802b0;

  public static final int ic_mr_button_disconnected_dark = 0x7f0802b1;

  public static final int ic_mr_button_disconnected_light = 0x7f0802b2;

  public static final int ic_mr_button_grey = 0x7f0802b3;

  public static final int ic_mtrl_checked_circle = 0x7f0802b4;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802b5;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802b6;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802b7;

  public static final int ic_outer_circle = 0x7f0802b8;

  public static final int ic_pause = 0x7f0802b9;

  public static final int ic_pause_black_24dp = 0x7f0802ba;

  public static final int ic_pause_white_24dp = 0x7f0802bb;

  /**
   * Photo icon from the common class, between ic_pause_white_24dp (0x7f0802bb) and
   * ic_photo_camera_white_24dp (0x7f0802bd).
   */
  public static final int ic_photo = com.evtatra.audioedit.common.R.drawable.ic_photo;

  public static final int ic_photo_camera_white_24dp = 0x7f0802bd;

  public static final int ic_play_arrow_black_24dp = 0x7f0802be;

  public static final int ic_play_arrow_white_24dp = 0x7f0802bf;

  public static final int ic_play_circle_outline_white_48dp = 0x7f0802c0;

  public static final int ic_preview_radio_off = 0x7f0802c1;

  public static final int ic_preview_radio_on = 0x7f0802c2;

  public static final int ic_resume = 0x7f0802c3;

  public static final int ic_share = 0x7f0802c4;

  public static final int ic_shutter = 0x7f0802c5;

  public static final int ic_shutter_focused = 0x7f0802c6;

  public static final int ic_shutter_normal = 0x7f0802c7;

  public static final int ic_shutter_pressed = 0x7f0802c8;

  public static final int ic_skip_next_white_24dp = 0x7f0802c9;

  public static final int ic_skip_previous_white_24dp = 0x7f0802ca;

  public static final int ic_start = 0x7f0802cb;

  public static final int ic_stat_image_audiotrack = 0x7f0802cc;

  public static final int ic_stop = 0x7f0802cd;

  public static final int ic_switch = 0x7f0802ce;

  public static final int ic_unchecked_checkbox = 0x7f0802cf;

  public static final int ic_video = 0x7f0802d0;

  public static final int ic_vol_mute = 0x7f0802d1;

  public static final int ic_vol_type_speaker_dark = 0x7f0802d2;

  public static final int ic_vol_type_speaker_group_dark = 0x7f0802d3;

  public static final int ic_vol_type_speaker_group_light = 0x7f0802d4;

  public static final int ic_vol_type_speaker_light = 0x7f0802d5;

  public static final int ic_vol_type_tv_dark = 0x7f0802d6;

  public static final int ic_vol_type_tv_light = 0x7f0802d7;

  public static final int ic_vol_unmute = 0x7f0802d8;

  public static final int icon_add_article = 0x7f0802d9;

  /**
   * Literal dark add button. The light form below is a reference.
   */
  public static final int icon_add_btn_dark = 0x7f0802da;

  /**
   * Light add button shared with the common class. It lies between the literals 0x7f0802da and
   * 0x7f0802dc.
   */
  public static final int icon_add_btn_light = com.evtatra.audioedit.common.R.drawable.icon_add_btn_light;

  public static final int icon_add_link = 0x7f0802dc;

  public static final int icon_add_tag = 0x7f0802dd;

  public static final int icon_add_video = 0x7f0802de;

  public static final int icon_arrow_down = 0x7f0802df;

  public static final int icon_back = 0x7f0802e0;

  /**
   * Literal media back icon. Its light form below is a reference, matching the split of
   * bg_back_media.
   */
  public static final int icon_back_media = 0x7f0802e1;

  /**
   * Light media back icon from the common class, between 0x7f0802e1 and 0x7f0802e3.
   */
  public static final int icon_back_media_light = com.evtatra.audioedit.common.R.drawable.icon_back_media_light;

  public static final int icon_circle = 0x7f0802e3;

  public static final int icon_close = 0x7f0802e4;

  /**
   * Five icon_delete references run from here to icon_expand (0x7f0802ea). The plain icon and both
   * the clickable and not-clickable states, each with a light form, all follow the common class.
   * icon_close just above is a literal.
   */
  public static final int icon_delete = com.evtatra.audioedit.common.R.drawable.icon_delete;

  /**
   * Clickable delete state, shared with the common class.
   */
  public static final int icon_delete_clickable = com.evtatra.audioedit.common.R.drawable.icon_delete_clickable;

  /**
   * Light form of the clickable delete state, from the common class.
   */
  public static final int icon_delete_clickable_light = com.evtatra.audioedit.common.R.drawable.icon_delete_clickable_light;

  /**
   * Not-clickable delete state, shared with the common class.
   */
  public static final int icon_delete_not_clickable = com.evtatra.audioedit.common.R.drawable.icon_delete_not_clickable;

  /**
   * Light form of the not-clickable state, and the last of the five delete references.
   */
  public static final int icon_delete_not_clickable_light = com.evtatra.audioedit.common.R.drawable.icon_delete_not_clickable_light;

  public static final int icon_expand = 0x7f0802ea;

  public static final int icon_explore_arow = 0x7f0802eb;

  public static final int icon_explore_arow_with = 0x7f0802ec;

  public static final int icon_liked = 0x7f0802ed;

  public static final int icon_liked_not = 0x7f0802ee;

  public static final int icon_media_lib = 0x7f0802ef;

  public static final int icon_more = 0x7f0802f0;

  public static final int icon_music_close = 0x7f0802f1;

  public static final int icon_music_expand = 0x7f0802f2;

  public static final int icon_music_list = 0x7f0802f3;

  /**
   * Next and its disabled form are references, while icon_music_pause and icon_music_play after
   * them are literals. The player's buttons therefore draw on two sources. These two lie between
   * icon_music_list (0x7f0802f3) and icon_music_pause (0x7f0802f6).
   */
  public static final int icon_music_next = com.evtatra.audioedit.common.R.drawable.icon_music_next;

  /**
   * Disabled next button, shared with the common class.
   */
  public static final int icon_music_next_disable = com.evtatra.audioedit.common.R.drawable.icon_music_next_disable;

  public static final int icon_music_pause = 0x7f0802f6;

  public static final int icon_music_play = 0x7f0802f7;

  /**
   * Four references run from here to icon_node_link_line (0x7f0802fc): previous, its disabled
   * form, newest, and the node audio icon.
   */
  public static final int icon_music_pre = com.evtatra.audioedit.common.R.drawable.icon_music_pre;

  /**
   * Disabled previous button, from the common class.
   */
  public static final int icon_music_pre_disable = com.evtatra.audioedit.common.R.drawable.icon_music_pre_disable;

  /**
   * Shares its value with the common icon_newest. black_newst_icon, further up, is a separate
   * literal.
   */
  public static final int icon_newest = com.evtatra.audioedit.common.R.drawable.icon_newest;

  /**
   * Node audio icon from the common class. It is the last reference before the literal
   * icon_node_link_line.
   */
  public static final int icon_node_audio = com.evtatra.audioedit.common.R.drawable.icon_node_audio;

  public static final int icon_node_link_line = 0x7f0802fc;

  public static final int icon_node_name_mark = 0x7f0802fd;

  /**
   * Node video icon and icon_random are references between icon_node_name_mark (0x7f0802fd) and
   * icon_share (0x7f080300).
   */
  public static final int icon_node_video = com.evtatra.audioedit.common.R.drawable.icon_node_video;

  /**
   * Shares its value with the common icon_random. black_random_icon, earlier, is an unrelated
   * literal.
   */
  public static final int icon_random = com.evtatra.audioedit.common.R.drawable.icon_random;

  public static final int icon_share = 0x7f080300;

  public static final int icon_spark = 0x7f080301;

  public static final int icon_state_selected = 0x7f080302;

  public static final int icon_upload_media = 0x7f080303;

  public static final int icon_upload_video = 0x7f080304;

  /**
   * Video click pause and play icons from the common class, between icon_upload_video (0x7f080304)
   * and image_occupy_space (0x7f080307). The video_click_*_selector entries further down are
   * separate literals.
   */
  public static final int icon_video_click_pause = com.evtatra.audioedit.common.R.drawable.icon_video_click_pause;

  /**
   * Video click play icon, shared with the common class.
   */
  public static final int icon_video_click_play = com.evtatra.audioedit.common.R.drawable.icon_video_click_play;

  public static final int image_occupy_space = 0x7f080307;

  public static final int image_occupy_with_space = 0x7f080308;

  public static final int image_shape = 0x7f080309;

  public static final int image_thumb_icon = 0x7f08030a;

  public static final int images_icon = 0x7f08030b;

  public static final int imge_explor_icon = 0x7f08030c;

  public static final int imge_icon = 0x7f08030d;

  /**
   * Six references run from here to iv_light_icon (0x7f080314): info, the inner space normal and
   * selected states, the music and video item icons, and the selected theme node collection.
   */
  public static final int info_icon = com.evtatra.audioedit.common.R.drawable.info_icon;

  /**
   * Normal state of the inner space toggle, from the common class.
   */
  public static final int inner_space_normal = com.evtatra.audioedit.common.R.drawable.inner_space_normal;

  /**
   * Selected state of the inner space toggle, from the common class.
   */
  public static final int inner_space_selected = com.evtatra.audioedit.common.R.drawable.inner_space_selected;

  /**
   * Music item icon, shared with the common class.
   */
  public static final int item_music_icon = com.evtatra.audioedit.common.R.drawable.item_music_icon;

  /**
   * Selected theme node collection. The literal bg_item_theme_node_collection is a different field
   * with its own value.
   */
  public static final int item_theme_node_collection_selected = com.evtatra.audioedit.common.R.drawable.item_theme_node_collection_selected;

  /**
   * Video item icon, and the last of the six references before iv_light_icon.
   */
  public static final int item_video_icon = com.evtatra.audioedit.common.R.drawable.item_video_icon;

  public static final int iv_light_icon = 0x7f080314;

  public static final int iv_telescope_icon = 0x7f080315;

  public static final int land_icon = 0x7f080316;

  public static final int laung_englis_select = 0x7f080317;

  public static final int left_indicator = 0x7f080318;

  public static final int link_label_bg = 0x7f080319;

  public static final int link_shape = 0x7f08031a;

  public static final int link_thumb_icon = 0x7f08031b;

  /**
   * Loading error drawable from the common class, between link_thumb_icon (0x7f08031b) and lock
   * (0x7f08031d).
   */
  public static final int loading_error = com.evtatra.audioedit.common.R.drawable.loading_error;

  public static final int lock = 0x7f08031d;

  public static final int loding_3d_bg = 0x7f08031e;

  public static final int login_account = 0x7f08031f;

  public static final int login_button = 0x7f080320;

  public static final int login_facebook = 0x7f080321;

  /**
   * Only login option read from the common class. The account, button, facebook and wechat entries
   * next to it are literals; its neighbours are 0x7f080321 and 0x7f080323.
   */
  public static final int login_phone = com.evtatra.audioedit.common.R.drawable.login_phone;

  public static final int login_wechat = 0x7f080323;

  public static final int m3_appbar_background = 0x7f080324;

  public static final int m3_popupmenu_background_overlay = 0x7f080325;

  public static final int m3_radiobutton_ripple = 0x7f080326;

  public static final int m3_selection_control_ripple = 0x7f080327;

  public static final int m3_tabs_background = 0x7f080328;

  public static final int m3_tabs_line_indicator = 0x7f080329;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08032a;

  public static final int m3_tabs_transparent_background = 0x7f08032b;

  public static final int main_moment_edit_icon = 0x7f08032c;

  public static final int main_search_bg = 0x7f08032d;

  public static final int mark_link_node_name = 0x7f08032e;

  public static final int mark_node_link = 0x7f08032f;

  public static final int material_cursor_drawable = 0x7f080330;

  public static final int material_ic_calendar_black_24dp = 0x7f080331;

  public static final int material_ic_clear_black_24dp = 0x7f080332;

  public static final int material_ic_edit_black_24dp = 0x7f080333;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080334;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080335;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080336;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080337;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080338;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080339;

  public static final int media3_icon_circular_play = 0x7f08033a;

  public static final int media3_notification_pause = 0x7f08033b;

  public static final int media3_notification_play = 0x7f08033c;

  public static final int media3_notification_seek_back = 0x7f08033d;

  public static final int media3_notification_seek_forward = 0x7f08033e;

  public static final int media3_notification_seek_to_next = 0x7f08033f;

  public static final int media3_notification_seek_to_previous = 0x7f080340;

  public static final int media3_notification_small_icon = 0x7f080341;

  public static final int media_back_icon = 0x7f080342;

  public static final int media_progress = 0x7f080343;

  public static final int media_progress_big = 0x7f080344;

  public static final int media_session_service_notification_ic_music_note = 0x7f080345;

  public static final int menu_icon = 0x7f080346;

  public static final int mine_account_result_icon = 0x7f080347;

  public static final int mine_icon = 0x7f080348;

  public static final int mine_icon_normal = 0x7f080349;

  public static final int mine_icon_selected = 0x7f08034a;

  public static final int mine_icon_white_normal = 0x7f08034b;

  public static final int mine_icon_white_selected = 0x7f08034c;

  public static final int mine_refresh_icon = 0x7f08034d;

  /**
   * Three references run from here to moment_close_icon (0x7f080351): the mini play icon and the
   * normal and selected model states.
   */
  public static final int mini_play_icon = com.evtatra.audioedit.common.R.drawable.mini_play_icon;

  /**
   * Normal model state, shared with the common class.
   */
  public static final int model_normal = com.evtatra.audioedit.common.R.drawable.model_normal;

  /**
   * Selected model state, from the common class. It is the last reference before the moment_
   * literals.
   */
  public static final int model_selected = com.evtatra.audioedit.common.R.drawable.model_selected;

  public static final int moment_close_icon = 0x7f080351;

  /**
   * Both moment edit icons are literals, 0x7f080352 and 0x7f080353. Unlike most dark/light pairs
   * here, neither follows the common class.
   */
  public static final int moment_edit_icon = 0x7f080352;

  public static final int moment_edit_icon_light = 0x7f080353;

  public static final int moment_line_bg = 0x7f080354;

  public static final int moment_line_three_bg = 0x7f080355;

  public static final int moment_line_two_bg = 0x7f080356;

  public static final int moment_result_shadow_bg = 0x7f080357;

  public static final int moment_warn_icon = 0x7f080358;

  public static final int more_blue_arrow_right = 0x7f080359;

  /**
   * The mr_ entries are 28 literals with no break, from 0x7f08035a to 0x7f080375.
   */
  public static final int mr_button_connected_dark = 0x7f08035a;

  public static final int mr_button_connected_light = 0x7f08035b;

  public static final int mr_button_connecting_dark = 0x7f08035c;

  public static final int mr_button_connecting_light = 0x7f08035d;

  public static final int mr_button_dark = 0x7f08035e;

  public static final int mr_button_dark_static = 0x7f08035f;

  public static final int mr_button_light = 0x7f080360;

  public static final int mr_button_light_static = 0x7f080361;

  public static final int mr_cast_checkbox = 0x7f080362;

  public static final int mr_cast_group_seekbar_track = 0x7f080363;

  public static final int mr_cast_mute_button = 0x7f080364;

  public static final int mr_cast_route_seekbar_track = 0x7f080365;

  public static final int mr_cast_stop = 0x7f080366;

  public static final int mr_cast_thumb = 0x7f080367;

  public static final int mr_dialog_close_dark = 0x7f080368;

  public static final int mr_dialog_close_light = 0x7f080369;

  public static final int mr_dialog_material_background_dark = 0x7f08036a;

  public static final int mr_dialog_material_background_light = 0x7f08036b;

  public static final int mr_group_collapse = 0x7f08036c;

  public static final int mr_group_expand = 0x7f08036d;

  public static final int mr_media_pause_dark = 0x7f08036e;

  public static final int mr_media_pause_light = 0x7f08036f;

  public static final int mr_media_play_dark = 0x7f080370;

  public static final int mr_media_play_light = 0x7f080371;

  public static final int mr_media_stop_dark = 0x7f080372;

  public static final int mr_media_stop_light = 0x7f080373;

  public static final int mr_vol_type_audiotrack_dark = 0x7f080374;

  public static final int mr_vol_type_audiotrack_light = 0x7f080375;

  public static final int mtrl_dialog_background = 0x7f080376;

  public static final int mtrl_dropdown_arrow = 0x7f080377;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080378;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080379;

  public static final int mtrl_ic_cancel = 0x7f08037a;

  public static final int mtrl_ic_error = 0x7f08037b;

  public static final int mtrl_navigation_bar_item_background = 0x7f08037c;

  public static final int mtrl_popupmenu_background = 0x7f08037d;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08037e;

  public static final int mtrl_tabs_default_indicator = 0x7f08037f;

  public static final int music = 0x7f080380;

  public static final int music_close_icon = 0x7f080381;

  /**
   * Music cover and its play form come from the common class, between music_close_icon
   * (0x7f080381) and music_icon (0x7f080384).
   */
  public static final int music_cover = com.evtatra.audioedit.common.R.drawable.music_cover;

  /**
   * Music cover play form, shared with the common class.
   */
  public static final int music_cover_play = com.evtatra.audioedit.common.R.drawable.music_cover_play;

  public static final int music_icon = 0x7f080384;

  /**
   * Two references between music_icon (0x7f080384) and music_play_button (0x7f080387): the cover
   * play form with no background, and the pause icon.
   */
  public static final int music_no_bg_cover_play = com.evtatra.audioedit.common.R.drawable.music_no_bg_cover_play;

  /**
   * Music pause icon from the common class. The music_play_icon two entries later is also a
   * reference, while music_play_button is a literal.
   */
  public static final int music_pause_icon = com.evtatra.audioedit.common.R.drawable.music_pause_icon;

  public static final int music_play_button = 0x7f080387;

  public static final int music_play_explore = 0x7f080388;

  /**
   * Music play icon shared with the common class, between music_play_explore (0x7f080388) and
   * my_clone_icon (0x7f08038a).
   */
  public static final int music_play_icon = com.evtatra.audioedit.common.R.drawable.music_play_icon;

  public static final int my_clone_icon = 0x7f08038a;

  public static final int my_link_icon = 0x7f08038b;

  public static final int navagation_bar_bg = 0x7f08038c;

  public static final int navigation_empty_icon = 0x7f08038d;

  public static final int navigation_sub_bg = 0x7f08038e;

  /**
   * Network error icon from the common class, between navigation_sub_bg (0x7f08038e) and
   * new_fragment_from_moment_done (0x7f080390).
   */
  public static final int network_error_icon = com.evtatra.audioedit.common.R.drawable.network_error_icon;

  public static final int new_fragment_from_moment_done = 0x7f080390;

  public static final int new_reod = 0x7f080391;

  /**
   * Four hand-icon references run from here to next_black (0x7f080396). Their names are spelled
   * exactly as in the common class, uer and bacl included, and must stay that way to compile.
   */
  public static final int new_uer_back_left_hand_icon = com.evtatra.audioedit.common.R.drawable.new_uer_back_left_hand_icon;

  /**
   * Shares its value with the common field of the same name. It is the second of the four hand
   * icons.
   */
  public static final int new_uer_bacl_up_hand_icon = com.evtatra.audioedit.common.R.drawable.new_uer_bacl_up_hand_icon;

  /**
   * Third of the four hand icons, from the common class.
   */
  public static final int new_uer_left_hand_icon = com.evtatra.audioedit.common.R.drawable.new_uer_left_hand_icon;

  /**
   * Last of the four hand icons. next_black, after it, goes back to literals.
   */
  public static final int new_uer_up_hand_icon = com.evtatra.audioedit.common.R.drawable.new_uer_up_hand_icon;

  public static final int next_black = 0x7f080396;

  public static final int no_content_bg = 0x7f080397;

  public static final int node_shape_bottom = 0x7f080398;

  public static final int notice_bg = 0x7f080399;

  public static final int notice_icon = 0x7f08039a;

  /**
   * Read and unread notice states both come from the common class, between notice_icon
   * (0x7f08039a) and notification_action_background (0x7f08039d).
   */
  public static final int notice_read = com.evtatra.audioedit.common.R.drawable.notice_read;

  /**
   * Unread notice state, shared with the common class.
   */
  public static final int notice_unread = com.evtatra.audioedit.common.R.drawable.notice_unread;

  public static final int notification_action_background = 0x7f08039d;

  public static final int notification_bg = 0x7f08039e;

  public static final int notification_bg_low = 0x7f08039f;

  public static final int notification_bg_low_normal = 0x7f0803a0;

  public static final int notification_bg_low_pressed = 0x7f0803a1;

  public static final int notification_bg_normal = 0x7f0803a2;

  public static final int notification_bg_normal_pressed = 0x7f0803a3;

  public static final int notification_icon_background = 0x7f0803a4;

  public static final int notification_template_icon_bg = 0x7f0803a5;

  public static final int notification_template_icon_low_bg = 0x7f0803a6;

  public static final int notification_tile_bg = 0x7f0803a7;

  public static final int notify_panel_notification_icon_bg = 0x7f0803a8;

  public static final int null_data_friend = 0x7f0803a9;

  /**
   * Normal and selected outer space states come from the common class, as the inner space pair
   * does. They lie between null_data_friend (0x7f0803a9) and p_3d_icon (0x7f0803ac).
   */
  public static final int out_space_normal = com.evtatra.audioedit.common.R.drawable.out_space_normal;

  /**
   * Selected outer space state, from the common class.
   */
  public static final int out_space_selected = com.evtatra.audioedit.common.R.drawable.out_space_selected;

  public static final int p_3d_icon = 0x7f0803ac;

  public static final int password_eyes = 0x7f0803ad;

  public static final int password_eyes_open = 0x7f0803ae;

  public static final int pause_black = 0x7f0803af;

  public static final int play_black = 0x7f0803b0;

  public static final int pop_explor_clone = 0x7f0803b1;

  public static final int previous_black = 0x7f0803b2;

  public static final int privacy_checkbox_selector = 0x7f0803b3;

  /**
   * The quantum_ entries are 41 literals with no break, from 0x7f0803b4 to 0x7f0803dc.
   */
  public static final int quantum_ic_art_track_grey600_48 = 0x7f0803b4;

  public static final int quantum_ic_bigtop_updates_white_24 = 0x7f0803b5;

  public static final int quantum_ic_cast_connected_white_24 = 0x7f0803b6;

  public static final int quantum_ic_cast_white_36 = 0x7f0803b7;

  public static final int quantum_ic_clear_white_24 = 0x7f0803b8;

  public static final int quantum_ic_closed_caption_grey600_36 = 0x7f0803b9;

  public static final int quantum_ic_closed_caption_white_36 = 0x7f0803ba;

  public static final int quantum_ic_forward_10_white_24 = 0x7f0803bb;

  public static final int quantum_ic_forward_30_grey600_36 = 0x7f0803bc;

  public static final int quantum_ic_forward_30_white_24 = 0x7f0803bd;

  public static final int quantum_ic_forward_30_white_36 = 0x7f0803be;

  public static final int quantum_ic_keyboard_arrow_down_white_36 = 0x7f0803bf;

  public static final int quantum_ic_pause_circle_filled_grey600_36 = 0x7f0803c0;

  public static final int quantum_ic_pause_circle_filled_white_36 = 0x7f0803c1;

  public static final int quantum_ic_pause_grey600_36 = 0x7f0803c2;

  public static final int quantum_ic_pause_grey600_48 = 0x7f0803c3;

  public static final int quantum_ic_pause_white_24 = 0x7f0803c4;

  public static final int quantum_ic_play_arrow_grey600_36 = 0x7f0803c5;

  public static final int quantum_ic_play_arrow_grey600_48 = 0x7f0803c6;

  public static final int quantum_ic_play_arrow_white_24 = 0x7f0803c7;

  public static final int quantum_ic_play_circle_filled_grey600_36 = 0x7f0803c8;

  public static final int quantum_ic_play_circle_filled_white_36 = 0x7f0803c9;

  public static final int quantum_ic_refresh_white_24 = 0x7f0803ca;

  public static final int quantum_ic_replay_10_white_24 = 0x7f0803cb;

  public static final int quantum_ic_replay_30_grey600_36 = 0x7f0803cc;

  public static final int quantum_ic_replay_30_white_24 = 0x7f0803cd;

  public static final int quantum_ic_replay_30_white_36 = 0x7f0803ce;

  public static final int quantum_ic_replay_white_24 = 0x7f0803cf;

  public static final int quantum_ic_skip_next_grey600_36 = 0x7f0803d0;

  public static final int quantum_ic_skip_next_white_24 = 0x7f0803d1;

  public static final int quantum_ic_skip_next_white_36 = 0x7f0803d2;

  public static final int quantum_ic_skip_previous_grey600_36 = 0x7f0803d3;

  public static final int quantum_ic_skip_previous_white_24 = 0x7f0803d4;

  public static final int quantum_ic_skip_previous_white_36 = 0x7f0803d5;

  public static final int quantum_ic_stop_grey600_36 = 0x7f0803d6;

  public static final int quantum_ic_stop_grey600_48 = 0x7f0803d7;

  public static final int quantum_ic_stop_white_24 = 0x7f0803d8;

  public static final int quantum_ic_volume_off_grey600_36 = 0x7f0803d9;

  public static final int quantum_ic_volume_off_white_36 = 0x7f0803da;

  public static final int quantum_ic_volume_up_grey600_36 = 0x7f0803db;

  public static final int quantum_ic_volume_up_white_36 = 0x7f0803dc;

  /**
   * Literal black shadow rectangle. The light form below is a reference.
   */
  public static final int rectangle_4_shadow_black = 0x7f0803dd;

  /**
   * Light shadow rectangle, shared with the common class. It lies between 0x7f0803dd and reddot's
   * 0x7f0803df.
   */
  public static final int rectangle_4_shadow_light = com.evtatra.audioedit.common.R.drawable.rectangle_4_shadow_light;

  public static final int reddot = 0x7f0803df;

  /**
   * Refresh icon from the common class, between reddot (0x7f0803df) and retry_btn_default
   * (0x7f0803e1). mine_refresh_icon is a separate literal.
   */
  public static final int refresh_icon = com.evtatra.audioedit.common.R.drawable.refresh_icon;

  public static final int retry_btn_default = 0x7f0803e1;

  public static final int retry_btn_press = 0x7f0803e2;

  public static final int retry_btn_selector = 0x7f0803e3;

  /**
   * Right background from the common class, between retry_btn_selector (0x7f0803e3) and
   * right_indicator (0x7f0803e5).
   */
  public static final int right_bg = com.evtatra.audioedit.common.R.drawable.right_bg;

  public static final int right_indicator = 0x7f0803e5;

  public static final int search_confirm_icon = 0x7f0803e6;

  public static final int search_delete_icon = 0x7f0803e7;

  public static final int search_hint_icon = 0x7f0803e8;

  public static final int search_icon = 0x7f0803e9;

  public static final int search_tag_bg_radius = 0x7f0803ea;

  /**
   * Base seekbar background is a reference, but seekbar_bg2 after it is the literal 0x7f0803ec.
   * The two have separate sources despite the alike names.
   */
  public static final int seekbar_bg = com.evtatra.audioedit.common.R.drawable.seekbar_bg;

  public static final int seekbar_bg2 = 0x7f0803ec;

  /**
   * Three references run from here to select_clone (0x7f0803f0): the bigger and smaller seekbar
   * backgrounds and the thumb icon.
   */
  public static final int seekbar_bigger_bg = com.evtatra.audioedit.common.R.drawable.seekbar_bigger_bg;

  /**
   * Small seekbar background, shared with the common class.
   */
  public static final int seekbar_small_bg = com.evtatra.audioedit.common.R.drawable.seekbar_small_bg;

  /**
   * Seekbar thumb icon, from the common class.
   */
  public static final int seekbar_thumb_icon = com.evtatra.audioedit.common.R.drawable.seekbar_thumb_icon;

  public static final int select_clone = 0x7f0803f0;

  public static final int select_icon = 0x7f0803f1;

  public static final int select_itemes_icon = 0x7f0803f2;

  public static final int select_itemes_icon_arrow = 0x7f0803f3;

  /**
   * Report selection icon shared with the common class, between select_itemes_icon_arrow
   * (0x7f0803f3) and select_repory_arrow (0x7f0803f5).
   */
  public static final int select_report_icon = com.evtatra.audioedit.common.R.drawable.select_report_icon;

  public static final int select_repory_arrow = 0x7f0803f5;

  public static final int selected = 0x7f0803f6;

  public static final int selected_icon = 0x7f0803f7;

  public static final int shadow_165735 = 0x7f0803f8;

  /**
   * shadow_bg is 0x7f0803f9 and the next entry starts at 0x7f0803fb with no reference between. No
   * field here holds 0x7f0803fa.
   */
  public static final int shadow_bg = 0x7f0803f9;

  /**
   * The name begins "shanpe" and sorts after shadow_bg. It must keep that spelling to match
   * resources of this name.
   */
  public static final int shanpe_opengl_loading_bg = 0x7f0803fb;

  public static final int shape_1111_r_4 = 0x7f0803fc;

  public static final int shape_2222_r_12 = 0x7f0803fd;

  public static final int shape_3333_a_80_r_4 = 0x7f0803fe;

  public static final int shape_ac_feed_back_et_content = 0x7f0803ff;

  /**
   * Literal clone button background. Its _big form below is a reference, so the two sizes come
   * from different sources.
   */
  public static final int shape_clone_button_bg = 0x7f080400;

  /**
   * Four references run from here to shape_detail_item_bg (0x7f080405): the big clone button and
   * three shape_commid_ backgrounds (back, plain, off).
   */
  public static final int shape_clone_button_bg_big = com.evtatra.audioedit.common.R.drawable.shape_clone_button_bg_big;

  /**
   * Back form of the commid background, shared with the common class.
   */
  public static final int shape_commid_back_bg = com.evtatra.audioedit.common.R.drawable.shape_commid_back_bg;

  /**
   * Plain commid background, from the common class.
   */
  public static final int shape_commid_bg = com.evtatra.audioedit.common.R.drawable.shape_commid_bg;

  /**
   * Off form of the commid background, and the last of the four references.
   */
  public static final int shape_commid_off_bg = com.evtatra.audioedit.common.R.drawable.shape_commid_off_bg;

  public static final int shape_detail_item_bg = 0x7f080405;

  public static final int shape_detalis_delet_icon = 0x7f080406;

  public static final int shape_down_view_bg = 0x7f080407;

  public static final int shape_explor_content_pop_bg = 0x7f080408;

  public static final int shape_explor_detail_public = 0x7f080409;

  public static final int shape_explor_fragment_name_bg = 0x7f08040a;

  public static final int shape_explor_link = 0x7f08040b;

  /**
   * The explore details pop shape and its variant without a right radius come from the common
   * class. They lie between shape_explor_link (0x7f08040b) and shape_explore_details_tag_bg
   * (0x7f08040e).
   */
  public static final int shape_explore_details_pop = com.evtatra.audioedit.common.R.drawable.shape_explore_details_pop;

  /**
   * Shape with no right radius, shared with the common class.
   */
  public static final int shape_explore_details_pop_radius_no_right = com.evtatra.audioedit.common.R.drawable.shape_explore_details_pop_radius_no_right;

  public static final int shape_explore_details_tag_bg = 0x7f08040e;

  public static final int shape_explore_imag_bg = 0x7f08040f;

  /**
   * Explore item pop shape from the common class, between shape_explore_imag_bg (0x7f08040f) and
   * shape_explore_item_title_line (0x7f080411).
   */
  public static final int shape_explore_item_pop = com.evtatra.audioedit.common.R.drawable.shape_explore_item_pop;

  public static final int shape_explore_item_title_line = 0x7f080411;

  /**
   * White explore item shape, shared with the common class, between 0x7f080411 and 0x7f080413.
   */
  public static final int shape_explore_item_white = com.evtatra.audioedit.common.R.drawable.shape_explore_item_white;

  public static final int shape_explore_more_pop = 0x7f080413;

  public static final int shape_explore_music_bg = 0x7f080414;

  public static final int shape_explore_over_audio = 0x7f080415;

  public static final int shape_explore_over_img = 0x7f080416;

  public static final int shape_explore_over_small_audio = 0x7f080417;

  public static final int shape_explore_over_small_img = 0x7f080418;

  public static final int shape_explore_over_small_text = 0x7f080419;

  public static final int shape_explore_over_small_video = 0x7f08041a;

  public static final int shape_explore_over_video = 0x7f08041b;

  public static final int shape_explore_pop_bnt_bg = 0x7f08041c;

  public static final int shape_feedback_cose_img_bg = 0x7f08041d;

  public static final int shape_feedback_img_bg = 0x7f08041e;

  public static final int shape_fff_w_4 = 0x7f08041f;

  public static final int shape_galler_select_icon = 0x7f080420;

  public static final int shape_input_title_et_bg = 0x7f080421;

  public static final int shape_item_delete = 0x7f080422;

  public static final int shape_line_ffc700_w_12 = 0x7f080423;

  public static final int shape_line_fff_w_4 = 0x7f080424;

  /**
   * Literal link button background. The _big form below is a reference, as in the clone button
   * pair.
   */
  public static final int shape_link_button_bg = 0x7f080425;

  /**
   * Big link button background, from the common class, between 0x7f080425 and 0x7f080427.
   */
  public static final int shape_link_button_bg_big = com.evtatra.audioedit.common.R.drawable.shape_link_button_bg_big;

  public static final int shape_linke_icon_bg = 0x7f080427;

  /**
   * The media title indicator and the model error holder are references, between
   * shape_linke_icon_bg (0x7f080427) and shape_more_clone_info (0x7f08042a).
   */
  public static final int shape_media_title_indicator = com.evtatra.audioedit.common.R.drawable.shape_media_title_indicator;

  /**
   * Model error holder shape, shared with the common class.
   */
  public static final int shape_model_error_holder = com.evtatra.audioedit.common.R.drawable.shape_model_error_holder;

  public static final int shape_more_clone_info = 0x7f08042a;

  public static final int shape_music_icon = 0x7f08042b;

  public static final int shape_node_detail_mark = 0x7f08042c;

  public static final int shape_over_l_597ef7_w_6 = 0x7f08042d;

  public static final int shape_re_r5 = 0x7f08042e;

  public static final int shape_select_mode_icon = 0x7f08042f;

  public static final int shape_select_report_bg = 0x7f080430;

  /**
   * Start background and its light form are both references, between shape_select_report_bg
   * (0x7f080430) and shape_start_bg_explore (0x7f080433). The explore form is a literal.
   */
  public static final int shape_start_bg_4 = com.evtatra.audioedit.common.R.drawable.shape_start_bg_4;

  /**
   * Light start background, from the common class.
   */
  public static final int shape_start_bg_4_light = com.evtatra.audioedit.common.R.drawable.shape_start_bg_4_light;

  public static final int shape_start_bg_explore = 0x7f080433;

  /**
   * Report icon in its unselected state, from the common class, between 0x7f080433 and 0x7f080435.
   * Its selected form, select_report_icon, is also a reference.
   */
  public static final int shape_unselect_report_icon = com.evtatra.audioedit.common.R.drawable.shape_unselect_report_icon;

  public static final int shaper_empty_up_data = 0x7f080435;

  public static final int shaper_explore_detail_icon = 0x7f080436;

  public static final int shaper_explore_music_list_pause_bf = 0x7f080437;

  public static final int shaper_explore_title_link_icon = 0x7f080438;

  public static final int shaper_expo_music_bg = 0x7f080439;

  public static final int shaper_ffag40_24 = 0x7f08043a;

  /**
   * Three index icon references run from here to shaper_item_imag_lis_bg (0x7f08043e): the plain,
   * select and vertical select forms.
   */
  public static final int shaper_index_icon = com.evtatra.audioedit.common.R.drawable.shaper_index_icon;

  /**
   * Index icon in its select form, shared with the common class.
   */
  public static final int shaper_index_select_icon = com.evtatra.audioedit.common.R.drawable.shaper_index_select_icon;

  /**
   * Index icon in its vertical select form, the last of the three references.
   */
  public static final int shaper_index_ver_select_icon = com.evtatra.audioedit.common.R.drawable.shaper_index_ver_select_icon;

  public static final int shaper_item_imag_lis_bg = 0x7f08043e;

  /**
   * Title button in its not-next state, from the common class, between 0x7f08043e and 0x7f080440.
   */
  public static final int shaper_ll_title_bt_un_next = com.evtatra.audioedit.common.R.drawable.shaper_ll_title_bt_un_next;

  public static final int shaper_music_item_bg = 0x7f080440;

  public static final int shaper_music_pross__bg = 0x7f080441;

  public static final int shaper_selce_bg = 0x7f080442;

  public static final int shaper_selce_clear_bg = 0x7f080443;

  public static final int shaper_selce_clear_select_bg = 0x7f080444;

  public static final int shaper_selce_select_bg = 0x7f080445;

  public static final int shaper_selce_un_select_bg = 0x7f080446;

  public static final int shaper_select_bg_with = 0x7f080447;

  public static final int shaper_select_bg_with_icon = 0x7f080448;

  public static final int shaper_select_black_un_type_bg = 0x7f080449;

  public static final int shaper_select_type_bg = 0x7f08044a;

  public static final int shaper_select_wit_un_type_bg = 0x7f08044b;

  /**
   * Three music progress drawables come from the common class: the base, blue light and light
   * forms. They lie between shaper_select_wit_un_type_bg (0x7f08044b) and share_copy_icon
   * (0x7f08044f).
   */
  public static final int shapr_music_progress_draw_ro = com.evtatra.audioedit.common.R.drawable.shapr_music_progress_draw_ro;

  /**
   * Blue light form of the music progress drawable, shared with the common class.
   */
  public static final int shapr_music_progress_draw_ro_blue_light = com.evtatra.audioedit.common.R.drawable.shapr_music_progress_draw_ro_blue_light;

  /**
   * Light form of the music progress drawable, and the last of the three references.
   */
  public static final int shapr_music_progress_draw_ro_light = com.evtatra.audioedit.common.R.drawable.shapr_music_progress_draw_ro_light;

  public static final int share_copy_icon = 0x7f08044f;

  /**
   * The three share poster backgrounds are references, between share_copy_icon (0x7f08044f) and
   * share_poster_icon (0x7f080453). share_poster_main_bg, after them, is a literal.
   */
  public static final int share_poster_bg1 = com.evtatra.audioedit.common.R.drawable.share_poster_bg1;

  /**
   * Second share poster background, from the common class.
   */
  public static final int share_poster_bg2 = com.evtatra.audioedit.common.R.drawable.share_poster_bg2;

  /**
   * Third share poster background, shared with the common class.
   */
  public static final int share_poster_bg3 = com.evtatra.audioedit.common.R.drawable.share_poster_bg3;

  public static final int share_poster_icon = 0x7f080453;

  public static final int share_poster_main_bg = 0x7f080454;

  public static final int share_qq_icon = 0x7f080455;

  public static final int share_qzone_icon = 0x7f080456;

  public static final int share_save_poster_icon = 0x7f080457;

  public static final int share_wechat_friends_icon = 0x7f080458;

  public static final int share_wechat_timeline_icon = 0x7f080459;

  public static final int share_weibo_icon = 0x7f08045a;

  public static final int show_select_type_bg = 0x7f08045b;

  public static final int show_select_type_wit_bg = 0x7f08045c;

  public static final int slide_hand_icon = 0x7f08045d;

  /**
   * slide_up_bg is 0x7f08045e, and the entry after it starts at 0x7f080460 with no reference
   * between. No field in this class holds 0x7f08045f.
   */
  public static final int slide_up_bg = 0x7f08045e;

  /**
   * First entry after the skipped value. Literals then run on from 0x7f080460 to 0x7f080462.
   */
  public static final int space_guide_bg = 0x7f080460;

  public static final int space_introduction_bg = 0x7f080461;

  public static final int space_update_pop_bg = 0x7f080462;

  /**
   * Both star forms come from the common class, between space_update_pop_bg (0x7f080462) and
   * statistics_bg (0x7f080465).
   */
  public static final int star_dark = com.evtatra.audioedit.common.R.drawable.star_dark;

  /**
   * Light star, shared with the common class.
   */
  public static final int star_light = com.evtatra.audioedit.common.R.drawable.star_light;

  public static final int statistics_bg = 0x7f080465;

  public static final int statistics_icon_normal = 0x7f080466;

  public static final int statistics_icon_selected = 0x7f080467;

  public static final int statistics_icon_white_normal = 0x7f080468;

  public static final int statistics_icon_white_selected = 0x7f080469;

  public static final int switch_icon = 0x7f08046a;

  public static final int tab_bg_layer = 0x7f08046b;

  /**
   * Only tag background read from the common class, between tab_bg_layer (0x7f08046b) and
   * tag_bg_line (0x7f08046d). The other tag_ entries are literals.
   */
  public static final int tag_bg_8_raduis = com.evtatra.audioedit.common.R.drawable.tag_bg_8_raduis;

  public static final int tag_bg_line = 0x7f08046d;

  public static final int tag_bg_raduis = 0x7f08046e;

  public static final int tag_explore = 0x7f08046f;

  public static final int tag_icon = 0x7f080470;

  public static final int test_custom_background = 0x7f080471;

  public static final int test_level_drawable = 0x7f080472;

  public static final int text_icon = 0x7f080473;

  public static final int theme_icon = 0x7f080474;

  public static final int tooltip_frame_dark = 0x7f080475;

  public static final int tooltip_frame_light = 0x7f080476;

  public static final int trace_icon = 0x7f080477;

  public static final int trace_icon_normal = 0x7f080478;

  public static final int trace_icon_selected = 0x7f080479;

  public static final int trace_icon_white_normal = 0x7f08047a;

  public static final int trace_icon_white_selected = 0x7f08047b;

  public static final int trumpet_icon = 0x7f08047c;

  public static final int un_select_clone = 0x7f08047d;

  public static final int un_with_arrow_down = 0x7f08047e;

  public static final int unfold_icon = 0x7f08047f;

  public static final int unlock = 0x7f080480;

  public static final int unselected = 0x7f080481;

  /**
   * Default avatar from the common class, between unselected (0x7f080481) and video_back
   * (0x7f080483).
   */
  public static final int user_avatar_default = com.evtatra.audioedit.common.R.drawable.user_avatar_default;

  public static final int video_back = 0x7f080483;

  public static final int video_backward_icon = 0x7f080484;

  public static final int video_brightness_6_white_36dp = 0x7f080485;

  public static final int video_click_error_selector = 0x7f080486;

  public static final int video_click_pause_selector = 0x7f080487;

  public static final int video_click_play_selector = 0x7f080488;

  public static final int video_controler_bottom_bg = 0x7f080489;

  public static final int video_controler_top_bg = 0x7f08048a;

  public static final int video_dialog_progress = 0x7f08048b;

  public static final int video_dialog_progress_bg = 0x7f08048c;

  public static final int video_enlarge = 0x7f08048d;

  public static final int video_error_normal = 0x7f08048e;

  public static final int video_error_pressed = 0x7f08048f;

  public static final int video_forward_icon = 0x7f080490;

  public static final int video_jump_btn_bg = 0x7f080491;

  public static final int video_loading = 0x7f080492;

  public static final int video_loading_bg = 0x7f080493;

  public static final int video_pause_normal = 0x7f080494;

  public static final int video_pause_pressed = 0x7f080495;

  public static final int video_play_icon = 0x7f080496;

  public static final int video_play_normal = 0x7f080497;

  public static final int video_play_pressed = 0x7f080498;

  public static final int video_progress = 0x7f080499;

  public static final int video_seek_progress = 0x7f08049a;

  public static final int video_seek_thumb = 0x7f08049b;

  public static final int video_seek_thumb_normal = 0x7f08049c;

  public static final int video_seek_thumb_pressed = 0x7f08049d;

  public static final int video_shape = 0x7f08049e;

  public static final int video_shrink = 0x7f08049f;

  public static final int video_small_close = 0x7f0804a0;

  public static final int video_thumb_icon = 0x7f0804a1;

  public static final int video_title_bg = 0x7f0804a2;

  public static final int video_volume_icon = 0x7f0804a3;

  public static final int video_volume_progress_bg = 0x7f0804a4;

  public static final int videos_icon = 0x7f0804a5;

  public static final int weibosdk_common_shadow_top = 0x7f0804a6;

  public static final int weibosdk_empty_failed = 0x7f0804a7;

  public static final int welcome = 0x7f0804a8;

  public static final int welcome_bg = 0x7f0804a9;

  /**
   * Highest literal in the class, 0x7f0804aa.
   */
  public static final int with_arrow_down = 0x7f0804aa;

  /**
   * Last entry by name, taken from the common class. It shares its value with the common field of
   * the same name, and is distinct from delet_icon_select, which is also a reference.
   */
  public static final int with_delet_icon_select = com.evtatra.audioedit.common.R.drawable.with_delet_icon_select;

  /**
   * Private constructor: with the class final, no instance can be made, so the fields are reached
   * only as R$drawable.name.
   */
  private R$drawable() {}
}
