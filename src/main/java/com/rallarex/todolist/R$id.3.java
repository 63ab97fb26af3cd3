/*
 * Declares 434 named int constants in one final class, with nothing to compute or call: each field
 * is public, static and final, so other code reads it as R$id.name and gets a fixed number. The
 * values run from 2131297540 to 2131297973, and each is exactly one above the field before it. The
 * names run in plain character-code order, the order String.compareTo gives, so the two sequences
 * rise together. No field depends on another, there is no mutable state and no required call
 * order; the only link between fields is that their numbers are distinct and contiguous.
 */
package com.rallarex.todolist;

/**
 * R$id is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry no state, since every member is static and is read through the class name.
 * The dollar sign is a legal identifier character and is part of the simple name, so a reference
 * must spell R$id exactly.
 */
public final class R$id {
  /**
   * Anchors the sequence: every later field equals 2131297540 plus its zero-based position, so
   * item_spellg_txt_teamstate is 2131297541 and the last field, at position 433, is 2131297973.
   * Inserting a new name in sorted order would shift every value after it up by one.
   */
  public static final int item_spellg_txt_teamname = 2131297540;
  
  public static final int item_spellg_txt_teamstate = 2131297541;
  
  public static final int item_spellg_viewgroup_content = 2131297542;
  
  public static final int item_spellg_viewgroup_share = 2131297543;
  
  public static final int item_spellg_viewnull_content = 2131297544;
  
  public static final int item_spellg_viewnull_share = 2131297545;
  
  /**
   * Sits after the item_spellg_ group because the names first differ at the seventh character,
   * where 'p' (112) comes before 't' (116); its value, 2131297546, is the base plus 6, matching
   * the six fields ahead of it.
   */
  public static final int item_statistics_recycler = 2131297546;
  
  public static final int item_sub_archive_iv = 2131297547;
  
  public static final int item_sub_del_iv = 2131297548;
  
  public static final int item_sub_edit_iv = 2131297549;
  
  public static final int item_sub_shared_iv = 2131297550;
  
  public static final int item_sub_unshare_iv = 2131297551;
  
  /**
   * Twelve fields come before this one, so its value is 2131297540 + 12 = 2131297552.
   */
  public static final int item_task_count = 2131297552;
  
  public static final int item_task_date_tv = 2131297553;
  
  public static final int item_task_name_tv = 2131297554;
  
  public static final int item_theme_colorview = 2131297555;
  
  public static final int item_theme_group = 2131297556;
  
  public static final int item_theme_group_title = 2131297557;
  
  /**
   * item_theme_group, item_theme_group_title and item_theme_group_title_top run in that order
   * because each is a prefix of the next; item_theme_img_choose follows them because 'g' precedes
   * 'i'.
   */
  public static final int item_theme_group_title_top = 2131297558;
  
  public static final int item_theme_img_choose = 2131297559;
  
  public static final int item_theme_title = 2131297560;
  
  public static final int item_tips_1 = 2131297561;
  
  public static final int item_tips_2 = 2131297562;
  
  /**
   * Each field is a static final int with a constant initializer, which makes it a compile-time
   * constant: classes that reference it store 2131297563 itself rather than reading this field at
   * run time. A change to the number here therefore reaches only code compiled again against this
   * class. It also means that any of these names may serve as a case label in a switch, and no two
   * labels can collide because every value is distinct.
   */
  public static final int item_touch_helper_previous_elevation = 2131297563;
  
  public static final int item_up_level_btn = 2131297564;
  
  public static final int item_view = 2131297565;
  
  public static final int item_view_replyline = 2131297566;
  
  public static final int item_week_recycler = 2131297567;
  
  public static final int item_week_txt_calendar_num = 2131297568;
  
  public static final int item_week_txt_todo_num = 2131297569;
  
  public static final int item_week_txt_weekday = 2131297570;
  
