/*
 * Holds compile-time int resource ids, mostly named after colors and backgrounds. Each value has
 * 0x7f as its high byte, 0x06 as its next byte, and an entry index in the low 16 bits. These ids
 * are passed to color lookups such as ContextCompat.getColor and are not ARGB values themselves.
 * javac inlines static final ints into calling classes, so editing a value here does not reach
 * already compiled callers. Each value must match the packaged resource table, or a lookup returns
 * the wrong entry.
 */
package app.res;

public final class ColorResources {
    /**
     * The abc_ prefix is AppCompat's resource prefix. Entries start at index 0, so this one is
     * entry 0, and abc_primary_text_material_dark, 0x7f06000a, is entry 10.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060002;
    public static final int abc_btn_colored_text_material = 0x7f060003;
    public static final int abc_color_highlight_material = 0x7f060004;
    public static final int abc_hint_foreground_material_dark = 0x7f060005;
    public static final int abc_hint_foreground_material_light = 0x7f060006;
    public static final int abc_input_method_navigation_guard = 0x7f060007;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060008;
    public static final int abc_primary_text_disable_only_material_light = 0x7f060009;
    public static final int abc_primary_text_material_dark = 0x7f06000a;
    public static final int abc_primary_text_material_light = 0x7f06000b;
    /**
     * The search url text ids take four consecutive indices, 0x0c to 0x0f, matching their name
     * order.
     */
    public static final int abc_search_url_text = 0x7f06000c;
    public static final int abc_search_url_text_normal = 0x7f06000d;
    public static final int abc_search_url_text_pressed = 0x7f06000e;
    public static final int abc_search_url_text_selected = 0x7f06000f;
    public static final int abc_secondary_text_material_dark = 0x7f060010;
    public static final int abc_secondary_text_material_light = 0x7f060011;
    public static final int abc_tint_btn_checkable = 0x7f060012;
    public static final int abc_tint_default = 0x7f060013;
    public static final int abc_tint_edittext = 0x7f060014;
    public static final int abc_tint_seek_thumb = 0x7f060015;
    public static final int abc_tint_spinner = 0x7f060016;
    public static final int abc_tint_switch_track = 0x7f060017;
    public static final int accelerate_bg = 0x7f060018;
    public static final int accent_material_dark = 0x7f060019;
    public static final int accent_material_light = 0x7f06001a;
    /**
     * Values jump from 0x7f06001a to 0x7f06001d here. Ids are not consecutive, so never derive one
     * id by adding an offset to another.
     */
    public static final int appdownloader_detail_download_blue = 0x7f06001d;
    public static final int appdownloader_detail_download_blue_pressed = 0x7f06001e;
    public static final int appdownloader_detail_download_divider = 0x7f06001f;
    public static final int appdownloader_detail_download_gray = 0x7f060020;
    public static final int appdownloader_detail_download_white = 0x7f060021;
    public static final int appdownloader_detail_download_white_pressed = 0x7f060022;
    public static final int appdownloader_notification_material_background_color = 0x7f060023;
    public static final int appdownloader_notification_title_color = 0x7f060024;
    public static final int appdownloader_s1 = 0x7f060025;
    public static final int appdownloader_s13 = 0x7f060026;
    public static final int appdownloader_s18 = 0x7f060027;
    public static final int appdownloader_s4 = 0x7f060028;
    public static final int appdownloader_s8 = 0x7f060029;
    /**
     * The index skips from 0x29 to 0x2b, another sign that the list is not dense.
     */
    public static final int background_floating_material_dark = 0x7f06002b;
    public static final int background_floating_material_light = 0x7f06002c;
    public static final int background_material_dark = 0x7f06002d;
    public static final int background_material_light = 0x7f06002e;
    public static final int battery_bg = 0x7f06002f;
    /**
     * black follows battery_bg at 0x33 rather than 0x30, three indices later.
     */
    public static final int black = 0x7f060033;
    public static final int black1 = 0x7f060034;
    public static final int black2 = 0x7f060035;
    public static final int black3 = 0x7f060036;
    public static final int blue1 = 0x7f060037;
    public static final int bright_foreground_disabled_material_dark = 0x7f060038;
    public static final int bright_foreground_disabled_material_light = 0x7f060039;
    public static final int bright_foreground_inverse_material_dark = 0x7f06003a;
    public static final int bright_foreground_inverse_material_light = 0x7f06003b;
    public static final int bright_foreground_material_dark = 0x7f06003c;
    public static final int bright_foreground_material_light = 0x7f06003d;
    public static final int browser_actions_bg_grey = 0x7f06003e;
    public static final int browser_actions_divider_color = 0x7f06003f;
    public static final int browser_actions_text_color = 0x7f060040;
    public static final int browser_actions_title_color = 0x7f060041;
    public static final int button_material_dark = 0x7f060042;
    public static final int button_material_light = 0x7f060043;
    public static final int cardview_dark_background = 0x7f060044;
    public static final int cardview_light_background = 0x7f060045;
    public static final int cardview_shadow_end_color = 0x7f060046;
    public static final int cardview_shadow_start_color = 0x7f060047;
    /**
     * Ids rise with names compared character by character. chargeColor, 0x7f060049, sorts before
     * charing, 0x7f06004a, since 'g' precedes 'i', even though charing is listed first.
     */
    public static final int charing = 0x7f06004a;
    public static final int chargeColor = 0x7f060049;
    public static final int clear_bg = 0x7f06004b;
    /**
     * The com_facebook_ block starts at 0x7e, 51 indices after clear_bg at 0x4b.
     */
    public static final int com_facebook_blue = 0x7f06007e;
    public static final int com_facebook_button_background_color = 0x7f06007f;
    public static final int com_facebook_button_background_color_disabled = 0x7f060080;
    public static final int com_facebook_button_background_color_focused = 0x7f060081;
    public static final int com_facebook_button_background_color_focused_disabled = 0x7f060082;
    public static final int com_facebook_button_background_color_pressed = 0x7f060083;
    public static final int com_facebook_button_background_color_selected = 0x7f060084;
    public static final int com_facebook_button_border_color_focused = 0x7f060085;
    public static final int com_facebook_button_login_background_color = 0x7f060086;
    public static final int com_facebook_button_login_silver_background_color = 0x7f060087;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f060088;
    public static final int com_facebook_button_send_background_color = 0x7f060089;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f06008a;
    public static final int com_facebook_button_text_color = 0x7f06008b;
    public static final int com_facebook_device_auth_text = 0x7f06008c;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f06008d;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f06008e;
    public static final int com_facebook_likeview_text_color = 0x7f06008f;
    public static final int com_facebook_messenger_blue = 0x7f060090;
    public static final int com_facebook_send_button_text_color = 0x7f060091;
    public static final int com_smart_login_code = 0x7f060092;
    public static final int cooling_bg = 0x7f060093;
    /**
     * Indices jump from 0x93 to 0xac before the dim_foreground entries.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f0600ac;
    public static final int dim_foreground_disabled_material_light = 0x7f0600ad;
    public static final int dim_foreground_material_dark = 0x7f0600ae;
    public static final int dim_foreground_material_light = 0x7f0600af;
    public static final int error_color_material_dark = 0x7f0600b0;
    public static final int error_color_material_light = 0x7f0600b1;
    public static final int foreground_material_dark = 0x7f0600b4;
    public static final int foreground_material_light = 0x7f0600b5;
    public static final int gray1 = 0x7f0600b6;
    public static final int gray2 = 0x7f0600b7;
    public static final int gray3 = 0x7f0600b8;
    public static final int highlighted_text_material_dark = 0x7f0600b9;
    public static final int highlighted_text_material_light = 0x7f0600ba;
    public static final int lock_circle_bg = 0x7f0600c0;
    public static final int lock_date = 0x7f0600c1;
    public static final int lock_memory = 0x7f0600c2;
    public static final int material_blue_grey_800 = 0x7f0600c5;
    public static final int material_blue_grey_900 = 0x7f0600c6;
    public static final int material_blue_grey_950 = 0x7f0600c7;
    public static final int material_deep_teal_200 = 0x7f0600c8;
    public static final int material_deep_teal_500 = 0x7f0600c9;
    public static final int material_grey_100 = 0x7f0600ca;
    public static final int material_grey_300 = 0x7f0600cb;
    /**
     * material_grey_50 gets a higher id than material_grey_300 because '5' sorts after '3' when
     * names are compared as text, not as numbers.
     */
    public static final int material_grey_50 = 0x7f0600cc;
    public static final int material_grey_600 = 0x7f0600cd;
    public static final int material_grey_800 = 0x7f0600ce;
    public static final int material_grey_850 = 0x7f0600cf;
    public static final int material_grey_900 = 0x7f0600d0;
    /**
     * The index jumps from 0xd0 to 0xef here.
     */
    public static final int no_charge = 0x7f0600ef;
    public static final int notification_action_color_filter = 0x7f0600f0;
    public static final int notification_icon_bg_color = 0x7f0600f2;
    public static final int notification_material_background_media_default_color = 0x7f0600f3;
    public static final int primary_dark_material_dark = 0x7f0600f4;
    public static final int primary_dark_material_light = 0x7f0600f5;
    public static final int primary_material_dark = 0x7f0600f6;
    public static final int primary_material_light = 0x7f0600f7;
    public static final int primary_text_default_material_dark = 0x7f0600f8;
    public static final int primary_text_default_material_light = 0x7f0600f9;
    public static final int primary_text_disabled_material_dark = 0x7f0600fa;
    public static final int primary_text_disabled_material_light = 0x7f0600fb;
    /**
     * Indices now pass 0xff and use the full low 16 bits: 0x7f06010a is entry 266.
     */
    public static final int ripple_black = 0x7f06010a;
    public static final int ripple_material_dark = 0x7f06010b;
    public static final int ripple_material_light = 0x7f06010c;
    public static final int ripple_white = 0x7f06010d;
    public static final int secondary_text_default_material_dark = 0x7f06010e;
    public static final int secondary_text_default_material_light = 0x7f06010f;
    public static final int secondary_text_disabled_material_dark = 0x7f060110;
    public static final int secondary_text_disabled_material_light = 0x7f060111;
    public static final int switch_thumb_disabled_material_dark = 0x7f06011a;
    public static final int switch_thumb_disabled_material_light = 0x7f06011b;
    public static final int switch_thumb_material_dark = 0x7f06011c;
    public static final int switch_thumb_material_light = 0x7f06011d;
    public static final int switch_thumb_normal_material_dark = 0x7f06011e;
    public static final int switch_thumb_normal_material_light = 0x7f06011f;
    public static final int tooltip_background_dark = 0x7f060126;
    public static final int tooltip_background_light = 0x7f060127;
    /**
     * The tt_ entries run consecutively from 0x129 to 0x15b; they are kept under their names
     * exactly as written.
     */
    public static final int tt_action_color = 0x7f060129;
    public static final int tt_cancle_bg = 0x7f06012a;
    public static final int tt_divider = 0x7f06012b;
    public static final int tt_download_app_name = 0x7f06012c;
    public static final int tt_download_bar_background = 0x7f06012d;
    public static final int tt_download_bar_background_new = 0x7f06012e;
    public static final int tt_download_text_background = 0x7f06012f;
    public static final int tt_draw_btn_back = 0x7f060130;
    public static final int tt_full_screen_skip_bg = 0x7f060131;
    public static final int tt_header_font = 0x7f060132;
    public static final int tt_heise3 = 0x7f060133;
    public static final int tt_listview = 0x7f060134;
    public static final int tt_listview_press = 0x7f060135;
    public static final int tt_rating_comment = 0x7f060136;
    public static final int tt_rating_comment_vertical = 0x7f060137;
    public static final int tt_rating_star = 0x7f060138;
    public static final int tt_skip_red = 0x7f060139;
    public static final int tt_ssxinbaise4 = 0x7f06013a;
    public static final int tt_ssxinbaise4_press = 0x7f06013b;
    public static final int tt_ssxinheihui3 = 0x7f06013c;
    public static final int tt_ssxinhongse1 = 0x7f06013d;
    public static final int tt_ssxinmian1 = 0x7f06013e;
    public static final int tt_ssxinmian11 = 0x7f06013f;
    public static final int tt_ssxinmian15 = 0x7f060140;
    public static final int tt_ssxinmian6 = 0x7f060141;
    public static final int tt_ssxinmian7 = 0x7f060142;
    public static final int tt_ssxinmian8 = 0x7f060143;
    public static final int tt_ssxinxian11 = 0x7f060144;
    public static final int tt_ssxinxian11_selected = 0x7f060145;
    public static final int tt_ssxinxian3 = 0x7f060146;
    public static final int tt_ssxinxian3_press = 0x7f060147;
    public static final int tt_ssxinzi12 = 0x7f060148;
    public static final int tt_ssxinzi15 = 0x7f060149;
    public static final int tt_ssxinzi4 = 0x7f06014a;
    public static final int tt_ssxinzi9 = 0x7f06014b;
    public static final int tt_text_font = 0x7f06014c;
    public static final int tt_titlebar_background_dark = 0x7f06014d;
    public static final int tt_titlebar_background_ffffff = 0x7f06014e;
    public static final int tt_titlebar_background_light = 0x7f06014f;
    public static final int tt_trans_black = 0x7f060150;
    public static final int tt_trans_half_black = 0x7f060151;
    public static final int tt_transparent = 0x7f060152;
    public static final int tt_video_player_text = 0x7f060153;
    public static final int tt_video_player_text_withoutnight = 0x7f060154;
    public static final int tt_video_playerbg_color = 0x7f060155;
    public static final int tt_video_shadow_color = 0x7f060156;
    public static final int tt_video_shaoow_color_fullscreen = 0x7f060157;
    public static final int tt_video_time_color = 0x7f060158;
    public static final int tt_video_traffic_tip_background_color = 0x7f060159;
    public static final int tt_video_transparent = 0x7f06015a;
    public static final int tt_white = 0x7f06015b;
    /**
     * white is entry 0x160, that is 352.
     */
    public static final int white = 0x7f060160;
    public static final int white1 = 0x7f060161;
    public static final int white2 = 0x7f060162;
    public static final int white3 = 0x7f060163;
    public static final int white4 = 0x7f060164;
    /**
     * Highest id in this class, entry 0x168, that is 360.
     */
    public static final int wifi_bg = 0x7f060168;
}
