package com.ji.onesdk;

/**
 * Resource ids of this SDK's resources in the app, by type.
 */
public final class R {

    private R() {
    }

    /**
     * Each value is an Android resource ID laid out as 0xPPTTEEEE: the package byte, then the type
     * byte, then a 16-bit entry index. Every field here has package 0x7f and type 0x07, so only the
     * low 16 bits tell them apart. For example, ab_close 0x7f07000a is package 0x7f, type 0x07, entry
     * 0x000a = 10. Entry indexes rise in the same order as the field names but skip values in places,
     * so an ID must never be computed by adding an offset to a neighbour unless that run is shown to
     * be contiguous.
     */
    public static final class drawable {
        // No public constructor is needed.
        private drawable() {
        }

        /**
         * Each field is a compile-time constant static final int, so Java copies its value into every
         * class that reads it. If a value here changes, classes compiled against the old value keep
         * the old number until they are rebuilt too. Because the values are constants, they can also
         * serve as switch case labels, and no two fields in this class share a value, so those labels
         * never collide.
         */
        public static final int ab_close = 0x7f07000a;
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000b;
        public static final int abc_action_bar_item_background_material = 0x7f07000c;
        public static final int abc_btn_borderless_material = 0x7f07000d;
        public static final int abc_btn_check_material = 0x7f07000e;
        public static final int abc_btn_check_material_anim = 0x7f07000f;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070010;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070011;
        public static final int abc_btn_colored_material = 0x7f070012;
        public static final int abc_btn_default_mtrl_shape = 0x7f070013;
        public static final int abc_btn_radio_material = 0x7f070014;
        public static final int abc_btn_radio_material_anim = 0x7f070015;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070016;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070017;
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
         * The entry index jumps from 0x0060 (abc_vector_test) to 0x0065 here, then again to 0x006c and
         * 0x006f. These ad drawables cannot be reached from each other by a fixed step.
         */
        public static final int ad_default_ad = 0x7f070065;
        public static final int ad_white_banner_bg = 0x7f07006c;
        public static final int ad_white_close = 0x7f07006d;
        public static final int adc_banner_bg = 0x7f07006f;
        public static final int btn_checkbox_checked_mtrl = 0x7f07007f;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070080;
        public static final int btn_checkbox_unchecked_mtrl = 0x7f070081;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070082;
        public static final int btn_radio_off_mtrl = 0x7f070086;
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070087;
        public static final int btn_radio_on_mtrl = 0x7f070088;
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070089;
        /**
         * ji_achieve_n is 0x7f0700f3 + n for n from 0 to 6. The matching ji_achieve_hui_n is
         * 0x7f0700fa + n, which is always ji_achieve_n + 7. For example, ji_achieve_2 is 0x7f0700f5
         * and ji_achieve_hui_2 is 0x7f0700fc. The + 7 link only holds while both runs keep seven
         * members each.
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
         * The ji_hongbao_open frames 00000 to 00009 are contiguous, so frame n is 0x7f070135 + n for n
         * from 0 to 9 (9 gives 0x7f07013e). Any n outside 0 to 9 lands on an unrelated drawable, such
         * as ji_ico_back at 0x7f07013f.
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
         * The progress box icons 1 to 5 are contiguous: box n is 0x7f070147 + n. Box 1 is 0x7f070148
         * and box 5 is 0x7f07014c. Numbering starts at 1, so n = 0 gives 0x7f070147, which is
         * ji_ico_jilu.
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
         * Frame 00000 of this animation is 0x7f07017f, one past ji_pay_close (0x7f07017e). Stepping
         * one frame before the first therefore gives a close icon rather than failing.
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
         * The ji_redbag_game frames have no 00009, and 00010 takes the very next value after 00008
         * (0x7f070187 then 0x7f070188). So frame n is 0x7f07017f + n only up to n = 8, and 0x7f07017e
         * + n from 10 to 28 (28 gives 0x7f07019a). Code that steps base + i through the list gets
         * 00010 at i = 9, and at i = 28 it reaches 0x7f07019b, which no field in this class holds.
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
        public static final int ji_redbag_open_00001 = 0x7f07019c;
        public static final int ji_redbag_open_00002 = 0x7f07019d;
        public static final int ji_redbag_open_00003 = 0x7f07019e;
        public static final int ji_redbag_open_00004 = 0x7f07019f;
        public static final int ji_redbag_open_00005 = 0x7f0701a0;
        public static final int ji_redbag_open_00006 = 0x7f0701a1;
        public static final int ji_redbag_open_00007 = 0x7f0701a2;
        public static final int ji_redbag_open_00008 = 0x7f0701a3;
        /**
         * For ji_redbag_open, frame n is always 0x7f07019b + n for every frame present (n = 1 to 8 and
         * 10 to 27). 00001 is 0x7f07019c, 00010 is 0x7f0701a5, and 00027 is 0x7f0701b6. The value
         * 0x7f0701a4 falls where 00009 would be, and no field here holds it. The sequence also starts
         * at 1, not 0, so index 0 must not be passed to this formula.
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
        public static final int ji_scard_banner_luck_guide_turntable = 0x7f0701b7;
        public static final int ji_scard_bg_btn_luck_guide_left = 0x7f0701b8;
        public static final int ji_scard_bg_btn_luck_guide_right = 0x7f0701b9;
        public static final int ji_scard_bg_btn_scratch_rule = 0x7f0701ba;
        public static final int ji_scard_bg_dialog_everyday = 0x7f0701bb;
        public static final int ji_scard_bg_dialog_scratch_rule = 0x7f0701bc;
        public static final int ji_scard_bg_scatchcard_title_banner = 0x7f0701bd;
        public static final int ji_scard_bg_scratch_num1 = 0x7f0701be;
        public static final int ji_scard_bg_scratch_num2 = 0x7f0701bf;
        public static final int ji_scard_bg_scratch_result_item = 0x7f0701c0;
        public static final int ji_scard_bg_scratchcard = 0x7f0701c1;
        public static final int ji_scard_bg_scratchcard_card_hand = 0x7f0701c2;
        public static final int ji_scard_bg_scratchcard_decorate = 0x7f0701c3;
        public static final int ji_scard_ico_back_white = 0x7f0701c4;
        public static final int ji_scard_icon_daily_scratch = 0x7f0701c5;
        public static final int ji_scard_icon_luck_guide_tip = 0x7f0701c6;
        public static final int ji_scard_icon_scatchcard_rule = 0x7f0701c7;
        public static final int ji_scard_icon_scratch_form_redbag = 0x7f0701c8;
        /**
         * The numbered scratchcard results 1 to 5 are 0x7f0701c8 + n, from 0x7f0701c9 to 0x7f0701cd.
         * The entry right after them, 0x7f0701ce, is the separate _reward drawable, so n = 6 is not a
         * sixth result.
         */
        public static final int ji_scard_icon_scratchcard_result_1 = 0x7f0701c9;
        public static final int ji_scard_icon_scratchcard_result_2 = 0x7f0701ca;
        public static final int ji_scard_icon_scratchcard_result_3 = 0x7f0701cb;
        public static final int ji_scard_icon_scratchcard_result_4 = 0x7f0701cc;
        public static final int ji_scard_icon_scratchcard_result_5 = 0x7f0701cd;
        public static final int ji_scard_icon_scratchcard_result_reward = 0x7f0701ce;
        public static final int ji_scard_icon_scratchcard_title_luckybag = 0x7f0701cf;
        public static final int ji_scard_icon_white_close = 0x7f0701d0;
        public static final int ji_scard_img_btn_extra_submit = 0x7f0701d1;
        public static final int ji_scard_img_popup_title_bottom = 0x7f0701d2;
        public static final int ji_scard_img_popup_title_top = 0x7f0701d3;
        public static final int ji_scard_img_scratch_logo = 0x7f0701d4;
        public static final int ji_scard_img_scratch_surplus = 0x7f0701d5;
        public static final int ji_scard_img_scratchcard_form_number = 0x7f0701d6;
        public static final int ji_scard_img_scratchcard_title_limit = 0x7f0701d7;
        public static final int ji_scard_scratch_gift_bottom_bg = 0x7f0701d8;
        public static final int ji_scard_scratch_gift_top_bg = 0x7f0701d9;
        /**
         * The ji_scard_scratch_lihe frames 00000 to 00015 are contiguous: frame n is 0x7f0701da + n,
         * and 15 gives 0x7f0701e9. The next value, 0x7f0701ea, is ji_scard_scratch_top_bg, not a
         * frame.
         */
        public static final int ji_scard_scratch_lihe_00000 = 0x7f0701da;
        public static final int ji_scard_scratch_lihe_00001 = 0x7f0701db;
        public static final int ji_scard_scratch_lihe_00002 = 0x7f0701dc;
        public static final int ji_scard_scratch_lihe_00003 = 0x7f0701dd;
        public static final int ji_scard_scratch_lihe_00004 = 0x7f0701de;
        public static final int ji_scard_scratch_lihe_00005 = 0x7f0701df;
        public static final int ji_scard_scratch_lihe_00006 = 0x7f0701e0;
        public static final int ji_scard_scratch_lihe_00007 = 0x7f0701e1;
        public static final int ji_scard_scratch_lihe_00008 = 0x7f0701e2;
        public static final int ji_scard_scratch_lihe_00009 = 0x7f0701e3;
        public static final int ji_scard_scratch_lihe_00010 = 0x7f0701e4;
        public static final int ji_scard_scratch_lihe_00011 = 0x7f0701e5;
        public static final int ji_scard_scratch_lihe_00012 = 0x7f0701e6;
        public static final int ji_scard_scratch_lihe_00013 = 0x7f0701e7;
        public static final int ji_scard_scratch_lihe_00014 = 0x7f0701e8;
        public static final int ji_scard_scratch_lihe_00015 = 0x7f0701e9;
        public static final int ji_scard_scratch_top_bg = 0x7f0701ea;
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
        public static final int ji_turn_bg_turntable_banner = 0x7f0701f7;
        public static final int ji_turn_bg_turntable_hw = 0x7f0701f8;
        public static final int ji_turn_bg_turntable_ip = 0x7f0701f9;
        public static final int ji_turn_ico_back_white = 0x7f0701fa;
        /**
         * The box icons alternate close and open, so box n close is 0x7f0701f9 + 2n and box n open is
         * that value + 1, for n from 1 to 4. For example, box 3 gives close 0x7f0701ff and open
         * 0x7f070200. The boxes start at 1, so n = 0 would fall on ji_turn_ico_back_white (0x7f0701fa)
         * and ji_turn_icon_box1_close.
         */
        public static final int ji_turn_icon_box1_close = 0x7f0701fb;
        public static final int ji_turn_icon_box1_open = 0x7f0701fc;
        public static final int ji_turn_icon_box2_close = 0x7f0701fd;
        public static final int ji_turn_icon_box2_open = 0x7f0701fe;
        public static final int ji_turn_icon_box3_close = 0x7f0701ff;
        public static final int ji_turn_icon_box3_open = 0x7f070200;
        public static final int ji_turn_icon_box4_close = 0x7f070201;
        public static final int ji_turn_icon_box4_open = 0x7f070202;
        public static final int ji_turn_icon_chip_hw = 0x7f070203;
        public static final int ji_turn_icon_chip_iphone = 0x7f070204;
        public static final int ji_turn_icon_daily_turntable = 0x7f070205;
        public static final int ji_turn_icon_everyday_coin = 0x7f070206;
        public static final int ji_turn_icon_luck_guide_tip = 0x7f070207;
        public static final int ji_turn_icon_white_close = 0x7f070208;
        public static final int ji_turn_img_btn_extra_box = 0x7f070209;
        public static final int ji_turn_img_btn_extra_submit = 0x7f07020a;
        public static final int ji_turn_img_extra_box_bg = 0x7f07020b;
        public static final int ji_turn_img_light_phone = 0x7f07020c;
        public static final int ji_turn_img_turmtable_coin = 0x7f07020d;
        public static final int ji_turn_img_turmtable_gift = 0x7f07020e;
        public static final int ji_turn_img_turmtable_huawei = 0x7f07020f;
        public static final int ji_turn_img_turmtable_iphone = 0x7f070210;
        public static final int ji_turn_img_turntable_1 = 0x7f070211;
        public static final int ji_turn_img_turntable_2 = 0x7f070212;
        public static final int ji_turn_img_turntable_bg = 0x7f070213;
        public static final int ji_turn_img_turntable_erwai = 0x7f070214;
        public static final int ji_turn_img_turntable_projection = 0x7f070215;
        public static final int ji_turn_img_turntable_suipian_1 = 0x7f070216;
        public static final int ji_turn_img_turntable_suipian_2 = 0x7f070217;
        public static final int ji_turn_img_turntable_title_arrow = 0x7f070218;
        public static final int ji_turn_luck_pan_arrow = 0x7f070219;
        public static final int ji_turn_luck_pan_split = 0x7f07021a;
        public static final int ji_turn_sel_turntable_auto = 0x7f07021b;
        public static final int ji_turn_turntable_auto_close = 0x7f07021c;
        public static final int ji_turn_turntable_auto_open = 0x7f07021d;
        public static final int ji_turn_turntable_double_extract_btn = 0x7f07021e;
        public static final int ji_turn_turntable_exchange_btn = 0x7f07021f;
        public static final int ji_turn_turntable_gift_bottom_bg = 0x7f070220;
        public static final int ji_turn_turntable_gift_top_bg = 0x7f070221;
        /**
         * The ji_turn_turntable_lihe frames 00000 to 00015 are contiguous: frame n is 0x7f070222 + n,
         * and 15 gives 0x7f070231. One step further, 0x7f070232, is ji_turn_turntable_top_bg.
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
        /**
         * After logo (0x7f070234), the next field here is 0x7f070282. Code must refer to the
         * notification drawables by field name and never by their distance from logo.
         */
        public static final int logo = 0x7f070234;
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
        public static final int sample_footer_loading = 0x7f070295;
        public static final int sample_footer_loading_progress = 0x7f070296;
        public static final int tooltip_frame_dark = 0x7f07029a;
        public static final int tooltip_frame_light = 0x7f07029b;
    }
}