  public static final int item_week_txt_weekname = 2131297571;
  
  public static final int item_wx_notices_img = 2131297572;
  
  public static final int item_wx_notices_img_big = 2131297573;
  
  /**
   * itemb_ follows every item_ name because the underscore (95) orders before the lowercase 'b'
   * (98), and itemcpl_ follows itemb_ because 'b' precedes 'c'.
   */
  public static final int itemb_img_listingicon = 2131297574;
  
  public static final int itemb_txt_listingname = 2131297575;
  
  public static final int itemcpl_img_play = 2131297576;
  
  public static final int itemcpl_img_tryplay = 2131297577;
  
  public static final int itemcpl_txt_postion = 2131297578;
  
  public static final int itemcpl_txt_time = 2131297579;
  
  public static final int itemcpl_txt_title = 2131297580;
  
  public static final int itemcpl_txt_try = 2131297581;
  
  /**
   * itme_ comes after itemcpl_ because at the third character 'e' (101) precedes 'm' (109); the
   * name is used exactly as spelled.
   */
  public static final int itme_moment_img = 2131297582;
  
  public static final int itme_moment_isvideo = 2131297583;
  
  public static final int itme_select_ap_img_playing = 2131297584;
  
  public static final int itme_select_ap_txt_postion = 2131297585;
  
  public static final int itme_select_ap_txt_title = 2131297586;
  
  public static final int itmeb_check_taskstate = 2131297587;
  
  public static final int itmeb_img_is_star = 2131297588;
  
  public static final int itmeb_txt_labelname = 2131297589;
  
  public static final int itmeb_txt_tasklistingname = 2131297590;
  
  public static final int itmeb_txt_taskname = 2131297591;
  
  public static final int itmeb_txt_tasktime = 2131297592;
  
  public static final int itmeb_txt_titlename = 2131297593;
  
  /**
   * Upper-case letters order before the underscore, and the underscore orders before lower-case
   * letters, so ivArrow through ivPlay precede iv_1m_after; ivArrow is the base plus 54, giving
   * 2131297594.
   */
  public static final int ivArrow = 2131297594;
  
  public static final int ivFlashlight = 2131297595;
  
  public static final int ivImage = 2131297596;
  
  public static final int ivKeyboardBtn = 2131297597;
  
  public static final int ivPicture = 2131297598;
  
  public static final int ivPlay = 2131297599;
  
  /**
   * Digits order before letters, so iv_1m_after, iv_30m_after and iv_5m_after come ahead of
   * iv_add_filter; among themselves they compare by first digit only, so '3' sorts before '5'.
   */
  public static final int iv_1m_after = 2131297600;
  
  public static final int iv_30m_after = 2131297601;
  
  public static final int iv_5m_after = 2131297602;
  
  public static final int iv_add_filter = 2131297603;
  
  public static final int iv_add_task = 2131297604;
  
  public static final int iv_add_task_three = 2131297605;
  
  public static final int iv_add_task_two = 2131297606;
  
  public static final int iv_archive_back = 2131297607;
  
  public static final int iv_archive_nodata = 2131297608;
  
  public static final int iv_audio = 2131297609;
  
  public static final int iv_back = 2131297610;
  
  public static final int iv_bg = 2131297611;
  
  /**
   * iv_bg_ differs from iv_bg only by a trailing underscore; the shorter name sorts first, and the
   * two carry the adjacent but distinct values 2131297611 and 2131297612, so an equality test on
   * the number tells them apart.
   */
  public static final int iv_bg_ = 2131297612;
  
  public static final int iv_buy_company = 2131297613;
  
  public static final int iv_buy_company_up = 2131297614;
  
  public static final int iv_cele_left = 2131297615;
  
  public static final int iv_clear = 2131297616;
  
  public static final int iv_close = 2131297617;
  
  public static final int iv_comment_ = 2131297618;
  
  public static final int iv_company_mark = 2131297619;
  
