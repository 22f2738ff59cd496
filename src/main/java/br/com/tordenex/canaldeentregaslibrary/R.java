package br.com.tordenex.canaldeentregaslibrary;

/**
 * The library's resource IDs, one nested class per resource type. res/values/public.xml pins
 * every entry that res/ defines to the same value, so the app's generated R agrees with this one.
 */
public final class R {
    /**
     * Colour IDs use type 0x06, which no other type here uses: 2131099648 is 0x7F060000.
     */
    public static final class color {
        public static final int ce_brown_dark = 2131099648;
        public static final int ce_green_dark = 2131099649;
        public static final int ce_orange_color = 2131099650;
        public static final int ce_red_dark = 2131099651;
        public static final int ce_yellow_light = 2131099652;
    }

    /**
     * Each constant is an Android resource ID laid out as 0xPPTTEEEE: a package byte, a type byte,
     * then an entry index. The first value, 2130837504, is 0x7F020000, so every drawable here has type
     * 0x02 and differs only in the low 16 bits. Because these are static final ints, javac copies the
     * numbers into every class that reads them, so callers keep old numbers until they are recompiled
     * after a value changes. The numbers are assigned at build time, so they should not be stored
     * anywhere that outlives one build.
     */
    public static final class drawable {
        /**
         * This is entry 0 of the drawable type. No ID here is 0, which Android reserves to mean no
         * resource, so 0 can mark a drawable field as not set.
         */
        public static final int a9p_09_11_01109 = 2130837504;
        public static final int abc_ab_share_pack_holo_dark = 2130837505;
        public static final int abc_ab_share_pack_holo_light = 2130837506;
        public static final int abc_btn_check_material = 2130837507;
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
        public static final int abc_btn_radio_material = 2130837510;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837513;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837514;
        public static final int abc_cab_background_internal_bg = 2130837515;
        public static final int abc_cab_background_top_material = 2130837516;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837517;
        public static final int abc_edit_text_material = 2130837518;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837519;
        public static final int abc_ic_clear_mtrl_alpha = 2130837520;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837521;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837522;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837523;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837524;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837525;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837526;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837527;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837528;
        public static final int abc_ic_search_api_mtrl_alpha = 2130837529;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837530;
        public static final int abc_item_background_holo_dark = 2130837531;
        public static final int abc_item_background_holo_light = 2130837532;
        public static final int abc_list_divider_mtrl_alpha = 2130837533;
        public static final int abc_list_focused_holo = 2130837534;
        public static final int abc_list_longpressed_holo = 2130837535;
        public static final int abc_list_pressed_holo_dark = 2130837536;
        public static final int abc_list_pressed_holo_light = 2130837537;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837538;
        public static final int abc_list_selector_background_transition_holo_light = 2130837539;
        public static final int abc_list_selector_disabled_holo_dark = 2130837540;
        public static final int abc_list_selector_disabled_holo_light = 2130837541;
        public static final int abc_list_selector_holo_dark = 2130837542;
        public static final int abc_list_selector_holo_light = 2130837543;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837544;
        public static final int abc_popup_background_mtrl_mult = 2130837545;
        public static final int abc_spinner_mtrl_am_alpha = 2130837546;
        public static final int abc_switch_thumb_material = 2130837547;
        public static final int abc_switch_track_mtrl_alpha = 2130837548;
        public static final int abc_tab_indicator_material = 2130837549;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837550;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837551;
        public static final int abc_textfield_default_mtrl_alpha = 2130837552;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837553;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837554;
        public static final int abc_textfield_search_material = 2130837555;
        /**
         * The sequence jumps from 2130837555 to 2130837557 here, and again further down. An ID
         * therefore cannot be worked out by adding an offset to a neighbour, so refer to the field by
         * name.
         */
        public static final int button = 2130837557;
        public static final int button_disabled = 2130837558;
        public static final int button_enabled = 2130837559;
        public static final int button_focused = 2130837560;
        public static final int button_pressed = 2130837561;
        public static final int ce_button_background = 2130837562;
        public static final int ce_button_background_small = 2130837563;
        public static final int ce_landing_background = 2130837564;
        public static final int common_full_open_on_phone = 2130837583;
        public static final int common_ic_googleplayservices = 2130837584;
        public static final int common_signin_btn_icon_dark = 2130837585;
        public static final int common_signin_btn_icon_disabled_dark = 2130837586;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837587;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837588;
        public static final int common_signin_btn_icon_disabled_light = 2130837589;
        public static final int common_signin_btn_icon_focus_dark = 2130837590;
        public static final int common_signin_btn_icon_focus_light = 2130837591;
        public static final int common_signin_btn_icon_light = 2130837592;
        public static final int common_signin_btn_icon_normal_dark = 2130837593;
        public static final int common_signin_btn_icon_normal_light = 2130837594;
        public static final int common_signin_btn_icon_pressed_dark = 2130837595;
        public static final int common_signin_btn_icon_pressed_light = 2130837596;
        public static final int common_signin_btn_text_dark = 2130837597;
        public static final int common_signin_btn_text_disabled_dark = 2130837598;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837599;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837600;
        public static final int common_signin_btn_text_disabled_light = 2130837601;
        public static final int common_signin_btn_text_focus_dark = 2130837602;
        public static final int common_signin_btn_text_focus_light = 2130837603;
        public static final int common_signin_btn_text_light = 2130837604;
        public static final int common_signin_btn_text_normal_dark = 2130837605;
        public static final int common_signin_btn_text_normal_light = 2130837606;
        public static final int common_signin_btn_text_pressed_dark = 2130837607;
        public static final int common_signin_btn_text_pressed_light = 2130837608;
        public static final int fab_bg_mini = 2130837610;
        public static final int fab_bg_normal = 2130837611;
        public static final int fab_label_background = 2130837612;
        public static final int ic_action_filter = 2130837616;
        public static final int ic_action_filter_filled = 2130837617;
        public static final int ic_favicon = 2130837626;
        public static final int ic_launcher = 2130837627;
        public static final int ic_no_logo = 2130837630;
        public static final int ic_plusone_medium_off_client = 2130837631;
        public static final int ic_plusone_small_off_client = 2130837632;
        public static final int ic_plusone_standard_off_client = 2130837633;
        public static final int ic_plusone_tall_off_client = 2130837634;
        /**
         * 2130837636 is 0x7F020084, entry 132, the highest drawable index in this class.
         */
        public static final int logo_canaldeentregas = 2130837636;
    }

