/*
 * Holds int handles for drawable assets, one public static final field per asset, which other code
 * reads wherever a drawable has to be named by number. Most fields are constant expressions, so
 * the compiler copies their values into each class that reads them. Thirteen are blank finals that
 * the static initializer at the end fills in, so reading them goes through this class and first
 * runs that initializer. Values rise strictly in declaration order across all 279 fields, so no
 * two fields share an id.
 */
package app.res;

// Drawable resource ids.

public final class DrawableRes {
    /**
     * The abc_ group starting here takes consecutive values from 2131230728 through 2131230813,
     * one higher per field, so any two of its fields differ by their distance in the listing; for
     * example abc_btn_check_material minus this field is 2131230731 - 2131230728 = 3.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;

    public static final int abc_action_bar_item_background_material = 2131230729;

    public static final int abc_btn_borderless_material = 2131230730;

    public static final int abc_btn_check_material = 2131230731;

    /**
     * The plain and _anim entries sit on adjacent values, 2131230731 and 2131230732, but nothing
     * in the class ties them together; code that reaches one by adding 1 to the other depends only
     * on declaration order, so naming the field directly is the dependable way to get it.
     */
    public static final int abc_btn_check_material_anim = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;

    public static final int abc_btn_colored_material = 2131230735;

    public static final int abc_btn_default_mtrl_shape = 2131230736;

    public static final int abc_btn_radio_material = 2131230737;

    public static final int abc_btn_radio_material_anim = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;

    /**
     * The two switch entries skip nothing: 2131230741 and 2131230742 follow straight on from the
     * radio entries at 2131230739 and 2131230740, which keeps the abc_ run without holes.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;

    public static final int abc_cab_background_internal_bg = 2131230743;

    public static final int abc_cab_background_top_material = 2131230744;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;

    public static final int abc_control_background_material = 2131230746;

    public static final int abc_dialog_material_background = 2131230747;

    public static final int abc_edit_text_material = 2131230748;

    public static final int abc_ic_ab_back_material = 2131230749;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;

    public static final int abc_ic_clear_material = 2131230751;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;

    public static final int abc_ic_go_search_api_material = 2131230753;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;

    public static final int abc_ic_menu_overflow_material = 2131230756;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;

    public static final int abc_ic_search_api_material = 2131230760;

    public static final int abc_ic_star_black_16dp = 2131230761;

    public static final int abc_ic_star_black_36dp = 2131230762;

    public static final int abc_ic_star_black_48dp = 2131230763;

    public static final int abc_ic_star_half_black_16dp = 2131230764;

    public static final int abc_ic_star_half_black_36dp = 2131230765;

    public static final int abc_ic_star_half_black_48dp = 2131230766;

    public static final int abc_ic_voice_search_api_material = 2131230767;

    public static final int abc_item_background_holo_dark = 2131230768;

    public static final int abc_item_background_holo_light = 2131230769;

    public static final int abc_list_divider_material = 2131230770;

    public static final int abc_list_divider_mtrl_alpha = 2131230771;

    public static final int abc_list_focused_holo = 2131230772;

    public static final int abc_list_longpressed_holo = 2131230773;

    public static final int abc_list_pressed_holo_dark = 2131230774;

    public static final int abc_list_pressed_holo_light = 2131230775;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230776;

    public static final int abc_list_selector_background_transition_holo_light = 2131230777;

    public static final int abc_list_selector_disabled_holo_dark = 2131230778;

    public static final int abc_list_selector_disabled_holo_light = 2131230779;

    public static final int abc_list_selector_holo_dark = 2131230780;

    public static final int abc_list_selector_holo_light = 2131230781;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;

    public static final int abc_popup_background_mtrl_mult = 2131230783;

    public static final int abc_ratingbar_indicator_material = 2131230784;

    public static final int abc_ratingbar_material = 2131230785;

    public static final int abc_ratingbar_small_material = 2131230786;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230791;

    public static final int abc_seekbar_thumb_material = 2131230792;

    public static final int abc_seekbar_tick_mark_material = 2131230793;

    public static final int abc_seekbar_track_material = 2131230794;

    public static final int abc_spinner_mtrl_am_alpha = 2131230795;

    public static final int abc_spinner_textfield_background_material = 2131230796;

    public static final int abc_switch_thumb_material = 2131230797;

    public static final int abc_switch_track_mtrl_alpha = 2131230798;

    public static final int abc_tab_indicator_material = 2131230799;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230800;

    public static final int abc_text_cursor_material = 2131230801;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230803;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230807;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;

    public static final int abc_textfield_default_mtrl_alpha = 2131230809;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;

    public static final int abc_textfield_search_material = 2131230812;

    /**
     * The last abc_ value is 2131230813; counting from 2131230728 gives 86 ids with no gaps,
     * matching the 86 abc_ fields declared above.
     */
    public static final int abc_vector_test = 2131230813;