  public static final int iv_company_vip = 2131297620;
  
  public static final int iv_completely_delete = 2131297621;
  
  public static final int iv_copy = 2131297622;
  
  public static final int iv_copy_list = 2131297623;
  
  public static final int iv_copy_pro = 2131297624;
  
  public static final int iv_coupon_expired = 2131297625;
  
  public static final int iv_coupon_select = 2131297626;
  
  public static final int iv_cover = 2131297627;
  
  public static final int iv_date = 2131297628;
  
  public static final int iv_default = 2131297629;
  
  public static final int iv_del_alarm = 2131297630;
  
  public static final int iv_del_date = 2131297631;
  
  public static final int iv_del_location = 2131297632;
  
  public static final int iv_del_repeat = 2131297633;
  
  public static final int iv_del_repeat_over = 2131297634;
  
  public static final int iv_del_theme_content = 2131297635;
  
  /**
   * iv_delete comes after all iv_del_ names because, after the shared iv_del, the underscore
   * precedes 'e'.
   */
  public static final int iv_delete = 2131297636;
  
  public static final int iv_desk_itm_star = 2131297637;
  
  public static final int iv_dot = 2131297638;
  
  public static final int iv_edit = 2131297639;
  
  public static final int iv_empty = 2131297640;
  
  public static final int iv_empty_share = 2131297641;
  
  public static final int iv_enterprise_new_folder = 2131297642;
  
  public static final int iv_enterprise_new_listing = 2131297643;
  
  public static final int iv_enterprise_new_task = 2131297644;
  
  public static final int iv_export_excel = 2131297645;
  
  public static final int iv_fast_add_alarm = 2131297646;
  
  public static final int iv_fast_add_check = 2131297647;
  
  public static final int iv_fast_add_date = 2131297648;
  
  public static final int iv_fast_add_repeat = 2131297649;
  
  public static final int iv_fast_add_repeat_over = 2131297650;
  
  public static final int iv_fast_add_task = 2131297651;
  
  public static final int iv_finish = 2131297652;
  
  public static final int iv_func_vip = 2131297653;
  
  public static final int iv_goto = 2131297654;
  
  public static final int iv_headIcon = 2131297655;
  
  public static final int iv_identity_authentication = 2131297656;
  
  public static final int iv_label_map = 2131297657;
  
  public static final int iv_lastday_check = 2131297658;
  
  public static final int iv_list_icon = 2131297659;
  
  public static final int iv_location = 2131297660;
  
  public static final int iv_logo = 2131297661;
  
  public static final int iv_lt = 2131297662;
  
  public static final int iv_manage_account = 2131297663;
  
  public static final int iv_manage_person = 2131297664;
  
  public static final int iv_max = 2131297665;
  
  public static final int iv_me_share_list = 2131297666;
  
  public static final int iv_me_share_pro = 2131297667;
  
  public static final int iv_msg_line = 2131297668;
  
  public static final int iv_near_new_task = 2131297669;
  
  public static final int iv_nearby_bg = 2131297670;
  
  public static final int iv_new_label_location = 2131297671;
  
  public static final int iv_new_reapeat = 2131297672;
  
  public static final int iv_no_comment_ = 2131297673;
  
  public static final int iv_no_net = 2131297674;
  
  /**
   * iv_nodate follows iv_no_comment_ and iv_no_net for the same reason: the underscore orders
   * before 'd'.
   */
  public static final int iv_nodate = 2131297675;
  
  public static final int iv_noti_logo = 2131297676;
  
  public static final int iv_noti_logo_top = 2131297677;
  
  public static final int iv_notice_time = 2131297678;
  
  public static final int iv_now = 2131297679;
  
  public static final int iv_over_repeat = 2131297680;
  
  public static final int iv_personnel_head = 2131297681;
  
  public static final int iv_photo = 2131297682;
  
  public static final int iv_play = 2131297683;
  