    /**
     * View IDs use type 0x09: 2131296256 is 0x7F090000. Values do not rise with declaration order. The
     * fields are sorted by name, yet action_bar is 2131296326 (entry 70) and
     * action_bar_activity_content is 2131296256 (entry 0). Code must not rely on any ordering or range
     * of these numbers.
     */
    public static final class id {
        /**
         * findViewById with one of these returns null if the inflated layout holds no view with that
         * ID, so check the result before use.
         */
        public static final int action_bar = 2131296326;
        public static final int action_bar_activity_content = 2131296256;
        public static final int action_bar_container = 2131296325;
        public static final int action_bar_root = 2131296321;
        public static final int action_bar_spinner = 2131296257;
        public static final int action_bar_subtitle = 2131296308;
        public static final int action_bar_title = 2131296307;
        public static final int action_context_bar = 2131296327;
        public static final int action_menu_divider = 2131296258;
        public static final int action_menu_presenter = 2131296259;
        public static final int action_mode_bar = 2131296323;
        public static final int action_mode_bar_stub = 2131296322;
        public static final int action_mode_close_button = 2131296309;
        public static final int activity_chooser_view_content = 2131296310;
        public static final int adjust_height = 2131296285;
        public static final int adjust_width = 2131296286;
        public static final int always = 2131296287;
        public static final int beginning = 2131296282;
        public static final int checkbox = 2131296318;
        public static final int collapseActionView = 2131296288;
        public static final int decor_content_parent = 2131296324;
        public static final int default_activity_button = 2131296313;
        public static final int dialog = 2131296292;
        public static final int disableHome = 2131296271;
        public static final int down = 2131296281;
        public static final int dropdown = 2131296293;
        public static final int edit_query = 2131296328;
        public static final int end = 2131296283;
        public static final int expand_activities_button = 2131296311;
        public static final int expanded_menu = 2131296317;
        public static final int fab_expand_menu_button = 2131296260;
        public static final int fab_label = 2131296261;
        public static final int home = 2131296262;
        public static final int homeAsUp = 2131296272;
        public static final int icon = 2131296315;
        public static final int ifRoom = 2131296289;
        public static final int image = 2131296312;
        public static final int item_touch_helper_previous_elevation = 2131296263;
        public static final int left = 2131296279;
        public static final int listMode = 2131296268;
        public static final int list_item = 2131296314;
        public static final int middle = 2131296284;
        public static final int mini = 2131296278;
        public static final int never = 2131296290;
        public static final int none = 2131296273;
        public static final int normal = 2131296269;
        public static final int progress_circular = 2131296264;
        public static final int progress_horizontal = 2131296265;
        public static final int radio = 2131296320;
        public static final int right = 2131296280;
        public static final int search_badge = 2131296330;
        public static final int search_bar = 2131296329;
        public static final int search_button = 2131296331;
        public static final int search_close_btn = 2131296336;
        public static final int search_edit_frame = 2131296332;
        public static final int search_go_btn = 2131296338;
        public static final int search_mag_icon = 2131296333;
        public static final int search_plate = 2131296334;
        public static final int search_src_text = 2131296335;
        public static final int search_voice_btn = 2131296339;
        public static final int shortcut = 2131296319;
        public static final int showCustom = 2131296274;
        public static final int showHome = 2131296275;
        public static final int showTitle = 2131296276;
        public static final int split_action_bar = 2131296266;
        public static final int submit_area = 2131296337;
        public static final int tabMode = 2131296270;
        public static final int title = 2131296316;
        public static final int up = 2131296267;
        public static final int useLogo = 2131296277;
        public static final int withText = 2131296291;
        /**
         * wrap_content is 2131296294, entry 38 of the ID type. It has nothing to do with
         * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2, so the two must never be swapped.
         */
        public static final int wrap_content = 2131296294;
    }