    /**
     * The appdownloader_ group holds six consecutive values, 2131230814 through 2131230819, and
     * follows straight on from the abc_ run.
     */
    public static final int appdownloader_action_bg = 2131230814;

    public static final int appdownloader_ad_detail_download_progress = 2131230815;

    public static final int appdownloader_detail_download_progress_bar_horizontal = 2131230816;

    public static final int appdownloader_detail_download_success_bg = 2131230817;

    public static final int appdownloader_download_progress_bar_horizontal = 2131230818;

    public static final int appdownloader_download_progress_bar_horizontal_night = 2131230819;

    /**
     * Values are not dense across groups: this field jumps ten, from 2131230819 to 2131230829, and
     * the next skips to 2131230832. An array indexed by id minus a fixed base would therefore have
     * holes.
     */
    public static final int bg_cloud = 2131230829;

    public static final int bg_dialog_bottom = 2131230832;

    /**
     * Declared without an initializer, this is a blank final. Java requires the static block below
     * to assign it exactly once, and code running during that initialization, before the
     * assignment, would still see the default 0.
     */
    public static final int bg_dialog_top_accele;

    public static final int bg_dialog_top_battery;

    public static final int bg_dialog_top_clear;

    public static final int bg_dialog_top_cooling;

    /**
     * The five bg_dialog_top_ fields take 2131230841 through 2131230845. Because they are not
     * constant variables, none of them can be a case label in a switch, which needs compile-time
     * constants, so code testing against them has to use if chains or lookups.
     */
    public static final int bg_dialog_top_wifi;

    /**
     * The btn_ group runs from 2131230874 to 2131230881, eight ids. Each static state is followed
     * by its _animation entry, for example checked at 2131230874 and checked_to_unchecked at
     * 2131230875.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230874;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230875;

    public static final int btn_checkbox_unchecked_mtrl = 2131230876;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230877;

    public static final int btn_radio_off_mtrl = 2131230878;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230879;

    public static final int btn_radio_on_mtrl = 2131230880;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230881;

    /**
     * charged holds 2131230883, one gap after the btn_ group ends at 2131230881.
     */
    public static final int charged = 2131230883;

    /**
     * The com_ prefixed group starting here is contiguous from 2131230884 to 2131230911, which is
     * 28 ids for the 28 fields declared through the last _xout entry.
     */
    public static final int com_facebook_auth_dialog_background = 2131230884;

    public static final int com_facebook_auth_dialog_cancel_background = 2131230885;

    public static final int com_facebook_auth_dialog_header_background = 2131230886;

    public static final int com_facebook_button_background = 2131230887;

    public static final int com_facebook_button_icon = 2131230888;

    public static final int com_facebook_button_icon_blue = 2131230889;

    public static final int com_facebook_button_icon_white = 2131230890;

    public static final int com_facebook_button_like_background = 2131230891;

    public static final int com_facebook_button_like_icon_selected = 2131230892;

    public static final int com_facebook_button_login_background = 2131230893;

    public static final int com_facebook_button_login_logo = 2131230894;

    public static final int com_facebook_button_login_silver_background = 2131230895;

    public static final int com_facebook_button_send_background = 2131230896;

    public static final int com_facebook_button_send_icon_blue = 2131230897;

    public static final int com_facebook_button_send_icon_white = 2131230898;

    public static final int com_facebook_close = 2131230899;

    public static final int com_facebook_favicon_blue = 2131230900;

    public static final int com_facebook_profile_picture_blank_portrait = 2131230901;

    public static final int com_facebook_profile_picture_blank_square = 2131230902;

    public static final int com_facebook_send_button_icon = 2131230903;

    public static final int com_facebook_tooltip_black_background = 2131230904;

    public static final int com_facebook_tooltip_black_bottomnub = 2131230905;