  public static final int iv_recover = 2131297684;
  
  public static final int iv_repeat = 2131297685;
  
  public static final int iv_repeat_mark = 2131297686;
  
  public static final int iv_repeat_never = 2131297687;
  
  public static final int iv_repeat_ondate = 2131297688;
  
  public static final int iv_right_arrow = 2131297689;
  
  /**
   * iv_right_arrow_edit_pass and iv_right_arrow_need_pass are ordered by 'e' versus 'n', and
   * iv_right_close comes after both because 'a' precedes 'c' at the tenth character.
   */
  public static final int iv_right_arrow_edit_pass = 2131297690;
  
  public static final int iv_right_arrow_need_pass = 2131297691;
  
  public static final int iv_right_close = 2131297692;
  
  public static final int iv_sale = 2131297693;
  
  public static final int iv_save_task = 2131297694;
  
  public static final int iv_select = 2131297695;
  
  public static final int iv_selected = 2131297696;
  
  public static final int iv_share_bg = 2131297697;
  
  public static final int iv_show_all_filter_rule = 2131297698;
  
  public static final int iv_start = 2131297699;
  
  public static final int iv_sync_list = 2131297700;
  
  public static final int iv_top = 2131297701;
  
  public static final int iv_video = 2131297702;
  
  public static final int iv_voice = 2131297703;
  
  public static final int iv_voice_area = 2131297704;
  
  public static final int iv_voice_area_center = 2131297705;
  
  public static final int iv_voice_area_left = 2131297706;
  
  public static final int iv_voice_area_right = 2131297707;
  
  public static final int iv_voice_center = 2131297708;
  
  public static final int iv_voice_left = 2131297709;
  
  public static final int iv_voice_right = 2131297710;
  
  public static final int iv_voice_wave = 2131297711;
  
  public static final int iv_wechat_authorization = 2131297712;
  
  public static final int iv_ye = 2131297713;
  
  /**
   * The run of values does not restart when the prefix changes: iv_ye holds 2131297713 and
   * jad_action continues with 2131297714, so no gap marks the boundary between groups of names.
   */
  public static final int jad_action = 2131297714;
  
  public static final int jad_desc = 2131297715;
  
  public static final int jad_download_size = 2131297716;
  
  public static final int jad_download_status = 2131297717;
  
  public static final int jad_download_success = 2131297718;
  
  public static final int jad_download_success_status = 2131297719;
  
  public static final int jad_download_text = 2131297720;
  
  public static final int jad_icon = 2131297721;
  
  public static final int jad_root_view = 2131297722;
  
  public static final int jointsale_bggroup_alone = 2131297723;
  
  public static final int jointsale_bggroup_biggift = 2131297724;
  
  public static final int jointsale_bggroup_group = 2131297725;
  
  public static final int jointsale_bggroup_yy = 2131297726;
  
  public static final int jointsale_group_line = 2131297727;
  
  public static final int jointsale_img_biggift_desc = 2131297728;
  
  public static final int jointsale_img_biggift_icon = 2131297729;
  
  public static final int jointsale_img_biggift_line = 2131297730;
  
  public static final int jointsale_img_top_title = 2131297731;
  
  public static final int jointsale_rb_group_cr = 2131297732;
  
  public static final int jointsale_rb_group_ct = 2131297733;
  
  public static final int jointsale_rb_group_tr = 2131297734;
  
  public static final int jointsale_rg_group = 2131297735;
  
  public static final int jointsale_txt_activitydate = 2131297736;
  
  public static final int jointsale_txt_appointment = 2131297737;
  
  public static final int jointsale_txt_biggift_gobuy = 2131297738;
  
  public static final int jointsale_txt_biggift_oldprice = 2131297739;
  
  public static final int jointsale_txt_biggift_oldprice_name = 2131297740;
  
  public static final int jointsale_txt_biggift_price = 2131297741;
  