    /**
     * These fields hold resource IDs, not the integers; read the values with Resources.getInteger.
     */
    public static final class integer {
        public static final int abc_max_action_buttons = 2131361792;
        public static final int google_play_services_version = 2131361793;
    }

    /**
     * Layout IDs use type 0x03: 2130903040 is 0x7F030000. Pass them to LayoutInflater.inflate or
     * setContentView; the number itself carries no layout data.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 2130903040;
        public static final int abc_action_bar_up_container = 2130903041;
        public static final int abc_action_bar_view_list_nav_layout = 2130903042;
        public static final int abc_action_menu_item_layout = 2130903043;
        public static final int abc_action_menu_layout = 2130903044;
        public static final int abc_action_mode_bar = 2130903045;
        public static final int abc_action_mode_close_item_material = 2130903046;
        public static final int abc_activity_chooser_view = 2130903047;
        public static final int abc_activity_chooser_view_include = 2130903048;
        public static final int abc_activity_chooser_view_list_item = 2130903049;
        public static final int abc_expanded_menu_layout = 2130903050;
        public static final int abc_list_menu_item_checkbox = 2130903051;
        public static final int abc_list_menu_item_icon = 2130903052;
        public static final int abc_list_menu_item_layout = 2130903053;
        public static final int abc_list_menu_item_radio = 2130903054;
        public static final int abc_popup_menu_item_layout = 2130903055;
        public static final int abc_screen_content_include = 2130903056;
        public static final int abc_screen_simple = 2130903057;
        public static final int abc_screen_simple_overlay_action_mode = 2130903058;
        public static final int abc_screen_toolbar = 2130903059;
        public static final int abc_search_dropdown_item_icons_2line = 2130903060;
        public static final int abc_search_view = 2130903061;
        public static final int abc_simple_dropdown_hint = 2130903062;
        /**
         * 2130903106 is entry 66 (0x42), so the values jump from entry 22 on the line above to 66
         * here.
         */
        public static final int support_simple_spinner_dropdown_item = 2130903106;
        public static final int tool_bar = 2130903107;
    }

    /**
     * String IDs use type 0x0C: 2131492864 is 0x7F0C0000. Each field is the ID, not the text. Get the
     * text through Context.getString or Resources.getString, which pick the translation for the
     * current locale. TextView.setText has an int overload that looks the ID up, so setText with one
     * of these shows the text. Turning the int into a String first would instead show its digits.
     */
    public static final class string {
        /**
         * Only 404, 500 and 502 have their own fields in this class. A caller choosing a message by
         * status code needs a fallback for every other code.
         */
        public static final int HttpResponseException_404 = 2131492864;
        public static final int HttpResponseException_500 = 2131492865;
        public static final int HttpResponseException_502 = 2131492866;
        public static final int ResourceAccessException_SocketTimeoutException = 2131492867;
        public static final int ResourceAccessException_SocketTimeoutException_ErrnoException = 2131492868;
        public static final int RestClientException_text_html = 2131492869;
        public static final int abc_action_bar_home_description = 2131492870;
        public static final int abc_action_bar_home_description_format = 2131492871;
        public static final int abc_action_bar_home_subtitle_description_format = 2131492872;
        public static final int abc_action_bar_up_description = 2131492873;
        public static final int abc_action_menu_overflow_description = 2131492874;
        public static final int abc_action_mode_done = 2131492875;
        public static final int abc_activity_chooser_view_see_all = 2131492876;
        public static final int abc_activitychooserview_choose_application = 2131492877;
        public static final int abc_searchview_description_clear = 2131492878;
        public static final int abc_searchview_description_query = 2131492879;
        public static final int abc_searchview_description_search = 2131492880;
        public static final int abc_searchview_description_submit = 2131492881;
        public static final int abc_searchview_description_voice = 2131492882;
        public static final int abc_shareactionprovider_share_with = 2131492883;
        public static final int abc_shareactionprovider_share_with_application = 2131492884;
        public static final int abc_toolbar_collapse_description = 2131492885;
        public static final int auth_google_play_services_client_facebook_display_name = 2131492899;
        public static final int auth_google_play_services_client_google_display_name = 2131492900;
        public static final int button_text_cancel = 2131492904;
        public static final int button_text_clear = 2131492905;
        public static final int button_text_continue = 2131492906;
        public static final int button_text_no = 2131492907;
        public static final int button_text_ok = 2131492908;
        public static final int button_text_yes = 2131492909;
        public static final int choose_one_category = 2131492914;
        public static final int choose_one_city = 2131492916;
        public static final int choose_one_foodshop = 2131492917;
        public static final int choose_one_neighbor = 2131492919;
        public static final int choose_one_payment_method = 2131492920;
        public static final int common_android_wear_notification_needs_update_text = 2131492943;
        public static final int common_android_wear_update_text = 2131492944;
        public static final int common_android_wear_update_title = 2131492945;
        public static final int common_google_play_services_api_unavailable_text = 2131492946;
        public static final int common_google_play_services_enable_button = 2131492947;
        public static final int common_google_play_services_enable_text = 2131492948;
        public static final int common_google_play_services_enable_title = 2131492949;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131492950;
        public static final int common_google_play_services_install_button = 2131492951;
        public static final int common_google_play_services_install_text_phone = 2131492952;
        public static final int common_google_play_services_install_text_tablet = 2131492953;
        public static final int common_google_play_services_install_title = 2131492954;
        public static final int common_google_play_services_invalid_account_text = 2131492955;
        public static final int common_google_play_services_invalid_account_title = 2131492956;
        public static final int common_google_play_services_needs_enabling_title = 2131492957;
        public static final int common_google_play_services_network_error_text = 2131492958;
        public static final int common_google_play_services_network_error_title = 2131492959;
        public static final int common_google_play_services_notification_needs_update_title = 2131492960;
        public static final int common_google_play_services_notification_ticker = 2131492961;
        public static final int common_google_play_services_sign_in_failed_text = 2131492962;
        public static final int common_google_play_services_sign_in_failed_title = 2131492963;
        public static final int common_google_play_services_unknown_issue = 2131492964;
        public static final int common_google_play_services_unsupported_text = 2131492965;
        public static final int common_google_play_services_unsupported_title = 2131492966;
        public static final int common_google_play_services_update_button = 2131492967;
        public static final int common_google_play_services_update_text = 2131492968;
        public static final int common_google_play_services_update_title = 2131492969;
        public static final int common_google_play_services_updating_text = 2131492970;
        public static final int common_google_play_services_updating_title = 2131492971;
        public static final int common_open_on_phone = 2131492972;
        public static final int common_signin_button_text = 2131492973;
        public static final int common_signin_button_text_long = 2131492974;
        /**
         * Values jump from 2131492974 to 2131492994 here, and elsewhere too, so string IDs are not
         * consecutive and must be used by name.
         */
        public static final int exception_requesting_external_service = 2131492994;
        public static final int foodshops_were_not_found_with_filters_selected = 2131493004;
        public static final int library_name = 2131493008;
        public static final int login_button_text = 2131493009;
        public static final int mobile_connection = 2131493015;
        public static final int navigation_drawer_close = 2131493017;
        public static final int navigation_drawer_open = 2131493018;
        public static final int no_internet_connection = 2131493020;
        public static final int no_wifi_or_mobile = 2131493021;
        public static final int user_location_adresses_could_not_be_retrieved = 2131493093;
        public static final int user_location_could_not_be_acquired = 2131493094;
        /**
         * 2131493104 is 0x7F0C00F0, entry 240, the highest string index in this class.
         */
        public static final int wifi_connection = 2131493104;
    }
}