    public static final int com_facebook_tooltip_black_topnub = 2131230906;

    public static final int com_facebook_tooltip_black_xout = 2131230907;

    public static final int com_facebook_tooltip_blue_background = 2131230908;

    public static final int com_facebook_tooltip_blue_bottomnub = 2131230909;

    public static final int com_facebook_tooltip_blue_topnub = 2131230910;

    public static final int com_facebook_tooltip_blue_xout = 2131230911;

    /**
     * The gdt_ group spans 2131230951 to 2131230970, twenty consecutive ids, and the express_
     * entries sit inside the same run, not in a range of their own.
     */
    public static final int gdt_ic_back = 2131230951;

    public static final int gdt_ic_browse = 2131230952;

    public static final int gdt_ic_download = 2131230953;

    public static final int gdt_ic_enter_fullscreen = 2131230954;

    public static final int gdt_ic_exit_fullscreen = 2131230955;

    public static final int gdt_ic_express_back_to_port = 2131230956;

    public static final int gdt_ic_express_close = 2131230957;

    public static final int gdt_ic_express_enter_fullscreen = 2131230958;

    public static final int gdt_ic_express_pause = 2131230959;

    public static final int gdt_ic_express_play = 2131230960;

    public static final int gdt_ic_express_volume_off = 2131230961;

    public static final int gdt_ic_express_volume_on = 2131230962;

    public static final int gdt_ic_pause = 2131230963;

    public static final int gdt_ic_play = 2131230964;

    public static final int gdt_ic_progress_thumb_normal = 2131230965;

    public static final int gdt_ic_replay = 2131230966;

    public static final int gdt_ic_seekbar_background = 2131230967;

    public static final int gdt_ic_seekbar_progress = 2131230968;

    public static final int gdt_ic_volume_off = 2131230969;

    public static final int gdt_ic_volume_on = 2131230970;

    /**
     * green_round_bg at 2131230971 closes the run that began with gdt_; the next value in the
     * file, 2131230978 for ic_android, is seven higher.
     */
    public static final int green_round_bg = 2131230971;

    /**
     * This blank final gets 2131230978 in the static block, so reading it makes the JVM initialize
     * this class first, unlike the constant fields around it.
     */
    public static final int ic_android;

    /**
     * ic_close holds 2131231071, so its value is one below ic_continuous_normal, which the static
     * block sets to 2131231072.
     */
    public static final int ic_close = 2131231071;

    /**
     * Continuous, fast and trickle each have a normal and a selected variant on two adjacent
     * values, normal first, for example ic_fast_normal at 2131231089 and ic_fast_selected at
     * 2131231090. All six get their values in the static block.
     */
    public static final int ic_continuous_normal;

    public static final int ic_continuous_selected;

    public static final int ic_fast_normal;

    public static final int ic_fast_selected;

    /**
     * As a constant expression, 2131231103 is copied into every class that reads it when that
     * class is compiled, so such readers use the value without loading this class; a class
     * compiled earlier keeps whatever value it copied.
     */
    public static final int ic_launcher = 2131231103;

    public static final int ic_trickle_normal;

    public static final int ic_trickle_selected;

    public static final int icon_ad = 2131231192;

    public static final int icon_arrow = 2131231193;

    /**
     * Like the other blank finals, this field has no value until the static block runs; there it
     * gets 2131231194, which keeps the strict ordering between icon_arrow at 2131231193 and
     * icon_lock_clean at 2131231195.
     */
    public static final int icon_charge_ring;

    public static final int icon_lock_clean = 2131231195;

    public static final int icon_suopin_not = 2131231196;

    public static final int icon_tt_ad = 2131231197;

    /**
     * The group starting here has nine consecutive ids, 2131231206 through 2131231214, and comes
     * after a gap above icon_tt_ad at 2131231197.
     */
    public static final int messenger_bubble_large_blue = 2131231206;

    public static final int messenger_bubble_large_white = 2131231207;

    public static final int messenger_bubble_small_blue = 2131231208;

    public static final int messenger_bubble_small_white = 2131231209;

    public static final int messenger_button_blue_bg_round = 2131231210;

    public static final int messenger_button_blue_bg_selector = 2131231211;

    public static final int messenger_button_send_round_shadow = 2131231212;

    public static final int messenger_button_white_bg_round = 2131231213;

    public static final int messenger_button_white_bg_selector = 2131231214;

