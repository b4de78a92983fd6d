package com.ji.rewardsdk;

/**
 * Resource ids of the reward SDK's resources in the app, by type.
 */
public final class R {

    private R() {
    }

    public static final class layout {
        public static final int ad_big_banner_layout = com.dog.condo.merge.idle.android.R.layout.ad_big_banner_layout;

        private layout() {
        }
    }

    /**
     * Holds the integer IDs of the drawable resources this package can reference, one constant per
     * drawable file name. Each value must equal the ID the resource table assigns in the packaged
     * build. Editing a number by hand makes lookups resolve to a different drawable or throw a
     * not-found error at runtime. Add, rename or remove the drawable file itself and let the build
     * produce these constants again.
     */
    public static final class drawable {
        /**
         * IDs follow the Android 0xPPTTEEEE layout: the top byte is the package, the next byte is the
         * resource type, and the low 16 bits are the entry index. For example, 2131165194 is
         * 0x7F07000A, which is package 0x7F, type 0x07 and entry 10. Every constant in this class
         * shares the 0x7F07 prefix, so they all belong to one type table.
         */
        public static final int ab_close = 2131165194;
        /**
         * Names with the abc_ prefix follow the AppCompat library's drawable naming. They appear here
         * so code in this package can reference those drawables by a constant.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165195;
        public static final int abc_action_bar_item_background_material = 2131165196;
        public static final int abc_btn_borderless_material = 2131165197;
        public static final int abc_btn_check_material = 2131165198;
        public static final int abc_btn_check_material_anim = 2131165199;
        /**
         * Pairs such as _000 and _015 are separate drawable files that differ only by suffix. Each
         * suffix gets its own ID, so code must pick the exact name it needs.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165200;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165201;
        public static final int abc_btn_colored_material = 2131165202;
        public static final int abc_btn_default_mtrl_shape = 2131165203;
        public static final int abc_btn_radio_material = 2131165204;
        public static final int abc_btn_radio_material_anim = 2131165205;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165206;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165207;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165208;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165209;
        public static final int abc_cab_background_internal_bg = 2131165210;
        public static final int abc_cab_background_top_material = 2131165211;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165212;
        public static final int abc_control_background_material = 2131165213;
        public static final int abc_dialog_material_background = 2131165214;
        public static final int abc_edit_text_material = 2131165215;
        public static final int abc_ic_ab_back_material = 2131165216;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165217;
        public static final int abc_ic_clear_material = 2131165218;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165219;
        public static final int abc_ic_go_search_api_material = 2131165220;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165221;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165222;
        public static final int abc_ic_menu_overflow_material = 2131165223;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165224;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165225;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165226;
        public static final int abc_ic_search_api_material = 2131165227;
        public static final int abc_ic_star_black_16dp = 2131165228;
        public static final int abc_ic_star_black_36dp = 2131165229;
        public static final int abc_ic_star_black_48dp = 2131165230;
        public static final int abc_ic_star_half_black_16dp = 2131165231;
        public static final int abc_ic_star_half_black_36dp = 2131165232;
        public static final int abc_ic_star_half_black_48dp = 2131165233;
        public static final int abc_ic_voice_search_api_material = 2131165234;
        public static final int abc_item_background_holo_dark = 2131165235;
        public static final int abc_item_background_holo_light = 2131165236;
        public static final int abc_list_divider_material = 2131165237;
        public static final int abc_list_divider_mtrl_alpha = 2131165238;
        public static final int abc_list_focused_holo = 2131165239;
        public static final int abc_list_longpressed_holo = 2131165240;
        public static final int abc_list_pressed_holo_dark = 2131165241;
        public static final int abc_list_pressed_holo_light = 2131165242;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165243;
        public static final int abc_list_selector_background_transition_holo_light = 2131165244;
        public static final int abc_list_selector_disabled_holo_dark = 2131165245;
        public static final int abc_list_selector_disabled_holo_light = 2131165246;
        public static final int abc_list_selector_holo_dark = 2131165247;
        public static final int abc_list_selector_holo_light = 2131165248;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165249;
        public static final int abc_popup_background_mtrl_mult = 2131165250;
        public static final int abc_ratingbar_indicator_material = 2131165251;
        public static final int abc_ratingbar_material = 2131165252;
        public static final int abc_ratingbar_small_material = 2131165253;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165254;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165255;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165256;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165257;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165258;
        public static final int abc_seekbar_thumb_material = 2131165259;
        public static final int abc_seekbar_tick_mark_material = 2131165260;
        public static final int abc_seekbar_track_material = 2131165261;
        public static final int abc_spinner_mtrl_am_alpha = 2131165262;
        public static final int abc_spinner_textfield_background_material = 2131165263;
        public static final int abc_switch_thumb_material = 2131165264;
        public static final int abc_switch_track_mtrl_alpha = 2131165265;
        public static final int abc_tab_indicator_material = 2131165266;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165267;
        public static final int abc_text_cursor_material = 2131165268;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131165269;
        public static final int abc_text_select_handle_left_mtrl_light = 2131165270;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165271;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131165272;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131165273;
        public static final int abc_text_select_handle_right_mtrl_light = 2131165274;
        public static final int abc_textfield_activated_mtrl_alpha = 2131165275;
        public static final int abc_textfield_default_mtrl_alpha = 2131165276;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165277;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165278;
        public static final int abc_textfield_search_material = 2131165279;
        public static final int abc_vector_test = 2131165280;
        /**
         * Values are not contiguous: this constant jumps from 2131165280 to 2131165285. Code must not
         * compute one ID from another by adding an offset; always reference the named constant.
         */
        public static final int ad_default_ad = 2131165285;
        public static final int ad_white_banner_bg = 2131165292;
        public static final int ad_white_close = 2131165293;
        public static final int adc_banner_bg = 2131165295;
        public static final int btn_checkbox_checked_mtrl = 2131165311;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165312;
        public static final int btn_checkbox_unchecked_mtrl = 2131165313;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165314;
        public static final int btn_radio_off_mtrl = 2131165318;
        public static final int btn_radio_off_to_on_mtrl_animation = 2131165319;
        public static final int btn_radio_on_mtrl = 2131165320;
        public static final int btn_radio_on_to_off_mtrl_animation = 2131165321;
        /**
         * The ji_achieve_0 to _6 series and the ji_achieve_hui_0 to _6 series each hold seven IDs in
         * ascending order. Code that selects a drawable by index needs an index in the range 0 to 6
         * for either series.
         */
        public static final int ji_achieve_0 = 2131165427;
        public static final int ji_achieve_1 = 2131165428;
        public static final int ji_achieve_2 = 2131165429;
        public static final int ji_achieve_3 = 2131165430;
        public static final int ji_achieve_4 = 2131165431;
        public static final int ji_achieve_5 = 2131165432;
        public static final int ji_achieve_6 = 2131165433;
        public static final int ji_achieve_hui_0 = 2131165434;
        public static final int ji_achieve_hui_1 = 2131165435;
        public static final int ji_achieve_hui_2 = 2131165436;
        public static final int ji_achieve_hui_3 = 2131165437;
        public static final int ji_achieve_hui_4 = 2131165438;
        public static final int ji_achieve_hui_5 = 2131165439;
        public static final int ji_achieve_hui_6 = 2131165440;
        public static final int ji_adc_button_bg = 2131165441;
        public static final int ji_anim_coin_tip = 2131165442;
        public static final int ji_anim_game_reward = 2131165443;
        public static final int ji_anim_red_pkg = 2131165444;
        public static final int ji_bg_ad_btn_pkg_native = 2131165445;
        public static final int ji_bg_btn_copy = 2131165446;
        public static final int ji_bg_btn_dialog_ad = 2131165447;
        public static final int ji_bg_cash_botton = 2131165448;
        public static final int ji_bg_cash_botton_disable = 2131165449;
        public static final int ji_bg_cash_check_account = 2131165450;
        public static final int ji_bg_cash_check_account_input = 2131165451;
        public static final int ji_bg_cash_check_account_submit = 2131165452;
        public static final int ji_bg_cash_out_new_user = 2131165453;
        public static final int ji_bg_cash_out_tip = 2131165454;
        public static final int ji_bg_cash_tip = 2131165455;
        public static final int ji_bg_cash_type_nosel = 2131165456;
        public static final int ji_bg_cash_type_sel = 2131165457;
        public static final int ji_bg_dialog_normal = 2131165458;
        public static final int ji_bg_dialog_obtain = 2131165459;
        public static final int ji_bg_dialog_out = 2131165460;
        public static final int ji_bg_drag_coin_tip = 2131165461;
        public static final int ji_bg_f5f5f9_radiu8 = 2131165462;
        public static final int ji_bg_ff8a00_radiu23 = 2131165463;
        public static final int ji_bg_fun_card = 2131165464;
        public static final int ji_bg_gifbox_ad_btn = 2131165468;
        public static final int ji_bg_loding_pay = 2131165471;
        public static final int ji_bg_paopao = 2131165472;
        public static final int ji_bg_payload_btn = 2131165473;
        public static final int ji_bg_pkg_native_ad = 2131165474;
        public static final int ji_bg_reward_double = 2131165475;
        public static final int ji_bg_reward_double_refuse = 2131165476;
        public static final int ji_bg_reward_three = 2131165477;
        public static final int ji_bg_turnlist_ad = 2131165478;
        public static final int ji_bg_turnlist_ad_btn = 2131165479;
        public static final int ji_bg_weixin = 2131165480;
        public static final int ji_bg_weixin_cash = 2131165481;
        public static final int ji_bg_weixin_lauch = 2131165482;
        public static final int ji_bg_white_radiu8 = 2131165483;
        public static final int ji_btn_achieve_coin = 2131165484;
        public static final int ji_btn_cash_out = 2131165485;
        public static final int ji_btn_redpacket_open = 2131165486;
        public static final int ji_btn_reduce = 2131165487;
        public static final int ji_btn_task_standby = 2131165488;
        public static final int ji_btn_task_state = 2131165489;
        public static final int ji_claim_bg = 2131165490;
        public static final int ji_corners_danmu = 2131165491;
        /**
         * Frame series such as ji_hongbao_open_00000 to _00009 have strictly ascending IDs. Even so,
         * an animation should list each constant by name rather than iterate over the numeric range.
         */
        public static final int ji_hongbao_open_00000 = 2131165493;
        public static final int ji_hongbao_open_00001 = 2131165494;
        public static final int ji_hongbao_open_00002 = 2131165495;
        public static final int ji_hongbao_open_00003 = 2131165496;
        public static final int ji_hongbao_open_00004 = 2131165497;
        public static final int ji_hongbao_open_00005 = 2131165498;
        public static final int ji_hongbao_open_00006 = 2131165499;
        public static final int ji_hongbao_open_00007 = 2131165500;
        public static final int ji_hongbao_open_00008 = 2131165501;
        public static final int ji_hongbao_open_00009 = 2131165502;
        public static final int ji_ico_back = 2131165503;
        public static final int ji_ico_bg_cash_tip = 2131165504;
        public static final int ji_ico_box = 2131165505;
        public static final int ji_ico_cash_close = 2131165506;
        public static final int ji_ico_coin_done = 2131165507;
        public static final int ji_ico_coin_double = 2131165508;
        public static final int ji_ico_coin_lucky = 2131165509;
        public static final int ji_ico_coin_normal = 2131165510;
        public static final int ji_ico_jilu = 2131165511;
        public static final int ji_ico_progress_box1_high = 2131165512;
        public static final int ji_ico_progress_box2_high = 2131165513;
        public static final int ji_ico_progress_box3_high = 2131165514;
        public static final int ji_ico_progress_box4_high = 2131165515;
        public static final int ji_ico_progress_box5_high = 2131165516;
        public static final int ji_ico_weixin_bg = 2131165517;
        public static final int ji_icon_auth_reward = 2131165518;
        public static final int ji_icon_cash_checkacc_top = 2131165519;
        public static final int ji_icon_cash_success = 2131165520;
        public static final int ji_icon_close = 2131165521;
        public static final int ji_icon_close2 = 2131165522;
        public static final int ji_icon_coin = 2131165523;
        public static final int ji_icon_default = 2131165524;
        public static final int ji_icon_history_p = 2131165525;
        public static final int ji_icon_history_w = 2131165526;
        public static final int ji_icon_history_z = 2131165527;
        public static final int ji_icon_laba = 2131165528;
        public static final int ji_icon_popup_close = 2131165531;
        public static final int ji_icon_redpacket_close = 2131165532;
        public static final int ji_icon_reduce = 2131165533;
        public static final int ji_icon_shiwan_popup_step = 2131165534;
        public static final int ji_icon_small_coin = 2131165535;
        public static final int ji_icon_tixian_selected = 2131165536;
        public static final int ji_icon_tixian_xinyonghu = 2131165537;
        public static final int ji_icon_top_coin = 2131165538;
        public static final int ji_icon_weixin = 2131165539;
        public static final int ji_img_ad_icon = 2131165540;
        public static final int ji_img_double_btn_blue = 2131165541;
        public static final int ji_img_head = 2131165542;
        public static final int ji_img_hongbao_bg = 2131165543;
        public static final int ji_img_jinbijiangli_title = 2131165544;
        public static final int ji_img_light = 2131165545;
        public static final int ji_img_meiriqiandao_popup = 2131165546;
        public static final int ji_img_native_pkg_bg_bottom = 2131165547;
        public static final int ji_img_native_pkg_bg_top = 2131165548;
        public static final int ji_img_paypal = 2131165549;
        public static final int ji_img_paypal2 = 2131165550;
        public static final int ji_img_popup_jinbijangli_arrow = 2131165551;
        public static final int ji_img_popup_jinbijiangli_jinbi_little = 2131165552;
        public static final int ji_img_popup_jinbijiangli_jinbi_more = 2131165553;
        public static final int ji_img_shiwan_popup_btn = 2131165554;
        public static final int ji_img_shiwan_popup_hand = 2131165555;
        public static final int ji_img_tixian_popup_success = 2131165556;
        public static final int ji_img_tixian_popup_touxiang = 2131165557;
        public static final int ji_img_vip_light = 2131165558;
        public static final int ji_native_ad_bg = 2131165559;
        public static final int ji_online_install_bg_done = 2131165560;
        public static final int ji_online_install_bg_ongoing = 2131165561;
        public static final int ji_online_install_bg_progess = 2131165562;
        public static final int ji_online_install_bg_progess_bg = 2131165563;
        public static final int ji_online_install_bg_start = 2131165564;
        public static final int ji_paid_you_bg = 2131165565;
        public static final int ji_pay_close = 2131165566;
        /**
         * In ji_redbag_game, the name suffix jumps from 00008 to 00010 while the IDs stay consecutive
         * (2131165575, 2131165576). Deriving a frame's ID from its suffix number would therefore
         * select the wrong drawable.
         */
        public static final int ji_redbag_game_00000 = 2131165567;
        public static final int ji_redbag_game_00001 = 2131165568;
        public static final int ji_redbag_game_00002 = 2131165569;
        public static final int ji_redbag_game_00003 = 2131165570;
        public static final int ji_redbag_game_00004 = 2131165571;
        public static final int ji_redbag_game_00005 = 2131165572;
        public static final int ji_redbag_game_00006 = 2131165573;
        public static final int ji_redbag_game_00007 = 2131165574;
        public static final int ji_redbag_game_00008 = 2131165575;
        public static final int ji_redbag_game_00010 = 2131165576;
        public static final int ji_redbag_game_00011 = 2131165577;
        public static final int ji_redbag_game_00012 = 2131165578;
        public static final int ji_redbag_game_00013 = 2131165579;
        public static final int ji_redbag_game_00014 = 2131165580;
        public static final int ji_redbag_game_00015 = 2131165581;
        public static final int ji_redbag_game_00016 = 2131165582;
        public static final int ji_redbag_game_00017 = 2131165583;
        public static final int ji_redbag_game_00018 = 2131165584;
        public static final int ji_redbag_game_00019 = 2131165585;
        public static final int ji_redbag_game_00020 = 2131165586;
        public static final int ji_redbag_game_00021 = 2131165587;
        public static final int ji_redbag_game_00022 = 2131165588;
        public static final int ji_redbag_game_00023 = 2131165589;
        public static final int ji_redbag_game_00024 = 2131165590;
        public static final int ji_redbag_game_00025 = 2131165591;
        public static final int ji_redbag_game_00026 = 2131165592;
        public static final int ji_redbag_game_00027 = 2131165593;
        public static final int ji_redbag_game_00028 = 2131165594;
        /**
         * This series starts at suffix 00001. Its IDs skip 2131165604 between suffixes 00008 and
         * 00010. Both are further reasons to reference frames by name only.
         */
        public static final int ji_redbag_open_00001 = 2131165596;
        public static final int ji_redbag_open_00002 = 2131165597;
        public static final int ji_redbag_open_00003 = 2131165598;
        public static final int ji_redbag_open_00004 = 2131165599;
        public static final int ji_redbag_open_00005 = 2131165600;
        public static final int ji_redbag_open_00006 = 2131165601;
        public static final int ji_redbag_open_00007 = 2131165602;
        public static final int ji_redbag_open_00008 = 2131165603;
        public static final int ji_redbag_open_00010 = 2131165605;
        public static final int ji_redbag_open_00011 = 2131165606;
        public static final int ji_redbag_open_00012 = 2131165607;
        public static final int ji_redbag_open_00013 = 2131165608;
        public static final int ji_redbag_open_00014 = 2131165609;
        public static final int ji_redbag_open_00015 = 2131165610;
        public static final int ji_redbag_open_00016 = 2131165611;
        public static final int ji_redbag_open_00017 = 2131165612;
        public static final int ji_redbag_open_00018 = 2131165613;
        public static final int ji_redbag_open_00019 = 2131165614;
        public static final int ji_redbag_open_00020 = 2131165615;
        public static final int ji_redbag_open_00021 = 2131165616;
        public static final int ji_redbag_open_00022 = 2131165617;
        public static final int ji_redbag_open_00023 = 2131165618;
        public static final int ji_redbag_open_00024 = 2131165619;
        public static final int ji_redbag_open_00025 = 2131165620;
        public static final int ji_redbag_open_00026 = 2131165621;
        public static final int ji_redbag_open_00027 = 2131165622;
        /**
         * ji_sel_cash_type and ji_web_icon_close sit far above the preceding ID (2131165675 and
         * 2131165747). IDs are assigned by entry order in the type table, not by where a name appears
         * in this class.
         */
        public static final int ji_sel_cash_type = 2131165675;
        public static final int ji_web_icon_close = 2131165747;
        public static final int logo = 2131165748;
        public static final int notification_action_background = 2131165826;
        public static final int notification_bg = 2131165827;
        public static final int notification_bg_low = 2131165828;
        public static final int notification_bg_low_normal = 2131165829;
        public static final int notification_bg_low_pressed = 2131165830;
        public static final int notification_bg_normal = 2131165831;
        public static final int notification_bg_normal_pressed = 2131165832;
        public static final int notification_icon_background = 2131165833;
        public static final int notification_template_icon_bg = 2131165834;
        public static final int notification_template_icon_low_bg = 2131165835;
        public static final int notification_tile_bg = 2131165836;
        public static final int notify_panel_notification_icon_bg = 2131165837;
        public static final int sample_footer_loading = 2131165845;
        public static final int sample_footer_loading_progress = 2131165846;
        public static final int tooltip_frame_dark = 2131165850;
        public static final int tooltip_frame_light = 2131165851;

        /**
         * The private constructor keeps the class from being instantiated. All members are static
         * constants read directly as R.drawable fields.
         */
        private drawable() {
        }
    }
}
