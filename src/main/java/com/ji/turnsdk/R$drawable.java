/*
 * Maps drawable resource names to the integer IDs that Android resource lookups take. Every value
 * shares the high half 0x7f07, and the low half rises strictly in declaration order, with gaps
 * where numbers are skipped. Most fields are compile-time constants. A set of fields is declared
 * blank and filled by the static block when the class is initialized, so those IDs are read at run
 * time instead of being copied into callers. The class holds no instance state and cannot be
 * instantiated.
 */
package com.ji.turnsdk;

/**
 * Declared final and given only a private constructor, so it serves only as a namespace of static
 * IDs: nothing can subclass or instantiate it, and every field is reached through the class name.
 */
public final class R$drawable {
  /**
   * In the standard Android resource ID layout, the top byte 0x7f marks the application package
   * and the next byte 0x07 is the resource type, which every entry in this class shares. The low
   * 16 bits are the entry index, here 0x000a, the lowest in the table.
   */
  public static final int ab_close = 0x7f07000a;

  /**
   * From here through abc_vector_test the IDs run without a gap, from 0x7f07000b up to 0x7f070060,
   * each one above the previous. No two names may share a value, since both would resolve to the
   * same drawable.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000b;

  public static final int abc_action_bar_item_background_material = 0x7f07000c;

  public static final int abc_btn_borderless_material = 0x7f07000d;

  public static final int abc_btn_check_material = 0x7f07000e;

  public static final int abc_btn_check_material_anim = 0x7f07000f;

  /**
   * Numeric suffixes in names are not offsets: _000 and _015 hold the consecutive IDs 0x7f070010
   * and 0x7f070011, so a suffix difference of 15 maps to an ID difference of 1.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070010;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070011;

  public static final int abc_btn_colored_material = 0x7f070012;

  public static final int abc_btn_default_mtrl_shape = 0x7f070013;

  public static final int abc_btn_radio_material = 0x7f070014;

  public static final int abc_btn_radio_material_anim = 0x7f070015;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070016;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070017;

  /**
   * Same pattern as the check frames: suffixes 00001 and 00012 sit at the consecutive IDs
   * 0x7f070018 and 0x7f070019, so a frame cannot be found by adding its suffix to a base ID.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070018;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070019;

  public static final int abc_cab_background_internal_bg = 0x7f07001a;

  public static final int abc_cab_background_top_material = 0x7f07001b;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001c;

  public static final int abc_control_background_material = 0x7f07001d;

  public static final int abc_dialog_material_background = 0x7f07001e;

  public static final int abc_edit_text_material = 0x7f07001f;

  public static final int abc_ic_ab_back_material = 0x7f070020;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070021;

  public static final int abc_ic_clear_material = 0x7f070022;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_go_search_api_material = 0x7f070024;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070025;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_menu_overflow_material = 0x7f070027;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070028;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070029;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07002a;

  public static final int abc_ic_search_api_material = 0x7f07002b;

  public static final int abc_ic_star_black_16dp = 0x7f07002c;

  public static final int abc_ic_star_black_36dp = 0x7f07002d;

  public static final int abc_ic_star_black_48dp = 0x7f07002e;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002f;

  public static final int abc_ic_star_half_black_36dp = 0x7f070030;

  public static final int abc_ic_star_half_black_48dp = 0x7f070031;

  public static final int abc_ic_voice_search_api_material = 0x7f070032;

  public static final int abc_item_background_holo_dark = 0x7f070033;

  public static final int abc_item_background_holo_light = 0x7f070034;

  public static final int abc_list_divider_material = 0x7f070035;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070036;

  public static final int abc_list_focused_holo = 0x7f070037;

  public static final int abc_list_longpressed_holo = 0x7f070038;

  public static final int abc_list_pressed_holo_dark = 0x7f070039;

  public static final int abc_list_pressed_holo_light = 0x7f07003a;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f07003b;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f07003c;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f07003d;

  public static final int abc_list_selector_disabled_holo_light = 0x7f07003e;

  public static final int abc_list_selector_holo_dark = 0x7f07003f;

  public static final int abc_list_selector_holo_light = 0x7f070040;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070041;

  public static final int abc_popup_background_mtrl_mult = 0x7f070042;

  public static final int abc_ratingbar_indicator_material = 0x7f070043;

  public static final int abc_ratingbar_material = 0x7f070044;

  public static final int abc_ratingbar_small_material = 0x7f070045;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070046;

  /**
   * The _000 and _005 scrubber entries again take neighbouring IDs, 0x7f070047 and 0x7f070048,
   * despite the suffix gap of 5.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070047;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070048;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070049;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07004a;

  public static final int abc_seekbar_thumb_material = 0x7f07004b;

  public static final int abc_seekbar_tick_mark_material = 0x7f07004c;

  public static final int abc_seekbar_track_material = 0x7f07004d;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f07004e;

  public static final int abc_spinner_textfield_background_material = 0x7f07004f;

  public static final int abc_switch_thumb_material = 0x7f070050;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070051;

  public static final int abc_tab_indicator_material = 0x7f070052;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070053;

  public static final int abc_text_cursor_material = 0x7f070054;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070055;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070056;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070057;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070058;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070059;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f07005a;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07005b;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f07005c;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005d;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005e;

  public static final int abc_textfield_search_material = 0x7f07005f;

  public static final int abc_vector_test = 0x7f070060;

  /**
   * The sequence jumps here: abc_vector_test ends at 0x7f070060 and this entry is 0x7f070065, so
   * no name in this class holds 0x61 through 0x64. IDs must be looked up by name, not by counting
   * from a neighbour.
   */
  public static final int ad_default_ad = 0x7f070065;

