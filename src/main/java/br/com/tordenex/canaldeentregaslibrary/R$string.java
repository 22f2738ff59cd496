package br.com.tordenex.canaldeentregaslibrary;

/**
 * String IDs use type 0x0C: 2131492864 is 0x7F0C0000. Each field is the ID, not the text. Get the
 * text through Context.getString or Resources.getString, which pick the translation for the
 * current locale. TextView.setText has an int overload that looks the ID up, so setText with one
 * of these shows the text. Turning the int into a String first would instead show its digits.
 */
public final class R$string {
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