  public static final int jointsale_txt_biggift_price_unit = 2131297742;
  
  public static final int jointsale_txt_biggift_title = 2131297743;
  
  public static final int jointsale_txt_group_gobuy = 2131297744;
  
  public static final int jointsale_txt_group_oldprice = 2131297745;
  
  public static final int jointsale_txt_group_oldprice_top = 2131297746;
  
  public static final int jointsale_txt_group_price = 2131297747;
  
  public static final int jointsale_txt_group_price_left = 2131297748;
  
  public static final int jointsale_txt_group_price_right = 2131297749;
  
  public static final int jointsale_txt_rule = 2131297750;
  
  public static final int jointsale_txt_ruletitle = 2131297751;
  
  public static final int jointsale_txt_share = 2131297752;
  
  public static final int jointsale_txt_title_alone = 2131297753;
  
  public static final int jointsale_txt_title_bigift = 2131297754;
  
  public static final int jointsale_txt_title_gourp = 2131297755;
  
  /**
   * jointsaler_ follows all jointsale_ names because the underscore at the tenth character orders
   * before 'r'; its value is 2131297756.
   */
  public static final int jointsaler_recycler_alone = 2131297756;
  
  public static final int jumpToEnd = 2131297757;
  
  public static final int jumpToStart = 2131297758;
  
  public static final int label_barrier = 2131297759;
  
  public static final int label_img_addlabel = 2131297760;
  
  public static final int label_img_addtodo = 2131297761;
  
  public static final int label_img_arrowright = 2131297762;
  
  public static final int label_recycler = 2131297763;
  
  public static final int label_txt_name = 2131297764;
  
  public static final int label_txt_tasknum = 2131297765;
  
  /**
   * labeled follows label_txt_tasknum because, after the shared label, the underscore precedes
   * 'e'.
   */
  public static final int labeled = 2131297766;
  
  public static final int largeLabel = 2131297767;
  
  public static final int last_select_day = 2131297768;
  
  public static final int last_select_day_ignore_current = 2131297769;
  
  public static final int layout = 2131297770;
  
  public static final int layout_add_calendar = 2131297771;
  
  public static final int layout_add_comment = 2131297772;
  
  public static final int layout_aspect_ratio = 2131297773;
  
  public static final int layout_bottom = 2131297774;
  
  public static final int layout_del = 2131297775;
  
  public static final int layout_edit = 2131297776;
  
  public static final int layout_fast_add_alarm = 2131297777;
  
  public static final int layout_fast_add_date = 2131297778;
  
  public static final int layout_fast_add_repeat = 2131297779;
  
  public static final int layout_fast_add_repeat_over = 2131297780;
  
  public static final int layout_joinqywx_img_ewm_bg = 2131297781;
  
  public static final int layout_list_group = 2131297782;
  
  public static final int layout_rotate_wheel = 2131297783;
  
  public static final int layout_scale_wheel = 2131297784;
  
  public static final int layout_share = 2131297785;
  
  public static final int layout_version_2 = 2131297786;
  
  public static final int layout_widget_item = 2131297787;
  
  public static final int left = 2131297788;
  
  public static final int left_back = 2131297789;
  
  public static final int level = 2131297790;
  
  public static final int line = 2131297791;
  
  /**
   * The order here is line, line1, line3 and then line_: the bare prefix is shortest and sorts
   * first, digits follow, and the underscore comes after the digits.
   */
  public static final int line1 = 2131297792;
  
  public static final int line3 = 2131297793;
  
  public static final int line_ = 2131297794;
  
  public static final int line_1 = 2131297795;
  
  public static final int line_2 = 2131297796;
  
  public static final int line_copy = 2131297797;
  
  public static final int line_end = 2131297798;
  
  public static final int line_one = 2131297799;
  
  public static final int line_permission = 2131297800;
  
  public static final int line_start = 2131297801;
  