  /**
   * Another jump, from 0x7f070065 to 0x7f07006c. It is followed by ad_white_close at 0x6d and
   * adc_banner_bg at 0x6f, skipping 0x6e.
   */
  public static final int ad_white_banner_bg = 0x7f07006c;

  public static final int ad_white_close = 0x7f07006d;

  public static final int adc_banner_bg = 0x7f07006f;

  /**
   * The btn_checkbox entries resume at 0x7f07007f and run to 0x82, and the radio entries then
   * restart at 0x86, leaving 0x83 through 0x85 without a name here.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07007f;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070080;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070081;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070082;

  public static final int btn_radio_off_mtrl = 0x7f070086;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070087;

  public static final int btn_radio_on_mtrl = 0x7f070088;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070089;

  /**
   * The seven achieve entries run from 0x7f0700f3 to 0x7f0700f9 and the seven achieve_hui entries
   * follow at 0x7f0700fa to 0x7f070100, so entries with the same index differ by 7; for index 2
   * that is 0xf5 against 0xfc.
   */
  public static final int ji_achieve_0 = 0x7f0700f3;

  public static final int ji_achieve_1 = 0x7f0700f4;

  public static final int ji_achieve_2 = 0x7f0700f5;

  public static final int ji_achieve_3 = 0x7f0700f6;

  public static final int ji_achieve_4 = 0x7f0700f7;

  public static final int ji_achieve_5 = 0x7f0700f8;

  public static final int ji_achieve_6 = 0x7f0700f9;

  public static final int ji_achieve_hui_0 = 0x7f0700fa;

  public static final int ji_achieve_hui_1 = 0x7f0700fb;

  public static final int ji_achieve_hui_2 = 0x7f0700fc;

  public static final int ji_achieve_hui_3 = 0x7f0700fd;

  public static final int ji_achieve_hui_4 = 0x7f0700fe;

  public static final int ji_achieve_hui_5 = 0x7f0700ff;

  public static final int ji_achieve_hui_6 = 0x7f070100;

  /**
   * The ji_ group begins here at 0x7f070101 and continues without a gap through ji_bg_fun_card at
   * 0x118.
   */
  public static final int ji_adc_button_bg = 0x7f070101;

