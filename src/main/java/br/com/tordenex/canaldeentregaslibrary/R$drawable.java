package br.com.tordenex.canaldeentregaslibrary;

/**
 * Each constant is an Android resource ID laid out as 0xPPTTEEEE: a package byte, a type byte,
 * then an entry index. The first value, 2130837504, is 0x7F020000, so every drawable here has type
 * 0x02 and differs only in the low 16 bits. Because these are static final ints, javac copies the
 * numbers into every class that reads them, so callers keep old numbers until they are recompiled
 * after a value changes. The numbers are assigned at build time, so they should not be stored
 * anywhere that outlives one build.
 */
public final class R$drawable {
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