  public static final int line_top = 2131297802;
  
  public static final int line_two = 2131297803;
  
  public static final int line_ver1 = 2131297804;
  
  public static final int line_ver2 = 2131297805;
  
  public static final int line_vertical_center = 2131297806;
  
  /**
   * linear sits after line_vertical_center because the underscore (95) precedes 'a' (97);
   * linearLayout and its numbered forms follow it.
   */
  public static final int linear = 2131297807;
  
  public static final int linearLayout = 2131297808;
  
  public static final int linearLayout3 = 2131297809;
  
  public static final int linearLayout4 = 2131297810;
  
  public static final int listMode = 2131297811;
  
  /**
   * listMode orders before list_item because 'M' (77) precedes '_' (95).
   */
  public static final int list_item = 2131297812;
  
  public static final int listing_group_select_person = 2131297813;
  
  public static final int listing_group_select_review = 2131297814;
  
  public static final int listing_txt_select_person = 2131297815;
  
  public static final int listing_txt_selected_personnum = 2131297816;
  
  public static final int ll_choose_project = 2131297817;
  
  public static final int ll_completely_delete = 2131297818;
  
  public static final int ll_custom_button = 2131297819;
  
  public static final int ll_custom_button2 = 2131297820;
  
  public static final int ll_end_date = 2131297821;
  
  public static final int ll_finish_state = 2131297822;
  
  public static final int ll_fourth_day = 2131297823;
  
  public static final int ll_future_day = 2131297824;
  
  public static final int ll_inbox_data = 2131297825;
  
  public static final int ll_past = 2131297826;
  
  public static final int ll_recover = 2131297827;
  
  public static final int ll_start_date = 2131297828;
  
  public static final int ll_third_day = 2131297829;
  
  public static final int ll_today = 2131297830;
  
  public static final int ll_tomorrow = 2131297831;
  
  public static final int ll_twice_day = 2131297832;
  
  public static final int ll_week = 2131297833;
  
  public static final int load_more_load_complete_view = 2131297834;
  
  public static final int load_more_load_end_view = 2131297835;
  
  public static final int load_more_load_fail_view = 2131297836;
  
  public static final int load_more_loading_view = 2131297837;
  
  /**
   * loading comes only after load_more_loading_view: the names first differ at the fifth
   * character, where the underscore precedes 'i'.
   */
  public static final int loading = 2131297838;
  
  public static final int loading_progress = 2131297839;
  
  public static final int loading_text = 2131297840;
  
  public static final int location_line1 = 2131297841;
  
  public static final int location_line2 = 2131297842;
  
  public static final int location_rv = 2131297843;
  
  public static final int lock_date = 2131297844;
  
  public static final int lock_root = 2131297845;
  
  public static final int lock_time = 2131297846;
  
  public static final int login_phonePrefix = 2131297847;
  
  public static final int login_pwd_prefix = 2131297848;
  
  public static final int login_title_layout = 2131297849;
  
  public static final int login_title_tv = 2131297850;
  
  public static final int login_txt_title_topcenter = 2131297851;
  
  /**
   * longImg follows every login_ name because at the third character 'g' precedes 'n'; capitals
   * inside a name matter only when two names already agree up to that point.
   */
  public static final int longImg = 2131297852;
  
  public static final int lottie_layer_name = 2131297853;
  
  public static final int lottie_view = 2131297854;
  
  public static final int lv_desk_one = 2131297855;
  
  public static final int lv_desk_one_ = 2131297856;
  
  public static final int lv_inbox = 2131297857;
  
  public static final int lv_planned = 2131297858;
  
  public static final int main_ui_wrap_view = 2131297859;
  
  public static final int manual_recycler = 2131297860;
  
  public static final int map_iv = 2131297861;
  
  public static final int markers_point = 2131297862;
  
  public static final int mask_view = 2131297863;
  
  public static final int masked = 2131297864;
  