  public static final int ji_anim_coin_tip = 0x7f070102;

  public static final int ji_anim_game_reward = 0x7f070103;

  public static final int ji_anim_red_pkg = 0x7f070104;

  public static final int ji_bg_ad_btn_pkg_native = 0x7f070105;

  public static final int ji_bg_btn_copy = 0x7f070106;

  public static final int ji_bg_btn_dialog_ad = 0x7f070107;

  public static final int ji_bg_cash_botton = 0x7f070108;

  public static final int ji_bg_cash_botton_disable = 0x7f070109;

  public static final int ji_bg_cash_check_account = 0x7f07010a;

  public static final int ji_bg_cash_check_account_input = 0x7f07010b;

  public static final int ji_bg_cash_check_account_submit = 0x7f07010c;

  public static final int ji_bg_cash_out_new_user = 0x7f07010d;

  public static final int ji_bg_cash_out_tip = 0x7f07010e;

  public static final int ji_bg_cash_tip = 0x7f07010f;

  public static final int ji_bg_cash_type_nosel = 0x7f070110;

  public static final int ji_bg_cash_type_sel = 0x7f070111;

  public static final int ji_bg_dialog_normal = 0x7f070112;

  public static final int ji_bg_dialog_obtain = 0x7f070113;

  public static final int ji_bg_dialog_out = 0x7f070114;

  public static final int ji_bg_drag_coin_tip = 0x7f070115;

  public static final int ji_bg_f5f5f9_radiu8 = 0x7f070116;

  public static final int ji_bg_ff8a00_radiu23 = 0x7f070117;

  public static final int ji_bg_fun_card = 0x7f070118;

  /**
   * Gap: ji_bg_fun_card is 0x7f070118 and this entry is 0x7f07011c. The next entry,
   * ji_bg_loding_pay, skips again to 0x11f, after which the IDs run unbroken to 0x133.
   */
  public static final int ji_bg_gifbox_ad_btn = 0x7f07011c;

  public static final int ji_bg_loding_pay = 0x7f07011f;

  public static final int ji_bg_paopao = 0x7f070120;

  public static final int ji_bg_payload_btn = 0x7f070121;

  public static final int ji_bg_pkg_native_ad = 0x7f070122;

  public static final int ji_bg_reward_double = 0x7f070123;

  public static final int ji_bg_reward_double_refuse = 0x7f070124;

  public static final int ji_bg_reward_three = 0x7f070125;

  public static final int ji_bg_turnlist_ad = 0x7f070126;

  public static final int ji_bg_turnlist_ad_btn = 0x7f070127;

  public static final int ji_bg_weixin = 0x7f070128;

  public static final int ji_bg_weixin_cash = 0x7f070129;

  public static final int ji_bg_weixin_lauch = 0x7f07012a;

  public static final int ji_bg_white_radiu8 = 0x7f07012b;

  public static final int ji_btn_achieve_coin = 0x7f07012c;

  public static final int ji_btn_cash_out = 0x7f07012d;

  public static final int ji_btn_redpacket_open = 0x7f07012e;

  public static final int ji_btn_reduce = 0x7f07012f;

  public static final int ji_btn_task_standby = 0x7f070130;

  public static final int ji_btn_task_state = 0x7f070131;

  public static final int ji_claim_bg = 0x7f070132;

  public static final int ji_corners_danmu = 0x7f070133;

  /**
   * The ten hongbao_open frames occupy 0x7f070135 to 0x7f07013e in order, so in this run the
   * suffix does equal the distance from frame 00000; for example, 00004 is 0x135 + 4 = 0x139.
   * Other frame runs in this class do not all keep that property.
   */
  public static final int ji_hongbao_open_00000 = 0x7f070135;

  public static final int ji_hongbao_open_00001 = 0x7f070136;

  public static final int ji_hongbao_open_00002 = 0x7f070137;

  public static final int ji_hongbao_open_00003 = 0x7f070138;

  public static final int ji_hongbao_open_00004 = 0x7f070139;

