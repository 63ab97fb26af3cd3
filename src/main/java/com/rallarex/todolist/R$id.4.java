/*
 * Maps names to fixed int values in one class that holds only static fields: first a block of
 * compile-time constants, then a block of mutable ints with no initializer. Other code reads these
 * fields by name, so what it compares or looks up is the int behind each name, not the name. The
 * constants are copied into each class that references them when that class is compiled. The
 * mutable fields are read from this class at run time and start at 0 until some code assigns them.
 */
package com.rallarex.todolist;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance carries
 * no state because every field is static. Since the class is final, it cannot be subclassed.
 */
public final class R$id {
    /**
     * This field and every other one down to v_right is static, final and set from a literal,
     * which makes it a constant variable. javac writes the number itself into any class that reads
     * it, so after a value changes here, every referencing class must be recompiled or it keeps
     * the old number. Such constants can also serve as switch case labels. Their values rise line
     * by line from 2131298815 to 2131299260, which is 446 numbers for 417 fields. That leaves 29
     * numbers unused, so no two constants share a value.
     */
    public static final int theme_view          = 2131298815;
    public static final int third_login_tv      = 2131298816;
    public static final int time                = 2131298817;
    public static final int time_tips           = 2131298818;
    public static final int time_tips_title     = 2131298819;
    public static final int timeline_count_tv   = 2131298820;
    public static final int timeline_tv         = 2131298821;
    public static final int timepicker          = 2131298822;
    public static final int tip_zone            = 2131298823;
    /**
     * title, titleBar and titleDividerNoCustom get 2131298824 to 2131298826, and title_archive
     * follows at 2131298827. Names that share a prefix are ordered by character code: 'B' (66) and
     * 'D' (68) come before '_' (95), so camel-case names land ahead of underscore names.
     */
    public static final int title               = 2131298824;
    public static final int titleBar            = 2131298825;
    public static final int titleDividerNoCustom = 2131298826;
    public static final int title_archive       = 2131298827;
    public static final int title_cashed        = 2131298828;
    public static final int title_cashing       = 2131298829;
    public static final int title_content_tv    = 2131298830;
    public static final int title_create_new_filter = 2131298831;
    public static final int title_filter_criteria = 2131298832;
    public static final int title_group         = 2131298833;
    public static final int title_height_view   = 2131298834;
    public static final int title_label         = 2131298835;
    /**
     * The numbering skips here. title_label is 2131298835 and this field is 2131298837, and no
     * field has 2131298836. Code must not derive an id from its neighbour: title_label + 1 gives
     * 2131298836, not title_left2_iv.
     */
    public static final int title_left2_iv      = 2131298837;
    public static final int title_left_iv       = 2131298838;
    public static final int title_left_tv       = 2131298839;
    public static final int title_line          = 2131298840;
    public static final int title_meShare       = 2131298841;
    public static final int title_nearby        = 2131298842;
    public static final int title_over_picker   = 2131298843;
    public static final int title_personalization = 2131298844;
    public static final int title_personnel     = 2131298845;
    public static final int title_picker        = 2131298846;
    public static final int title_repeat        = 2131298847;
    public static final int title_right_activity_iv = 2131298848;
    public static final int title_right_one_iv  = 2131298849;
    public static final int title_right_three_iv = 2131298850;
    public static final int title_right_tv      = 2131298851;
    public static final int title_right_two_iv  = 2131298852;
    public static final int title_right_zero_iv = 2131298853;
    public static final int title_sale          = 2131298854;
    public static final int title_scan          = 2131298855;
    public static final int title_share_task    = 2131298856;
    public static final int title_template      = 2131298857;
    public static final int title_total_brokerage = 2131298858;
    public static final int today_no_task_layout = 2131298859;
    /**
     * These two names differ only by a trailing underscore but hold 2131298859 and 2131298860. A
     * slip between them still compiles and quietly refers to the other id.
     */
    public static final int today_no_task_layout_ = 2131298860;
    public static final int today_task_layout   = 2131298861;
    public static final int toggle              = 2131298862;
    public static final int toolbar             = 2131298863;
    public static final int toolbar_layout      = 2131298864;
    public static final int toolbar_title       = 2131298865;
    public static final int top                 = 2131298866;
    /**
     * topPanel (2131298867) comes before top_archive_count_tv (2131298868) because 'P' (80) is
     * below '_' (95). The bare name top, at 2131298866, comes first because a prefix sorts before
     * its extensions.
     */
    public static final int topPanel            = 2131298867;
    public static final int top_archive_count_tv = 2131298868;
    public static final int top_archive_tv      = 2131298869;
    public static final int top_clock_in_count_tv = 2131298870;
    public static final int top_clock_in_tv     = 2131298871;
    public static final int top_company_count_tv = 2131298872;
    public static final int top_company_group   = 2131298873;
    public static final int top_company_tv      = 2131298874;
    public static final int top_filter_tv       = 2131298875;
    public static final int top_finished_count_tv = 2131298876;
    public static final int top_finished_tv     = 2131298877;
    public static final int top_inbox_count_tv  = 2131298878;
    public static final int top_inbox_tv        = 2131298879;
    public static final int top_label_count_tv  = 2131298880;
    public static final int top_label_tv        = 2131298881;
    public static final int top_line            = 2131298882;
    public static final int top_line2           = 2131298883;
    /**
     * top_line, top_line2 and top_line_ hold 2131298882, 2131298883 and 2131298884. The digit '2'
     * (50) sorts before '_' (95), and the bare name again comes first.
     */
    public static final int top_line_           = 2131298884;
    public static final int top_nearby_count_tv = 2131298885;
    public static final int top_nearby_tv       = 2131298886;
    public static final int top_past_count_tv   = 2131298887;
    public static final int top_past_tv         = 2131298888;
    public static final int top_planned_count_tv = 2131298889;
    public static final int top_planned_tv      = 2131298890;
    public static final int top_recurrence_count_tv = 2131298891;
    public static final int top_recurrence_tv   = 2131298892;
    public static final int top_recyclebin_tv   = 2131298893;
    public static final int top_review_count_tv = 2131298894;
    public static final int top_review_tv       = 2131298895;
    public static final int top_share_count_tv  = 2131298896;
    public static final int top_share_tv        = 2131298897;
    public static final int top_stared_count_tv = 2131298898;
    public static final int top_stared_tv       = 2131298899;
    /**
     * toplayout_group (2131298900) follows top_stared_tv because 'l' (108) is above '_' (95). The
     * next value is 2131298902, so 2131298901 is unused. 2131298909 is skipped before
     * toplayout_txt_title_bg as well.
     */
    public static final int toplayout_group     = 2131298900;
    public static final int toplayout_img_reset = 2131298902;
    public static final int toplayout_img_search = 2131298903;
    public static final int toplayout_img_share = 2131298904;
    public static final int toplayout_txt_close = 2131298905;
    public static final int toplayout_txt_rule  = 2131298906;
    public static final int toplayout_txt_send  = 2131298907;
    public static final int toplayout_txt_share = 2131298908;
    public static final int toplayout_txt_title_bg = 2131298910;
    public static final int toplayout_view_line = 2131298911;
    /**
     * The value jumps from toplayout_view_line at 2131298911 to 2131298914. Two numbers are left
     * unused, so consecutive lines are not always consecutive ints.
     */
    public static final int touch_count_tv      = 2131298914;
    public static final int touch_iv            = 2131298915;
    public static final int touch_outside       = 2131298916;
    public static final int touch_tv            = 2131298917;
    public static final int touch_tv_nocount    = 2131298918;
    /**
     * transitionToEnd and transitionToStart (2131298919 and 2131298920) come before
     * transition_current_scene for the same reason: uppercase 'T' (84) is below '_' (95).
     */
    public static final int transitionToEnd     = 2131298919;
    public static final int transitionToStart   = 2131298920;
    public static final int transition_current_scene = 2131298921;
    public static final int transition_layout_save = 2131298922;
    public static final int transition_position  = 2131298923;
    public static final int transition_scene_layoutid_cache = 2131298924;
    public static final int transition_transform = 2131298925;
    public static final int triangle             = 2131298926;
    /**
     * The tvCamera to tvTitle names take 2131298927 to 2131298934 and all come before tv_1m_after,
     * since uppercase letters (65 to 90) are below '_'. 2131298929 to 2131298932 are unused
     * between tvCheck and tvRichpushTitle, and 2131298935 is unused after tvTitle.
     */
    public static final int tvCamera             = 2131298927;
    public static final int tvCheck              = 2131298928;
    public static final int tvRichpushTitle      = 2131298933;
    public static final int tvTitle              = 2131298934;
    /**
     * tv_1m_after, tv_30m_after and tv_5m_after get 2131298936, 2131298937 and 2131298938. Sorting
     * by character puts "30m" between "1m" and "5m", so the ints carry no ordering of the amounts
     * in the names. Comparing them to rank those amounts would give the wrong order.
     */
    public static final int tv_1m_after          = 2131298936;
    public static final int tv_30m_after         = 2131298937;
    public static final int tv_5m_after          = 2131298938;
    /**
     * tv_PlayPause, tv_Quit and tv_Stop (2131298939 to 2131298941) come before tv_account
     * (2131298942) because uppercase letters sort below lowercase ones.
     */
    public static final int tv_PlayPause         = 2131298939;
    public static final int tv_Quit              = 2131298940;
    public static final int tv_Stop              = 2131298941;
    public static final int tv_account           = 2131298942;
    public static final int tv_account_manage    = 2131298943;
    public static final int tv_account_manage_des = 2131298944;
    public static final int tv_account_name      = 2131298945;
    public static final int tv_add_calendar      = 2131298946;
    public static final int tv_add_filter_criteria = 2131298947;
    public static final int tv_add_location      = 2131298948;
    public static final int tv_added_count       = 2131298949;
    public static final int tv_already_buy_count = 2131298950;
    public static final int tv_already_buy_count_unit = 2131298951;
    public static final int tv_already_buy_person_count_txt = 2131298952;
    /**
     * tv_archive_nodata is 2131298956, and tv_already_buy_person_count_txt above is 2131298952.
     * The three numbers between them belong to no field.
     */
    public static final int tv_archive_nodata    = 2131298956;
    public static final int tv_at_mine           = 2131298957;
    public static final int tv_audio             = 2131298958;
    public static final int tv_audio_name        = 2131298959;
    public static final int tv_auto_add_notify_desc = 2131298960;
    public static final int tv_auto_add_notify_open = 2131298961;
    public static final int tv_auto_add_notify_title = 2131298962;
    public static final int tv_buy               = 2131298963;
    public static final int tv_buy_company       = 2131298964;
    public static final int tv_buy_now           = 2131298965;
    public static final int tv_cancel            = 2131298966;
    public static final int tv_cancel_input      = 2131298967;
    /**
     * tv_cash_ (2131298968) and tv_cash_money (2131298969) are neighbours: a name ending in an
     * underscore sorts right before longer names sharing its prefix. tv_comment_, tv_desk_ and
     * tv_rate_ follow the same pattern.
     */
    public static final int tv_cash_             = 2131298968;
    public static final int tv_cash_money        = 2131298969;
    public static final int tv_cash_withdrawal_amount = 2131298970;
    public static final int tv_cash_withdrawal_to_wechat_wallet = 2131298971;
    public static final int tv_child_type        = 2131298972;
    public static final int tv_child_type_name   = 2131298973;
    public static final int tv_clear             = 2131298975;
    public static final int tv_close             = 2131298976;
    public static final int tv_comment_          = 2131298977;
    public static final int tv_company_filter    = 2131298978;
    public static final int tv_company_label     = 2131298979;
    public static final int tv_company_start     = 2131298980;
    public static final int tv_company_vip_info  = 2131298981;
    public static final int tv_completely_delete = 2131298982;
    public static final int tv_confirm           = 2131298983;
    public static final int tv_content           = 2131298984;
    public static final int tv_count_down_desc   = 2131298985;
    public static final int tv_coupon_content    = 2131298986;
    public static final int tv_coupon_title      = 2131298987;
    public static final int tv_coupon_txt        = 2131298988;
    /**
     * 2131298989 is unused before tv_cur_location. The three tv_cur_ names take 2131298990 to
     * 2131298993, ahead of tv_current_rule at 2131298994, because '_' (95) is below 'r' (114).
     */
    public static final int tv_cur_location      = 2131298990;
    public static final int tv_cur_location_content = 2131298991;
    public static final int tv_cur_vip_due_date  = 2131298992;
    public static final int tv_cur_vip_due_date_l = 2131298993;
    public static final int tv_current_rule      = 2131298994;
    public static final int tv_custom_song_name  = 2131298995;
    public static final int tv_custom_song_singer = 2131298996;
    public static final int tv_dash_line         = 2131298997;
    public static final int tv_date_and_time     = 2131298999;
    public static final int tv_default           = 2131299000;
    public static final int tv_delete            = 2131299001;
    public static final int tv_desk_             = 2131299002;
    public static final int tv_dialog_add_location = 2131299003;
    public static final int tv_drag_tv           = 2131299004;
    public static final int tv_due_date          = 2131299005;
    public static final int tv_due_date_txt      = 2131299006;
    public static final int tv_duration          = 2131299007;
    public static final int tv_edit              = 2131299008;
    public static final int tv_empty             = 2131299009;
    public static final int tv_empty_share       = 2131299010;
    public static final int tv_event_notify      = 2131299013;
    public static final int tv_event_vibrate_notify = 2131299014;
    public static final int tv_fast_add          = 2131299015;
    public static final int tv_fast_add_alarm    = 2131299016;
    public static final int tv_fast_add_date     = 2131299017;
    public static final int tv_fast_add_repeat   = 2131299018;
    public static final int tv_fast_add_repeat_over = 2131299019;
    public static final int tv_fast_copy         = 2131299020;
    public static final int tv_filter_name       = 2131299021;
    public static final int tv_filter_rule       = 2131299022;
    public static final int tv_finish            = 2131299023;
    public static final int tv_finish_scheme     = 2131299024;
    public static final int tv_folder_name       = 2131299026;
    public static final int tv_fourth_count      = 2131299027;
    public static final int tv_fourth_desk       = 2131299028;
    public static final int tv_func_vip          = 2131299030;
    public static final int tv_func_vip_des      = 2131299031;
    public static final int tv_future_count      = 2131299032;
    public static final int tv_future_desk       = 2131299033;
    public static final int tv_gif               = 2131299034;
    public static final int tv_id_number         = 2131299036;
    public static final int tv_identity_authentication = 2131299037;
    public static final int tv_inbox_nodata      = 2131299038;
    public static final int tv_inbox_remainder_count = 2131299039;
    public static final int tv_inbox_txt         = 2131299040;
    public static final int tv_index             = 2131299041;
    public static final int tv_isGif             = 2131299042;
    public static final int tv_item_comment      = 2131299043;
    public static final int tv_item_count        = 2131299044;
    public static final int tv_item_date         = 2131299045;
    public static final int tv_item_date_ym      = 2131299046;
    public static final int tv_item_day          = 2131299047;
    public static final int tv_item_listing_name = 2131299048;
    public static final int tv_item_r_mark       = 2131299049;
    public static final int tv_item_week         = 2131299050;
    public static final int tv_label_location    = 2131299051;
    public static final int tv_lastday           = 2131299052;
    public static final int tv_line              = 2131299053;
    public static final int tv_list              = 2131299054;
    public static final int tv_list_name         = 2131299055;
    public static final int tv_location_address  = 2131299056;
    public static final int tv_location_title    = 2131299057;
    public static final int tv_lock_title        = 2131299058;
    public static final int tv_long_chart        = 2131299059;
    /**
     * tv_lt (2131299060) follows tv_long_chart (2131299059) because the second letters compare as
     * 't' against 'o', whatever the lengths of the names.
     */
    public static final int tv_lt                = 2131299060;
    public static final int tv_mark_point        = 2131299061;
    public static final int tv_mark_task_count   = 2131299062;
    public static final int tv_mark_txt          = 2131299063;
    public static final int tv_marked_to_top     = 2131299064;
    public static final int tv_media_num         = 2131299065;
    public static final int tv_mn_notify         = 2131299066;
    public static final int tv_money_you_save    = 2131299067;
    public static final int tv_month             = 2131299068;
    public static final int tv_month_start_day   = 2131299069;
    public static final int tv_month_start_day_title = 2131299070;
    public static final int tv_multy_left        = 2131299071;
    public static final int tv_multy_prefix      = 2131299072;
    public static final int tv_multy_result      = 2131299073;
    public static final int tv_musicStatus       = 2131299074;
    public static final int tv_musicTime         = 2131299075;
    public static final int tv_musicTotal        = 2131299076;
    /**
     * Every tv_n_ name, from 2131299077 to 2131299089, sits before tv_name at 2131299090. Here '_'
     * (95) is below 'a' (97), unlike the uppercase cases earlier, where '_' came after.
     */
    public static final int tv_n_app_name        = 2131299077;
    public static final int tv_n_app_name_top    = 2131299078;
    public static final int tv_n_check           = 2131299079;
    public static final int tv_n_content         = 2131299080;
    public static final int tv_n_content_top     = 2131299081;
    public static final int tv_n_finish          = 2131299082;
    public static final int tv_n_finish_top      = 2131299083;
    public static final int tv_n_ignore          = 2131299084;
    public static final int tv_n_listing_name    = 2131299085;
    public static final int tv_n_suspend         = 2131299086;
    public static final int tv_n_suspend_top     = 2131299087;
    public static final int tv_n_time            = 2131299088;
    public static final int tv_n_time_top        = 2131299089;
    public static final int tv_name              = 2131299090;
    public static final int tv_name_text         = 2131299091;
    public static final int tv_nearby_distance   = 2131299092;
    public static final int tv_nearby_point      = 2131299093;
    public static final int tv_nearby_task_count = 2131299094;
    public static final int tv_nearby_txt        = 2131299095;
    public static final int tv_newly_add         = 2131299096;
    public static final int tv_newly_add_total_price = 2131299097;
    public static final int tv_news_content      = 2131299098;
    public static final int tv_news_date         = 2131299099;
    public static final int tv_next_repeat_rule  = 2131299100;
    public static final int tv_next_repeat_rule_title = 2131299101;
    /**
     * tv_nextrepeat_belong (2131299102) follows tv_next_repeat_rule_title (2131299101): the names
     * diverge at '_' against 'r', and '_' comes first.
     */
    public static final int tv_nextrepeat_belong = 2131299102;
    public static final int tv_nextrepeat_finish = 2131299103;
    public static final int tv_no_comment_       = 2131299104;
    public static final int tv_no_coupon         = 2131299105;
    public static final int tv_no_net            = 2131299106;
    public static final int tv_no_rest_day       = 2131299107;
    public static final int tv_no_weekend_day    = 2131299108;
    public static final int tv_nodata            = 2131299109;
    public static final int tv_now               = 2131299110;
    public static final int tv_open_company_vip_txt = 2131299112;
    public static final int tv_outof_oneday      = 2131299113;
    public static final int tv_outof_onemonth    = 2131299114;
    public static final int tv_outof_oneweek     = 2131299115;
    public static final int tv_outof_oneyear     = 2131299116;
    public static final int tv_past_count        = 2131299117;
    public static final int tv_past_desk         = 2131299118;
    public static final int tv_people_num        = 2131299119;
    public static final int tv_person_manage     = 2131299120;
    public static final int tv_person_manage_des = 2131299121;
    public static final int tv_personalization_count_down = 2131299122;
    public static final int tv_personalization_finish = 2131299123;
    public static final int tv_personalization_remind = 2131299124;
    public static final int tv_personalization_touch = 2131299125;
    public static final int tv_personnel_name    = 2131299126;
    public static final int tv_picker_title      = 2131299127;
    public static final int tv_planend_desk      = 2131299128;
    public static final int tv_planend_desk_count = 2131299129;
    public static final int tv_planned_desk_remainder_count = 2131299130;
    public static final int tv_price_initial     = 2131299131;
    public static final int tv_privilege_des1    = 2131299132;
    public static final int tv_privilege_des2    = 2131299133;
    public static final int tv_problem           = 2131299134;
    public static final int tv_prompt            = 2131299135;
    public static final int tv_rate              = 2131299136;
    public static final int tv_rate_             = 2131299137;
    public static final int tv_recent_todo       = 2131299138;
    public static final int tv_recommend         = 2131299139;
    public static final int tv_recover           = 2131299140;
    public static final int tv_remainder_task_count = 2131299141;
    public static final int tv_remainder_task_count_ = 2131299142;
    /**
     * tv_remainder_task_count and tv_remainder_task_count_ hold 2131299141 and 2131299142, and
     * this name holds 2131299144. "remaind" sorts before "remainin" because 'd' is below 'i'.
     * 2131299143 and 2131299145 are unused.
     */
    public static final int tv_remaining_withdrawal_text = 2131299144;
    public static final int tv_renew             = 2131299146;
    public static final int tv_renew_add_vip     = 2131299147;
    public static final int tv_repeat_describe   = 2131299148;
    public static final int tv_ring              = 2131299149;
    public static final int tv_rmb               = 2131299150;
    public static final int tv_save_txt          = 2131299151;
    public static final int tv_save_unit         = 2131299152;
    public static final int tv_schedule_date     = 2131299153;
    public static final int tv_schedule_title    = 2131299154;
    public static final int tv_search_history    = 2131299155;
    public static final int tv_select_location   = 2131299156;
    public static final int tv_selected          = 2131299157;
    public static final int tv_selector_cancel   = 2131299158;
    public static final int tv_send_comment      = 2131299159;
    public static final int tv_set_meal_count    = 2131299160;
    public static final int tv_set_meal_increase = 2131299161;
    public static final int tv_set_meal_reduce   = 2131299162;
    public static final int tv_set_meal_txt      = 2131299163;
    public static final int tv_share             = 2131299164;
    public static final int tv_share_text        = 2131299165;
    /**
     * tv_showCalendar (2131299166) sorts before tv_show_recent_todo (2131299167) since 'C' is
     * below '_'.
     */
    public static final int tv_showCalendar      = 2131299166;
    public static final int tv_show_recent_todo  = 2131299167;
    public static final int tv_sign              = 2131299168;
    public static final int tv_sub_text          = 2131299170;
    public static final int tv_sync_list         = 2131299171;
    public static final int tv_sync_list_des     = 2131299172;
    public static final int tv_task_date         = 2131299173;
    /**
     * tv_task_name and tv_task_name_ (2131299174 and 2131299175) are another pair that differs
     * only by a trailing underscore. tv_task_remainder and tv_task_remainder_ below are the same,
     * so a stray underscore selects a different id.
     */
    public static final int tv_task_name         = 2131299174;
    public static final int tv_task_name_        = 2131299175;
    public static final int tv_task_remainder    = 2131299176;
    public static final int tv_task_remainder_   = 2131299177;
    public static final int tv_text              = 2131299178;
    public static final int tv_third_count       = 2131299179;
    public static final int tv_third_desk        = 2131299180;
    public static final int tv_timer             = 2131299181;
    public static final int tv_tip               = 2131299182;
    public static final int tv_tips              = 2131299184;
    public static final int tv_title_content     = 2131299186;
    public static final int tv_title_left        = 2131299187;
    public static final int tv_title_right       = 2131299188;
    public static final int tv_today             = 2131299189;
    public static final int tv_today_count       = 2131299190;
    public static final int tv_today_desk        = 2131299191;
    public static final int tv_tomorrow_count    = 2131299192;
    public static final int tv_tomorrow_desk     = 2131299193;
    public static final int tv_total_money_money = 2131299194;
    public static final int tv_total_money_prefix = 2131299195;
    public static final int tv_total_money_txt   = 2131299196;
    public static final int tv_twice_count       = 2131299197;
    public static final int tv_twice_desk        = 2131299198;
    public static final int tv_verify_identity_information = 2131299199;
    public static final int tv_vip_close         = 2131299200;
    public static final int tv_vip_invalid_time  = 2131299201;
    public static final int tv_vip_invalid_time_l = 2131299202;
    public static final int tv_vip_price         = 2131299203;
    public static final int tv_vip_price_prefix  = 2131299204;
    public static final int tv_vip_privilege     = 2131299205;
    public static final int tv_vip_title         = 2131299206;
    public static final int tv_vip_year          = 2131299207;
    public static final int tv_voice_and_remind  = 2131299208;
    public static final int tv_warning_tone      = 2131299209;
    public static final int tv_wechat_authorization = 2131299211;
    public static final int tv_week              = 2131299212;
    public static final int tv_week_bar_title    = 2131299213;
    public static final int tv_withdrawal_amount = 2131299214;
    /**
     * two (2131299215) follows every tv_ name because "tw" sorts after "tv". It sits right after
     * tv_withdrawal_amount at 2131299214.
     */
    public static final int two                 = 2131299215;
    public static final int ucrop                = 2131299216;
    public static final int ucrop_frame          = 2131299217;
    public static final int ucrop_photobox       = 2131299218;
    public static final int unchecked            = 2131299219;
    public static final int uniform              = 2131299220;
    public static final int unlabeled            = 2131299221;
    public static final int up                   = 2131299222;
    public static final int upload_file_iv       = 2131299223;
    public static final int upload_file_tv       = 2131299224;
    public static final int upload_name_tv       = 2131299225;
    /**
     * useLogo (2131299226), use_pwd_login_tv (2131299227) and userinfo_group_mobilenum
     * (2131299228) show the three-way order: uppercase 'L', then '_', then lowercase 'r'.
     */
    public static final int useLogo              = 2131299226;
    public static final int use_pwd_login_tv     = 2131299227;
    public static final int userinfo_group_mobilenum = 2131299228;
    public static final int userinfo_group_nickname = 2131299229;
    public static final int userinfo_group_uid     = 2131299230;
    public static final int userinfo_group_wx      = 2131299231;
    public static final int userinfo_img_head      = 2131299232;
    public static final int userinfo_txt_cancellation = 2131299233;
    public static final int userinfo_txt_edithead  = 2131299234;
    public static final int userinfo_txt_isbindwx  = 2131299235;
    public static final int userinfo_txt_mobilenum = 2131299236;
    public static final int userinfo_txt_nickname  = 2131299237;
    public static final int userinfo_txt_uid       = 2131299238;
    /**
     * v, v21 and v_align hold 2131299239, 2131299240 and 2131299242. The bare name comes first,
     * then the digit, then the underscore, with 2131299241 unused between them.
     */
    public static final int v                     = 2131299239;
    public static final int v21                  = 2131299240;
    public static final int v_align              = 2131299242;
    public static final int v_btm                = 2131299243;
    public static final int v_buy_company        = 2131299244;
    public static final int v_color              = 2131299245;
    public static final int v_company_vip        = 2131299246;
    public static final int v_des_btm            = 2131299247;
    public static final int v_increase           = 2131299248;
    public static final int v_item_selected      = 2131299249;
    public static final int v_left               = 2131299250;
    public static final int v_line               = 2131299251;
    public static final int v_n_top              = 2131299252;
    public static final int v_n_top_bg           = 2131299253;
    public static final int v_new_vip_des        = 2131299254;
    public static final int v_no_net             = 2131299255;
    public static final int v_point              = 2131299256;
    public static final int v_privilege          = 2131299257;
    public static final int v_progress_bg        = 2131299258;
    public static final int v_reduce             = 2131299259;
    /**
     * v_right, at 2131299260, is the largest value in the class. Any new constant placed by name
     * order would have to fit among the values already in use.
     */
    public static final int v_right              = 2131299260;