  public static final int member_type_list = 2131297865;
  
  public static final int menuLayout = 2131297866;
  
  public static final int menu_crop = 2131297867;
  
  public static final int menu_loader = 2131297868;
  
  public static final int message = 2131297869;
  
  public static final int middle = 2131297870;
  
  /**
   * min, mini and mixed follow the same two rules: a prefix sorts before its extensions, and 'n'
   * precedes 'x'.
   */
  public static final int min = 2131297871;
  
  public static final int mini = 2131297872;
  
  public static final int mixed = 2131297873;
  
  public static final int mn_notify_switch = 2131297874;
  
  public static final int mode_all = 2131297875;
  
  public static final int mode_fix = 2131297876;
  
  public static final int mode_only_current = 2131297877;
  
  public static final int moment_constrain_playbottom = 2131297878;
  
  public static final int moment_dragplayview = 2131297879;
  
  public static final int moment_img_topbg = 2131297880;
  
  public static final int moment_rb_timeemplate = 2131297881;
  
  public static final int moment_rb_timeschool = 2131297882;
  
  public static final int moment_recycler = 2131297883;
  
  public static final int moment_rg_top = 2131297884;
  
  public static final int moment_shadowlisttop = 2131297885;
  
  public static final int moment_txt_mycourse = 2131297886;
  
  public static final int mon = 2131297887;
  
  /**
   * mon precedes month, and month precedes month_calendar_repeat, each being a prefix of the next;
   * their values are 2131297887, 2131297888 and 2131297889.
   */
  public static final int month = 2131297888;
  
  public static final int month_calendar_repeat = 2131297889;
  
  public static final int month_grid = 2131297890;
  
  public static final int month_iv_lastday = 2131297891;
  
  public static final int month_navigation_bar = 2131297892;
  
  public static final int month_navigation_fragment_toggle = 2131297893;
  
  public static final int month_navigation_next = 2131297894;
  
  public static final int month_navigation_previous = 2131297895;
  
  public static final int month_title = 2131297896;
  
  public static final int more_cancel = 2131297897;
  
  public static final int more_delete = 2131297898;
  
  public static final int more_edit = 2131297899;
  
  public static final int more_share = 2131297900;
  
  public static final int motion_base = 2131297901;
  
  public static final int move_check = 2131297902;
  
  public static final int move_recycler = 2131297903;
  
  /**
   * The mtrl_ names follow move_recycler because 'o' precedes 't' at the second character, and
   * they precede the multi_ names because 't' precedes 'u'.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131297904;
  
  public static final int mtrl_calendar_days_of_week = 2131297905;
  
  public static final int mtrl_calendar_frame = 2131297906;
  
  public static final int mtrl_calendar_main_pane = 2131297907;
  
  public static final int mtrl_calendar_months = 2131297908;
  
  public static final int mtrl_calendar_selection_frame = 2131297909;
  
  public static final int mtrl_calendar_text_input_frame = 2131297910;
  
  public static final int mtrl_calendar_year_selector_frame = 2131297911;
  
  public static final int mtrl_card_checked_layer_id = 2131297912;
  
  public static final int mtrl_child_content_container = 2131297913;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297914;
  
  public static final int mtrl_motion_snapshot_view = 2131297915;
  
  public static final int mtrl_picker_fullscreen = 2131297916;
  
  /**
   * mtrl_picker_header comes first as the shortest name in its group; header_selection_text
   * precedes header_title_and_selection because 's' comes before 't', and header_toggle comes last
   * because 'i' precedes 'o'.
   */
  public static final int mtrl_picker_header = 2131297917;
  
  public static final int mtrl_picker_header_selection_text = 2131297918;
  
  public static final int mtrl_picker_header_title_and_selection = 2131297919;
  
  public static final int mtrl_picker_header_toggle = 2131297920;
  
  public static final int mtrl_picker_text_input_date = 2131297921;
  
