package app.res2;

/**
 * String resource identifiers.
 */
public final class StringIds {
    /**
     * Generated string id.
     */
    public static final int abc_action_bar_home_description=0x7f0f0009;
    /**
     * Generated string id.
     */
    public static final int abc_action_bar_up_description=0x7f0f000a;
    /**
     * Generated string id.
     */
    public static final int abc_action_menu_overflow_description=0x7f0f000b;
    /**
     * Generated string id.
     */
    public static final int abc_action_mode_done=0x7f0f000c;
    /**
     * Generated string id.
     */
    public static final int abc_activity_chooser_view_see_all=0x7f0f000d;
    /**
     * Generated string id.
     */
    public static final int abc_activitychooserview_choose_application=0x7f0f000e;
    /**
     * Generated string id.
     */
    public static final int abc_capital_off=0x7f0f000f;
    /**
     * Generated string id.
     */
    public static final int abc_capital_on=0x7f0f0010;
    /**
     * Generated string id.
     */
    public static final int abc_menu_alt_shortcut_label=0x7f0f0011;
    /**
     * Generated string id.
     */
    public static final int abc_menu_ctrl_shortcut_label=0x7f0f0012;
    /**
     * Generated string id.
     */
    public static final int abc_menu_delete_shortcut_label=0x7f0f0013;
    /**
     * Generated string id.
     */
    public static final int abc_menu_enter_shortcut_label=0x7f0f0014;
    /**
     * Generated string id.
     */
    public static final int abc_menu_function_shortcut_label=0x7f0f0015;
    /**
     * Generated string id.
     */
    public static final int abc_menu_meta_shortcut_label=0x7f0f0016;
    /**
     * Generated string id.
     */
    public static final int abc_menu_shift_shortcut_label=0x7f0f0017;
    /**
     * Generated string id.
     */
    public static final int abc_menu_space_shortcut_label=0x7f0f0018;
    /**
     * Generated string id.
     */
    public static final int abc_menu_sym_shortcut_label=0x7f0f0019;
    /**
     * Generated string id.
     */
    public static final int abc_prepend_shortcut_label=0x7f0f001a;
    /**
     * Generated string id.
     */
    public static final int abc_search_hint=0x7f0f001b;
    /**
     * Generated string id.
     */
    public static final int abc_searchview_description_clear=0x7f0f001c;
    /**
     * Generated string id.
     */
    public static final int abc_searchview_description_query=0x7f0f001d;
    /**
     * Generated string id.
     */
    public static final int abc_searchview_description_search=0x7f0f001e;
    /**
     * Generated string id.
     */
    public static final int abc_searchview_description_submit=0x7f0f001f;
    /**
     * Generated string id.
     */
    public static final int abc_searchview_description_voice=0x7f0f0020;
    /**
     * Generated string id.
     */
    public static final int abc_shareactionprovider_share_with=0x7f0f0021;
    /**
     * Generated string id.
     */
    public static final int abc_shareactionprovider_share_with_application=0x7f0f0022;
    /**
     * Generated string id.
     */
    public static final int abc_toolbar_collapse_description=0x7f0f0023;
    /**
     * Generated string id.
     */
    public static final int alive_account_type=0x7f0f0034;
    /**
     * Generated string id.
     */
    public static final int alive_authority=0x7f0f0035;
    /**
     * Generated string id.
     */
    public static final int alive_task_affinity=0x7f0f0036;
    /**
     * Generated string id.
     */
    public static final int app_name;
    /**
     * Generated string id.
     */
    public static final int appdownloader_button_cancel_download=0x7f0f003b;
    /**
     * Generated string id.
     */
    public static final int appdownloader_button_queue_for_wifi=0x7f0f003c;
    /**
     * Generated string id.
     */
    public static final int appdownloader_button_start_now=0x7f0f003d;
    /**
     * Generated string id.
     */
    public static final int appdownloader_download_percent=0x7f0f003e;
    /**
     * Generated string id.
     */
    public static final int appdownloader_download_remaining=0x7f0f003f;
    /**
     * Generated string id.
     */
    public static final int appdownloader_download_unknown_title=0x7f0f0040;
    /**
     * Generated string id.
     */
    public static final int appdownloader_duration_hours=0x7f0f0041;
    /**
     * Generated string id.
     */
    public static final int appdownloader_duration_minutes=0x7f0f0042;
    /**
     * Generated string id.
     */
    public static final int appdownloader_duration_seconds=0x7f0f0043;
    /**
     * Generated string id.
     */
    public static final int appdownloader_label_cancel=0x7f0f0044;
    /**
     * Generated string id.
     */
    public static final int appdownloader_label_ok=0x7f0f0045;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download=0x7f0f0046;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download_complete_open=0x7f0f0047;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download_complete_with_install=0x7f0f0048;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download_complete_without_install=0x7f0f0049;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download_delete=0x7f0f004a;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download_failed=0x7f0f004b;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download_install=0x7f0f004c;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download_open=0x7f0f004d;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download_pause=0x7f0f004e;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download_restart=0x7f0f004f;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download_resume=0x7f0f0050;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_download_space_failed=0x7f0f0051;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_downloading=0x7f0f0052;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_need_wifi_for_size=0x7f0f0053;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_paused_in_background=0x7f0f0054;
    /**
     * Generated string id.
     */
    public static final int appdownloader_notification_prepare=0x7f0f0055;
    /**
     * Generated string id.
     */
    public static final int appdownloader_tip=0x7f0f0056;
    /**
     * Generated string id.
     */
    public static final int appdownloader_wifi_recommended_body=0x7f0f0057;
    /**
     * Generated string id.
     */
    public static final int appdownloader_wifi_recommended_title=0x7f0f0058;
    /**
     * Generated string id.
     */
    public static final int appdownloader_wifi_required_body=0x7f0f0059;
    /**
     * Generated string id.
     */
    public static final int appdownloader_wifi_required_title=0x7f0f005a;
    /**
     * Generated string id.
     */
    public static final int com_facebook_device_auth_instructions=0x7f0f0078;
    /**
     * Generated string id.
     */
    public static final int com_facebook_image_download_unknown_error=0x7f0f0079;
    /**
     * Generated string id.
     */
    public static final int com_facebook_internet_permission_error_message=0x7f0f007a;
    /**
     * Generated string id.
     */
    public static final int com_facebook_internet_permission_error_title=0x7f0f007b;
    /**
     * Generated string id.
     */
    public static final int com_facebook_like_button_liked=0x7f0f007c;
    /**
     * Generated string id.
     */
    public static final int com_facebook_like_button_not_liked=0x7f0f007d;
    /**
     * Generated string id.
     */
    public static final int com_facebook_loading=0x7f0f007e;
    /**
     * Generated string id.
     */
    public static final int com_facebook_loginview_cancel_action=0x7f0f007f;
    /**
     * Generated string id.
     */
    public static final int com_facebook_loginview_log_in_button=0x7f0f0080;
    /**
     * Generated string id.
     */
    public static final int com_facebook_loginview_log_in_button_continue=0x7f0f0081;
    /**
     * Generated string id.
     */
    public static final int com_facebook_loginview_log_in_button_long=0x7f0f0082;
    /**
     * Generated string id.
     */
    public static final int com_facebook_loginview_log_out_action=0x7f0f0083;
    /**
     * Generated string id.
     */
    public static final int com_facebook_loginview_log_out_button=0x7f0f0084;
    /**
     * Generated string id.
     */
    public static final int com_facebook_loginview_logged_in_as=0x7f0f0085;
    /**
     * Generated string id.
     */
    public static final int com_facebook_loginview_logged_in_using_facebook=0x7f0f0086;
    /**
     * Generated string id.
     */
    public static final int com_facebook_send_button_text=0x7f0f0088;
    /**
     * Generated string id.
     */
    public static final int com_facebook_share_button_text=0x7f0f0089;
    /**
     * Generated string id.
     */
    public static final int com_facebook_smart_device_instructions=0x7f0f008a;
    /**
     * Generated string id.
     */
    public static final int com_facebook_smart_device_instructions_or=0x7f0f008b;
    /**
     * Generated string id.
     */
    public static final int com_facebook_smart_login_confirmation_cancel=0x7f0f008c;
    /**
     * Generated string id.
     */
    public static final int com_facebook_smart_login_confirmation_continue_as=0x7f0f008d;
    /**
     * Generated string id.
     */
    public static final int com_facebook_smart_login_confirmation_title=0x7f0f008e;
    /**
     * Generated string id.
     */
    public static final int com_facebook_tooltip_default=0x7f0f008f;
    /**
     * Generated string id.
     */
    public static final int messenger_send_button_text=0x7f0f0127;
    /**
     * Generated string id.
     */
    public static final int search_menu_title=0x7f0f0169;
    /**
     * Generated string id.
     */
    public static final int status_bar_notification_info_overflow=0x7f0f0176;
    /**
     * Generated string id.
     */
    public static final int tt_00_00=0x7f0f0195;
    /**
     * Generated string id.
     */
    public static final int tt_ad=0x7f0f0196;
    /**
     * Generated string id.
     */
    public static final int tt_app_name=0x7f0f0197;
    /**
     * Generated string id.
     */
    public static final int tt_auto_play_cancel_text=0x7f0f0198;
    /**
     * Generated string id.
     */
    public static final int tt_cancel=0x7f0f0199;
    /**
     * Generated string id.
     */
    public static final int tt_comment_num=0x7f0f019a;
    /**
     * Generated string id.
     */
    public static final int tt_comment_num_backup=0x7f0f019b;
    /**
     * Generated string id.
     */
    public static final int tt_comment_score=0x7f0f019c;
    /**
     * Generated string id.
     */
    public static final int tt_confirm_download=0x7f0f019d;
    /**
     * Generated string id.
     */
    public static final int tt_confirm_download_have_app_name=0x7f0f019e;
    /**
     * Generated string id.
     */
    public static final int tt_dislike_header_tv_back=0x7f0f019f;
    /**
     * Generated string id.
     */
    public static final int tt_dislike_header_tv_title=0x7f0f01a0;
    /**
     * Generated string id.
     */
    public static final int tt_full_screen_skip_tx=0x7f0f01a1;
    /**
     * Generated string id.
     */
    public static final int tt_label_cancel=0x7f0f01a2;
    /**
     * Generated string id.
     */
    public static final int tt_label_ok=0x7f0f01a3;
    /**
     * Generated string id.
     */
    public static final int tt_no_network=0x7f0f01a4;
    /**
     * Generated string id.
     */
    public static final int tt_permission_denied=0x7f0f01a5;
    /**
     * Generated string id.
     */
    public static final int tt_request_permission_descript_external_storage=0x7f0f01a6;
    /**
     * Generated string id.
     */
    public static final int tt_request_permission_descript_location=0x7f0f01a7;
    /**
     * Generated string id.
     */
    public static final int tt_request_permission_descript_read_phone_state=0x7f0f01a8;
    /**
     * Generated string id.
     */
    public static final int tt_reward_screen_skip_tx=0x7f0f01a9;
    /**
     * Generated string id.
     */
    public static final int tt_splash_skip_tv_text=0x7f0f01aa;
    /**
     * Generated string id.
     */
    public static final int tt_tip=0x7f0f01ab;
    /**
     * Generated string id.
     */
    public static final int tt_unlike=0x7f0f01ac;
    /**
     * Generated string id.
     */
    public static final int tt_video_bytesize=0x7f0f01ad;
    /**
     * Generated string id.
     */
    public static final int tt_video_bytesize_M=0x7f0f01ae;
    /**
     * Generated string id.
     */
    public static final int tt_video_bytesize_MB=0x7f0f01af;
    /**
     * Generated string id.
     */
    public static final int tt_video_continue_play=0x7f0f01b0;
    /**
     * Generated string id.
     */
    public static final int tt_video_dial_phone=0x7f0f01b1;
    /**
     * Generated string id.
     */
    public static final int tt_video_download_apk=0x7f0f01b2;
    /**
     * Generated string id.
     */
    public static final int tt_video_mobile_go_detail=0x7f0f01b3;
    /**
     * Generated string id.
     */
    public static final int tt_video_retry_des_txt=0x7f0f01b4;
    /**
     * Generated string id.
     */
    public static final int tt_video_without_wifi_tips=0x7f0f01b5;
    /**
     * Generated string id.
     */
    public static final int tt_web_title_default=0x7f0f01b6;
    /**
     * Generated string id.
     */
    public static final int tt_will_play=0x7f0f01b7;

    static {
        app_name = 0x7f0f0039;
    }
}