    /**
     * From here on, fields have neither final nor an initializer. Each starts at 0 and holds
     * whatever value code last assigned to it. They are not constant variables, so every read
     * fetches the current value at run time and none can be a switch case label. Their names do
     * not follow the sorted order of the block above.
     */
    public static int tv_already_identity_authentication;
    public static int tv_already_wechat_authentication;
    public static int tv_amount;
    public static int tv_choose_project;
    public static int tv_creating;
    public static int tv_date;
    public static int tv_end_date;
    public static int tv_enter_password_txt;
    public static int tv_finish_state;
    public static int tv_full_withdrawal;
    public static int tv_goto_identity_authentication;
    public static int tv_one_to_one;
    public static int tv_remaining_withdrawal;
    public static int tv_remark;
    public static int tv_start_date;
    /**
     * tv_title is a separate field from the constant tvTitle (2131298934), and tv_tip2 is separate
     * from tv_tip (2131299182). Mixing them up compiles, but reads 0 or an assigned value instead
     * of the constant.
     */
    public static int tv_title;
    public static int tv_tip2;
    public static int tv_wechat_authentication;
    public static int tvEditPassword;
    public static int tvEnablePassword;
    public static int tvNeedPassword;
    public static int tvNeedPasswordTime;
    public static int tvWrongTxt;
    /**
     * title_layout, toplayout_img_back and toplayout_txt_title share prefixes with constants above
     * but get no numbers from them. For example, toplayout_txt_title is distinct from
     * toplayout_txt_title_bg (2131298910), and it stays 0 until assigned.
     */
    public static int title_layout;
    public static int toplayout_img_back;
    public static int toplayout_txt_title;
    public static int total_brokerage;
    public static int total_cash;
    /**
     * Like every field in this block, v_SetPassword is public, static and not volatile. Any class
     * may overwrite it, and a write made on one thread is not guaranteed to be seen by another
     * thread without some other synchronization.
     */
    public static int v_SetPassword;
}