  public static final int ji_hongbao_open_00005 = 0x7f07013a;

  public static final int ji_hongbao_open_00006 = 0x7f07013b;

  public static final int ji_hongbao_open_00007 = 0x7f07013c;

  public static final int ji_hongbao_open_00008 = 0x7f07013d;

  public static final int ji_hongbao_open_00009 = 0x7f07013e;

  public static final int ji_ico_back = 0x7f07013f;

  public static final int ji_ico_bg_cash_tip = 0x7f070140;

  public static final int ji_ico_box = 0x7f070141;

  public static final int ji_ico_cash_close = 0x7f070142;

  public static final int ji_ico_coin_done = 0x7f070143;

  public static final int ji_ico_coin_double = 0x7f070144;

  public static final int ji_ico_coin_lucky = 0x7f070145;

  public static final int ji_ico_coin_normal = 0x7f070146;

  public static final int ji_ico_jilu = 0x7f070147;

  /**
   * The five progress box entries take the consecutive IDs 0x7f070148 through 0x7f07014c, box n at
   * 0x147 + n.
   */
  public static final int ji_ico_progress_box1_high = 0x7f070148;

  public static final int ji_ico_progress_box2_high = 0x7f070149;

  public static final int ji_ico_progress_box3_high = 0x7f07014a;

  public static final int ji_ico_progress_box4_high = 0x7f07014b;

  public static final int ji_ico_progress_box5_high = 0x7f07014c;

  public static final int ji_ico_weixin_bg = 0x7f07014d;

  public static final int ji_icon_auth_reward = 0x7f07014e;

  public static final int ji_icon_cash_checkacc_top = 0x7f07014f;

  public static final int ji_icon_cash_success = 0x7f070150;

  public static final int ji_icon_close = 0x7f070151;

  public static final int ji_icon_close2 = 0x7f070152;

  public static final int ji_icon_coin = 0x7f070153;

  public static final int ji_icon_default = 0x7f070154;

  public static final int ji_icon_history_p = 0x7f070155;

  public static final int ji_icon_history_w = 0x7f070156;

  public static final int ji_icon_history_z = 0x7f070157;

  public static final int ji_icon_laba = 0x7f070158;

  /**
   * After ji_icon_laba at 0x7f070158 the IDs skip 0x159 and 0x15a and resume at 0x15b.
   */
  public static final int ji_icon_popup_close = 0x7f07015b;

  public static final int ji_icon_redpacket_close = 0x7f07015c;

  public static final int ji_icon_reduce = 0x7f07015d;

  public static final int ji_icon_shiwan_popup_step = 0x7f07015e;

  public static final int ji_icon_small_coin = 0x7f07015f;

  public static final int ji_icon_tixian_selected = 0x7f070160;

  public static final int ji_icon_tixian_xinyonghu = 0x7f070161;

  public static final int ji_icon_top_coin = 0x7f070162;

  public static final int ji_icon_weixin = 0x7f070163;

  public static final int ji_img_ad_icon = 0x7f070164;

  public static final int ji_img_double_btn_blue = 0x7f070165;

  public static final int ji_img_head = 0x7f070166;

  public static final int ji_img_hongbao_bg = 0x7f070167;

  public static final int ji_img_jinbijiangli_title = 0x7f070168;

  public static final int ji_img_light = 0x7f070169;

  public static final int ji_img_meiriqiandao_popup = 0x7f07016a;

  public static final int ji_img_native_pkg_bg_bottom = 0x7f07016b;

  public static final int ji_img_native_pkg_bg_top = 0x7f07016c;

  public static final int ji_img_paypal = 0x7f07016d;

  public static final int ji_img_paypal2 = 0x7f07016e;

  public static final int ji_img_popup_jinbijangli_arrow = 0x7f07016f;

  public static final int ji_img_popup_jinbijiangli_jinbi_little = 0x7f070170;

  public static final int ji_img_popup_jinbijiangli_jinbi_more = 0x7f070171;