    /**
     * The notification_ and notify_ fields form one run of twelve ids, 2131231218 through
     * 2131231229, so notify_panel_notification_icon_bg follows notification_tile_bg with no gap.
     */
    public static final int notification_action_background = 2131231218;

    public static final int notification_bg = 2131231219;

    public static final int notification_bg_low = 2131231220;

    public static final int notification_bg_low_normal = 2131231221;

    public static final int notification_bg_low_pressed = 2131231222;

    public static final int notification_bg_normal = 2131231223;

    public static final int notification_bg_normal_pressed = 2131231224;

    public static final int notification_icon_background = 2131231225;

    public static final int notification_template_icon_bg = 2131231226;

    public static final int notification_template_icon_low_bg = 2131231227;

    public static final int notification_tile_bg = 2131231228;

    public static final int notify_panel_notification_icon_bg = 2131231229;

    /**
     * These three fields are spaced unevenly, at 2131231234, 2131231236 and 2131231248, so no
     * fixed step holds between neighbours here.
     */
    public static final int progressbar_dq = 2131231234;

    public static final int ripple_button_background = 2131231236;

    public static final int shape_lock_circle = 2131231248;

    /**
     * The dark and light tooltip frames hold 2131231261 and 2131231262, and the tt_ run starts
     * directly at 2131231263.
     */
    public static final int tooltip_frame_dark = 2131231261;

    public static final int tooltip_frame_light = 2131231262;

    /**
     * The tt_ group is the largest contiguous run: 81 ids from 2131231263 to 2131231343, one per
     * declared tt_ field, each one higher than the one before.
     */
    public static final int tt_ad_cover_btn_begin_bg = 2131231263;

    public static final int tt_ad_cover_btn_draw_begin_bg = 2131231264;

    public static final int tt_ad_download_progress_bar_horizontal = 2131231265;

    public static final int tt_ad_logo_small = 2131231266;

    public static final int tt_ad_skip_btn_bg = 2131231267;

    public static final int tt_back_video = 2131231268;

    public static final int tt_browser_download_selector = 2131231269;

    public static final int tt_browser_progress_style = 2131231270;

    public static final int tt_circle_solid_mian = 2131231271;

    public static final int tt_close_move_detail = 2131231272;

    public static final int tt_close_move_details_normal = 2131231273;

    public static final int tt_close_move_details_pressed = 2131231274;

    public static final int tt_custom_dialog_bg = 2131231275;

    public static final int tt_detail_video_btn_bg = 2131231276;

    public static final int tt_dislike_bottom_seletor = 2131231277;

    public static final int tt_dislike_cancle_bg_selector = 2131231278;

    public static final int tt_dislike_icon = 2131231279;

    public static final int tt_dislike_middle_seletor = 2131231280;

    public static final int tt_dislike_top_bg = 2131231281;

    public static final int tt_dislike_top_seletor = 2131231282;

    public static final int tt_download_corner_bg = 2131231283;

    public static final int tt_enlarge_video = 2131231284;

    public static final int tt_forward_video = 2131231285;

    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231286;

    public static final int tt_leftbackicon_selector = 2131231287;

    /**
     * Entries ending in _for_dark come right after their counterpart without the suffix, for
     * example 2131231287 and 2131231288, and the same pattern holds for the titlebar and close
     * entries further down.
     */
    public static final int tt_leftbackicon_selector_for_dark = 2131231288;

    public static final int tt_lefterbackicon_titlebar = 2131231289;

    public static final int tt_lefterbackicon_titlebar_for_dark = 2131231290;

    public static final int tt_lefterbackicon_titlebar_press = 2131231291;

    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231292;

    public static final int tt_mute = 2131231293;

    public static final int tt_mute_btn_bg = 2131231294;

    public static final int tt_new_pause_video = 2131231295;

    public static final int tt_new_pause_video_press = 2131231296;

    public static final int tt_new_play_video = 2131231297;

    public static final int tt_normalscreen_loading = 2131231298;

    public static final int tt_play_movebar_textpage = 2131231299;

    public static final int tt_refreshing_video_textpage = 2131231300;

    public static final int tt_refreshing_video_textpage_normal = 2131231301;

    public static final int tt_refreshing_video_textpage_pressed = 2131231302;

    public static final int tt_reward_countdown_bg = 2131231303;

    public static final int tt_reward_full_new_bar_bg = 2131231304;