  public static final int mtrl_picker_text_input_range_end = 2131297922;
  
  public static final int mtrl_picker_text_input_range_start = 2131297923;
  
  public static final int mtrl_picker_title_text = 2131297924;
  
  public static final int multi_bg_iv = 2131297925;
  
  public static final int multi_bottom_action_iv = 2131297926;
  
  public static final int multi_bottom_date_iv = 2131297927;
  
  public static final int multi_bottom_del_iv = 2131297928;
  
  public static final int multi_bottom_move_iv = 2131297929;
  
  public static final int multi_bottom_tag_iv = 2131297930;
  
  public static final int multi_mode = 2131297931;
  
  public static final int multi_recycler = 2131297932;
  
  public static final int multi_select_title = 2131297933;
  
  /**
   * multiply follows multi_select_title because, after multi, the underscore precedes 'p'.
   */
  public static final int multiply = 2131297934;
  
  public static final int musicSeekBar = 2131297935;
  
  public static final int myc_recycler = 2131297936;
  
  public static final int myc_shadowlisttop = 2131297937;
  
  public static final int mycdkey_recycler = 2131297938;
  
  public static final int mycdkey_txt_cdkeyed = 2131297939;
  
  public static final int name = 2131297940;
  
  public static final int navigation_header_container = 2131297941;
  
  public static final int nestedScrollView = 2131297942;
  
  /**
   * netscrollview follows nestedScrollView on the third character, 's' before 't'; the capital
   * letters later in nestedScrollView never affect the order.
   */
  public static final int netscrollview = 2131297943;
  
  public static final int never = 2131297944;
  
  public static final int new_list_area = 2131297945;
  
  public static final int new_list_et = 2131297946;
  
  public static final int new_list_title = 2131297947;
  
  public static final int new_pro_area = 2131297948;
  
  public static final int new_pro_del_iv = 2131297949;
  
  public static final int new_pro_title = 2131297950;
  
  public static final int new_task_area = 2131297951;
  
  public static final int new_task_check = 2131297952;
  
  public static final int new_task_et = 2131297953;
  
  public static final int new_task_et_per = 2131297954;
  
  /**
   * The newpro_ names follow new_task_et_per because the underscore after new orders before 'p';
   * nextrepeat_ then follows because 'w' precedes 'x'.
   */
  public static final int newpro_group_select_person = 2131297955;
  
  public static final int newpro_img_person_arrow = 2131297956;
  
  public static final int newpro_txt_changecompany = 2131297957;
  
  public static final int newpro_txt_selectperson = 2131297958;
  
  public static final int newpro_txt_selectpersonnum = 2131297959;
  
  public static final int nextrepeat_txt_belong = 2131297960;
  
  public static final int nextrepeat_txt_finish = 2131297961;
  
  /**
   * noScroll precedes no_per_add_calender_layout because 'S' (83) orders before '_' (95).
   */
  public static final int noScroll = 2131297962;
  
  public static final int no_per_add_calender_layout = 2131297963;
  
  public static final int no_per_layout_share = 2131297964;
  
  public static final int no_per_line_ver1 = 2131297965;
  
  /**
   * none follows the no_ names because the underscore precedes 'n'.
   */
  public static final int none = 2131297966;
  
  public static final int normal = 2131297967;
  
  public static final int normal_tips = 2131297968;
  
  public static final int normal_tips_1 = 2131297969;
  
  public static final int normal_tips_2 = 2131297970;
  
  public static final int notic_img_close = 2131297971;
  
  public static final int notic_img_next = 2131297972;
  
  /**
   * Closes the sequence at 2131297973, which is 2131297540 + 433, so the class holds 434 distinct
   * values with no gaps. The distance from here to Integer.MAX_VALUE, 2147483647, is 16185674, so
   * further fields numbered the same way stay well within int range.
   */
  public static final int notic_img_previous = 2131297973;
}