  public static final int ji_img_shiwan_popup_btn = 0x7f070172;

  public static final int ji_img_shiwan_popup_hand = 0x7f070173;

  public static final int ji_img_tixian_popup_success = 0x7f070174;

  public static final int ji_img_tixian_popup_touxiang = 0x7f070175;

  public static final int ji_img_vip_light = 0x7f070176;

  public static final int ji_native_ad_bg = 0x7f070177;

  public static final int ji_online_install_bg_done = 0x7f070178;

  public static final int ji_online_install_bg_ongoing = 0x7f070179;

  public static final int ji_online_install_bg_progess = 0x7f07017a;

  public static final int ji_online_install_bg_progess_bg = 0x7f07017b;

  public static final int ji_online_install_bg_start = 0x7f07017c;

  public static final int ji_paid_you_bg = 0x7f07017d;

  public static final int ji_pay_close = 0x7f07017e;

  /**
   * The ji_redbag_game frames span 0x7f07017f to 0x7f07019a with no gap in the IDs, although the
   * names skip one suffix.
   */
  public static final int ji_redbag_game_00000 = 0x7f07017f;

  public static final int ji_redbag_game_00001 = 0x7f070180;

  public static final int ji_redbag_game_00002 = 0x7f070181;

  public static final int ji_redbag_game_00003 = 0x7f070182;

  public static final int ji_redbag_game_00004 = 0x7f070183;

  public static final int ji_redbag_game_00005 = 0x7f070184;

  public static final int ji_redbag_game_00006 = 0x7f070185;

  public static final int ji_redbag_game_00007 = 0x7f070186;

  public static final int ji_redbag_game_00008 = 0x7f070187;

  /**
   * Suffix 00010 follows 00008 directly at 0x7f070188, one above 0x187, so its ID offset from
   * frame 00000 is 9, not 10. Adding the suffix 10 to 0x17f gives 0x189, which belongs to frame
   * 00011.
   */
  public static final int ji_redbag_game_00010 = 0x7f070188;

  public static final int ji_redbag_game_00011 = 0x7f070189;

  public static final int ji_redbag_game_00012 = 0x7f07018a;

  public static final int ji_redbag_game_00013 = 0x7f07018b;

  public static final int ji_redbag_game_00014 = 0x7f07018c;

  public static final int ji_redbag_game_00015 = 0x7f07018d;

  public static final int ji_redbag_game_00016 = 0x7f07018e;

  public static final int ji_redbag_game_00017 = 0x7f07018f;

  public static final int ji_redbag_game_00018 = 0x7f070190;

  public static final int ji_redbag_game_00019 = 0x7f070191;

  public static final int ji_redbag_game_00020 = 0x7f070192;

  public static final int ji_redbag_game_00021 = 0x7f070193;

  public static final int ji_redbag_game_00022 = 0x7f070194;

  public static final int ji_redbag_game_00023 = 0x7f070195;

  public static final int ji_redbag_game_00024 = 0x7f070196;

  public static final int ji_redbag_game_00025 = 0x7f070197;

  public static final int ji_redbag_game_00026 = 0x7f070198;

  public static final int ji_redbag_game_00027 = 0x7f070199;

  public static final int ji_redbag_game_00028 = 0x7f07019a;

  /**
   * The redbag_open run starts at suffix 00001 with ID 0x7f07019c, after 0x19b, which follows the
   * last redbag_game frame and has no name here.
   */
  public static final int ji_redbag_open_00001 = 0x7f07019c;

  public static final int ji_redbag_open_00002 = 0x7f07019d;

  public static final int ji_redbag_open_00003 = 0x7f07019e;

  public static final int ji_redbag_open_00004 = 0x7f07019f;

  public static final int ji_redbag_open_00005 = 0x7f0701a0;

  public static final int ji_redbag_open_00006 = 0x7f0701a1;

  public static final int ji_redbag_open_00007 = 0x7f0701a2;

  public static final int ji_redbag_open_00008 = 0x7f0701a3;