    public static final int tt_reward_full_new_bar_btn_bg = 2131231305;

    public static final int tt_reward_full_video_backup_btn_bg = 2131231306;

    public static final int tt_reward_video_download_btn_bg = 2131231307;

    public static final int tt_seek_progress = 2131231308;

    public static final int tt_seek_thumb = 2131231309;

    public static final int tt_seek_thumb_fullscreen = 2131231310;

    public static final int tt_seek_thumb_fullscreen_press = 2131231311;

    public static final int tt_seek_thumb_fullscreen_selector = 2131231312;

    public static final int tt_seek_thumb_normal = 2131231313;

    public static final int tt_seek_thumb_press = 2131231314;

    public static final int tt_shadow_btn_back = 2131231315;

    /**
     * The _withoutnight entries are interleaved in name order, not grouped, so 2131231316 follows
     * tt_shadow_btn_back at 2131231315.
     */
    public static final int tt_shadow_btn_back_withoutnight = 2131231316;

    public static final int tt_shadow_fullscreen_top = 2131231317;

    public static final int tt_shadow_lefterback_titlebar = 2131231318;

    public static final int tt_shadow_lefterback_titlebar_press = 2131231319;

    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231320;

    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231321;

    public static final int tt_shrink_fullscreen = 2131231322;

    public static final int tt_shrink_video = 2131231323;

    public static final int tt_skip_text_bg = 2131231324;

    public static final int tt_splash_mute = 2131231325;

    public static final int tt_splash_unmute = 2131231326;

    public static final int tt_star_empty_bg = 2131231327;

    public static final int tt_star_full_bg = 2131231328;

    public static final int tt_stop_movebar_textpage = 2131231329;

    public static final int tt_titlebar_close_drawable = 2131231330;

    public static final int tt_titlebar_close_for_dark = 2131231331;

    public static final int tt_titlebar_close_press = 2131231332;

    public static final int tt_titlebar_close_press_for_dark = 2131231333;

    public static final int tt_titlebar_close_seletor = 2131231334;

    public static final int tt_titlebar_close_seletor_for_dark = 2131231335;

    public static final int tt_unmute = 2131231336;

    public static final int tt_video_black_desc_gradient = 2131231337;

    public static final int tt_video_close_drawable = 2131231338;

    public static final int tt_video_loading_progress_bar = 2131231339;

    public static final int tt_video_progress_drawable = 2131231340;

    public static final int tt_video_traffic_continue_play_bg = 2131231341;

    public static final int tt_white_lefterbackicon_titlebar = 2131231342;

    /**
     * This field holds the highest value in the class. The lowest is abc_ab_share_pack_mtrl_alpha
     * at 2131230728, so all 279 fields fall within a span of 2131231343 - 2131230728 + 1 = 616
     * values.
     */
    public static final int tt_white_lefterbackicon_titlebar_press = 2131231343;

    // These ids are set at class initialization, so they are not compile-time constants.
    static {
        // These assignments run once, when the JVM initializes the class on its first active use,
        // such as the first read of any of these thirteen fields. Their order here doesn't matter
        // because none of them reads another.
        bg_dialog_top_accele = 2131230841;
        bg_dialog_top_battery = 2131230842;
        bg_dialog_top_clear = 2131230843;
        bg_dialog_top_cooling = 2131230844;
        bg_dialog_top_wifi = 2131230845;
        // 2131230978 places ic_android after green_round_bg at 2131230971 and before ic_close at
        // 2131231071, so the strict rise in declaration order also holds for fields set in this
        // block.
        ic_android = 2131230978;
        ic_continuous_normal = 2131231072;
        ic_continuous_selected = 2131231073;
        // ic_fast_normal is 2131231089, sixteen above ic_continuous_selected at 2131231073, and
        // its selected partner takes the next value, 2131231090.
        ic_fast_normal = 2131231089;
        ic_fast_selected = 2131231090;
        // The trickle pair, 2131231166 and 2131231167, lies between ic_launcher at 2131231103 and
        // icon_ad at 2131231192, matching where these fields are declared.
        ic_trickle_normal = 2131231166;
        ic_trickle_selected = 2131231167;
        // The last assignment gives icon_charge_ring 2131231194. After this line every blank final
        // in the class has been set exactly once, which Java checks at compile time.
        icon_charge_ring = 2131231194;
    }
}