  /**
   * Unlike the redbag_game run, the ID skips here as well as the name: 00008 is 0x7f0701a3 and
   * 00010 is 0x7f0701a5, so 0x1a4 has no name in this class.
   */
  public static final int ji_redbag_open_00010 = 0x7f0701a5;

  public static final int ji_redbag_open_00011 = 0x7f0701a6;

  public static final int ji_redbag_open_00012 = 0x7f0701a7;

  public static final int ji_redbag_open_00013 = 0x7f0701a8;

  public static final int ji_redbag_open_00014 = 0x7f0701a9;

  public static final int ji_redbag_open_00015 = 0x7f0701aa;

  public static final int ji_redbag_open_00016 = 0x7f0701ab;

  public static final int ji_redbag_open_00017 = 0x7f0701ac;

  public static final int ji_redbag_open_00018 = 0x7f0701ad;

  public static final int ji_redbag_open_00019 = 0x7f0701ae;

  public static final int ji_redbag_open_00020 = 0x7f0701af;

  public static final int ji_redbag_open_00021 = 0x7f0701b0;

  public static final int ji_redbag_open_00022 = 0x7f0701b1;

  public static final int ji_redbag_open_00023 = 0x7f0701b2;

  public static final int ji_redbag_open_00024 = 0x7f0701b3;

  public static final int ji_redbag_open_00025 = 0x7f0701b4;

  public static final int ji_redbag_open_00026 = 0x7f0701b5;

  public static final int ji_redbag_open_00027 = 0x7f0701b6;

  /**
   * A large jump follows the last redbag_open frame, from 0x7f0701b6 to 0x7f0701eb, so none of the
   * IDs 0x1b7 through 0x1ea appears in this table.
   */
  public static final int ji_sel_cash_type = 0x7f0701eb;

  public static final int ji_turn_anim_turntable = 0x7f0701ec;

  public static final int ji_turn_banner_luck_guide_scratch = 0x7f0701ed;

  public static final int ji_turn_bg_btn_luck_guide_left = 0x7f0701ee;

  public static final int ji_turn_bg_btn_luck_guide_right = 0x7f0701ef;

  public static final int ji_turn_bg_dialog_everyday = 0x7f0701f0;

  public static final int ji_turn_bg_dialog_extra = 0x7f0701f1;

  public static final int ji_turn_bg_dialog_sign = 0x7f0701f2;

  public static final int ji_turn_bg_everyday_btn = 0x7f0701f3;

  public static final int ji_turn_bg_everyday_progress_tip = 0x7f0701f4;

  public static final int ji_turn_bg_extra_box = 0x7f0701f5;

  public static final int ji_turn_bg_main_lottery = 0x7f0701f6;

  /**
   * Blank final whose value, 0x7f0701f7, is set in the static block. Together with the next two
   * fields at 0x1f8 and 0x1f9, it falls between ji_turn_bg_main_lottery at 0x1f6 and
   * ji_turn_ico_back_white at 0x1fa. Because it is not a constant variable, it cannot serve as a
   * switch case label, and every use reads the field instead of embedding the number.
   */
  public static final int ji_turn_bg_turntable_banner;

  public static final int ji_turn_bg_turntable_hw;

  public static final int ji_turn_bg_turntable_ip;

  public static final int ji_turn_ico_back_white = 0x7f0701fa;

  /**
   * The eight box icons are blank finals assigned 0x7f0701fb through 0x7f070202 in the static
   * block, alternating close then open. Box n close is therefore 0x1f9 + 2n and open is 0x1fa +
   * 2n; box 3 close is 0x1ff and open is 0x200.
   */
  public static final int ji_turn_icon_box1_close;

  public static final int ji_turn_icon_box1_open;

  public static final int ji_turn_icon_box2_close;

  public static final int ji_turn_icon_box2_open;

  public static final int ji_turn_icon_box3_close;

  public static final int ji_turn_icon_box3_open;

  public static final int ji_turn_icon_box4_close;

  public static final int ji_turn_icon_box4_open;

  /**
   * Also blank, assigned 0x7f070203, with the next field at 0x204. These two fill the last slots
   * before ji_turn_icon_daily_turntable at 0x205.
   */
  public static final int ji_turn_icon_chip_hw;

  public static final int ji_turn_icon_chip_iphone;

  public static final int ji_turn_icon_daily_turntable = 0x7f070205;

  public static final int ji_turn_icon_everyday_coin = 0x7f070206;

  public static final int ji_turn_icon_luck_guide_tip = 0x7f070207;

  public static final int ji_turn_icon_white_close = 0x7f070208;

  public static final int ji_turn_img_btn_extra_box = 0x7f070209;

  public static final int ji_turn_img_btn_extra_submit = 0x7f07020a;

  public static final int ji_turn_img_extra_box_bg = 0x7f07020b;

  /**
   * Start of five blank finals set in the static block to 0x7f07020c through 0x7f070210. They sit
   * between ji_turn_img_extra_box_bg at 0x20b and ji_turn_img_turntable_1 at 0x211.
   */
  public static final int ji_turn_img_light_phone;

  public static final int ji_turn_img_turmtable_coin;

  public static final int ji_turn_img_turmtable_gift;

  public static final int ji_turn_img_turmtable_huawei;

  public static final int ji_turn_img_turmtable_iphone;

  public static final int ji_turn_img_turntable_1 = 0x7f070211;

  public static final int ji_turn_img_turntable_2 = 0x7f070212;

  public static final int ji_turn_img_turntable_bg = 0x7f070213;

  /**
   * Blank final set to 0x7f070214, the single slot between ji_turn_img_turntable_bg at 0x213 and
   * the projection entry at 0x215.
   */
  public static final int ji_turn_img_turntable_erwai;

  public static final int ji_turn_img_turntable_projection = 0x7f070215;

  public static final int ji_turn_img_turntable_suipian_1 = 0x7f070216;

  public static final int ji_turn_img_turntable_suipian_2 = 0x7f070217;

  public static final int ji_turn_img_turntable_title_arrow = 0x7f070218;

  public static final int ji_turn_luck_pan_arrow = 0x7f070219;

  /**
   * Blank final set to 0x7f07021a, between ji_turn_luck_pan_arrow at 0x219 and
   * ji_turn_sel_turntable_auto at 0x21b.
   */
  public static final int ji_turn_luck_pan_split;

  public static final int ji_turn_sel_turntable_auto = 0x7f07021b;

  public static final int ji_turn_turntable_auto_close = 0x7f07021c;

  public static final int ji_turn_turntable_auto_open = 0x7f07021d;

  public static final int ji_turn_turntable_double_extract_btn = 0x7f07021e;

  public static final int ji_turn_turntable_exchange_btn = 0x7f07021f;

  public static final int ji_turn_turntable_gift_bottom_bg = 0x7f070220;

  public static final int ji_turn_turntable_gift_top_bg = 0x7f070221;

  /**
   * The sixteen lihe frames take 0x7f070222 through 0x7f070231 with no gaps, so suffix n sits at
   * 0x222 + n; frame 00012 is 0x22e.
   */
  public static final int ji_turn_turntable_lihe_00000 = 0x7f070222;

  public static final int ji_turn_turntable_lihe_00001 = 0x7f070223;

  public static final int ji_turn_turntable_lihe_00002 = 0x7f070224;

  public static final int ji_turn_turntable_lihe_00003 = 0x7f070225;

  public static final int ji_turn_turntable_lihe_00004 = 0x7f070226;

  public static final int ji_turn_turntable_lihe_00005 = 0x7f070227;

  public static final int ji_turn_turntable_lihe_00006 = 0x7f070228;

  public static final int ji_turn_turntable_lihe_00007 = 0x7f070229;

  public static final int ji_turn_turntable_lihe_00008 = 0x7f07022a;

  public static final int ji_turn_turntable_lihe_00009 = 0x7f07022b;

  public static final int ji_turn_turntable_lihe_00010 = 0x7f07022c;

  public static final int ji_turn_turntable_lihe_00011 = 0x7f07022d;

  public static final int ji_turn_turntable_lihe_00012 = 0x7f07022e;

  public static final int ji_turn_turntable_lihe_00013 = 0x7f07022f;

  public static final int ji_turn_turntable_lihe_00014 = 0x7f070230;

  public static final int ji_turn_turntable_lihe_00015 = 0x7f070231;

  public static final int ji_turn_turntable_top_bg = 0x7f070232;

  public static final int ji_web_icon_close = 0x7f070233;

  public static final int logo = 0x7f070234;

  /**
   * After logo at 0x7f070234 the IDs jump to 0x7f070282 for the notification entries, which then
   * run consecutively to 0x28d.
   */
  public static final int notification_action_background = 0x7f070282;

  public static final int notification_bg = 0x7f070283;

  public static final int notification_bg_low = 0x7f070284;

  public static final int notification_bg_low_normal = 0x7f070285;

  public static final int notification_bg_low_pressed = 0x7f070286;

  public static final int notification_bg_normal = 0x7f070287;

  public static final int notification_bg_normal_pressed = 0x7f070288;

  public static final int notification_icon_background = 0x7f070289;

  public static final int notification_template_icon_bg = 0x7f07028a;

  public static final int notification_template_icon_low_bg = 0x7f07028b;

  public static final int notification_tile_bg = 0x7f07028c;

  public static final int notify_panel_notification_icon_bg = 0x7f07028d;

  /**
   * Gap from 0x7f07028d to 0x295. The loading pair takes 0x295 and 0x296, and the tooltip pair
   * follows at 0x29a and 0x29b, the highest ID in the table.
   */
  public static final int sample_footer_loading = 0x7f070295;

  public static final int sample_footer_loading_progress = 0x7f070296;

  public static final int tooltip_frame_dark = 0x7f07029a;

  public static final int tooltip_frame_light = 0x7f07029b;

  // Assigned at class initialization, so these are not compile-time constants
  static {
    // Java requires each blank static final to be assigned exactly once in the static initializer,
    // so dropping one of these lines or assigning a field twice fails to compile. The twenty
    // assignments match the twenty fields declared above without a value. The block runs once,
    // when the class is first initialized, and any read of these fields from another class
    // triggers that initialization first, so such readers see the assigned ID rather than the
    // default 0.
    ji_turn_bg_turntable_banner = 0x7f0701f7;
    ji_turn_bg_turntable_hw = 0x7f0701f8;
    ji_turn_bg_turntable_ip = 0x7f0701f9;
    ji_turn_icon_box1_close = 0x7f0701fb;
    ji_turn_icon_box1_open = 0x7f0701fc;
    ji_turn_icon_box2_close = 0x7f0701fd;
    ji_turn_icon_box2_open = 0x7f0701fe;
    ji_turn_icon_box3_close = 0x7f0701ff;
    ji_turn_icon_box3_open = 0x7f070200;
    ji_turn_icon_box4_close = 0x7f070201;
    ji_turn_icon_box4_open = 0x7f070202;
    ji_turn_icon_chip_hw = 0x7f070203;
    ji_turn_icon_chip_iphone = 0x7f070204;
    ji_turn_img_light_phone = 0x7f07020c;
    ji_turn_img_turmtable_coin = 0x7f07020d;
    ji_turn_img_turmtable_gift = 0x7f07020e;
    ji_turn_img_turmtable_huawei = 0x7f07020f;
    ji_turn_img_turmtable_iphone = 0x7f070210;
    ji_turn_img_turntable_erwai = 0x7f070214;
    ji_turn_luck_pan_split = 0x7f07021a;
  }

  /**
   * Private and empty, so no code outside the class can create an instance; all access goes
   * through the static fields.
   */
  private R$drawable() {
  }
}
