/*
 * Gives 410 names each a fixed int, so that other code can refer to those integers by name and
 * compare or look them up by value. The class has no behaviour and no mutable state. Every field
 * is a compile-time constant, so Java copies its value into each class that reads it when that
 * class is compiled. The values rise by exactly one per field in the order the fields appear,
 * which is the character-code order of the names, from 0x7f0901b9 at the first field to 0x7f090352
 * at the last.
 */
package com.rallarex.todolist;

/**
 * Declared final and holding only static constants, so it cannot be subclassed and an instance
 * would carry no data. No constructor is written, so Java supplies a public no-argument one.
 * Callers use the class as a namespace, as in R$id.day. The dollar sign is an ordinary identifier
 * character here and means nothing special to the language.
 */
public final class R$id {

    /**
     * First value of the unbroken run. Any later field equals 0x7f0901b9 plus its zero-based
     * position among the fields. For example, day below holds 0x7f0901c8, and 0x1c8 minus 0x1b9 is
     * 15, so day is the sixteenth field. Every literal here is below 0x7fffffff, so all values are
     * positive ints.
     */
    public static final int d_buyvip_txt_price=0x7f0901b9;
    public static final int d_buyvip_txt_priceicon=0x7f0901ba;
    public static final int d_buyvip_txt_pricetitle=0x7f0901bb;
    public static final int d_buyvip_txt_product=0x7f0901bc;
    public static final int d_buyvip_txt_product_value=0x7f0901bd;
    public static final int d_buyvip_txt_title=0x7f0901be;
    public static final int d_buyvip_txt_typedesc=0x7f0901bf;
    public static final int d_buyvip_txt_viptime=0x7f0901c0;
    public static final int d_buyvip_txt_viptime_value=0x7f0901c1;
    public static final int d_buyvip_txt_viptype=0x7f0901c2;
    /**
     * This field follows the d_buyvip_ group because 't' sorts after 'b'. The whole d_ group
     * precedes dataBinding because underscore, code 95, is lower than lowercase 'a', code 97. That
     * is why these eleven fields take the smallest values, 0x7f0901b9 through 0x7f0901c3.
     */
    public static final int d_txt_iconlately=0x7f0901c3;
    /**
     * The order is by raw character code, not case-insensitive. Capital 'B' (66) is lower than
     * underscore (95), so dataBinding takes 0x7f0901c4 and data_recycler follows with 0x7f0901c5.
     * Keep this in mind when predicting where a mixed-case name falls among the values.
     */
    public static final int dataBinding=0x7f0901c4;
    public static final int data_recycler=0x7f0901c5;
    public static final int date_group=0x7f0901c6;
    public static final int date_picker_actions=0x7f0901c7;
    public static final int day=0x7f0901c8;
    public static final int decelerate=0x7f0901c9;
    /**
     * A name that is a prefix of another sorts first. So decelerate holds 0x7f0901c9 and
     * decelerateAndComplete, which extends it, holds the next value, 0x7f0901ca.
     */
    public static final int decelerateAndComplete=0x7f0901ca;
    public static final int decor_content_parent=0x7f0901cb;
    public static final int default_activity_button=0x7f0901cc;
    public static final int default_mode=0x7f0901cd;
    public static final int del_alarm_iv=0x7f0901ce;
    public static final int del_child_task_iv=0x7f0901cf;
    public static final int del_date_iv=0x7f0901d0;
    public static final int del_left_layout=0x7f0901d1;
    public static final int del_list_iv=0x7f0901d2;
    public static final int del_location_iv=0x7f0901d3;
    public static final int del_over_repeat_iv=0x7f0901d4;
    public static final int del_pro_iv=0x7f0901d5;
    public static final int del_repeat_iv=0x7f0901d6;
    public static final int del_tag_iv=0x7f0901d7;
    public static final int del_upload_file_iv=0x7f0901d8;
    /**
     * After the shared letters 'del', underscore is lower than 'e', so every del_ field above
     * precedes delete_iv. deltaRelative comes after delete_times because 't' is higher than 'e' at
     * the fourth letter. That gives delete_times 0x7f0901dd and deltaRelative 0x7f0901de.
     */
    public static final int delete_iv=0x7f0901d9;
    public static final int delete_layout=0x7f0901da;
    public static final int delete_layout_inner=0x7f0901db;
    public static final int delete_layout_outer=0x7f0901dc;
    public static final int delete_times=0x7f0901dd;
    public static final int deltaRelative=0x7f0901de;
    /**
     * dependency_ordering precedes describef_webview because 'p' is lower than 's' at the third
     * letter. describef_webview in turn precedes the design_ group because 'c' is lower than 'i'
     * at the fourth letter. The values here run 0x7f0901df, 0x7f0901e0 and then 0x7f0901e1 for
     * design_bottom_sheet.
     */
    public static final int dependency_ordering=0x7f0901df;
    public static final int describef_webview=0x7f0901e0;
    public static final int design_bottom_sheet=0x7f0901e1;
    public static final int design_menu_item_action_area=0x7f0901e2;
    public static final int design_menu_item_action_area_stub=0x7f0901e3;
    public static final int design_menu_item_text=0x7f0901e4;
    public static final int design_navigation_view=0x7f0901e5;
    public static final int detail_add_calender_tv=0x7f0901e6;
    public static final int detail_add_child_tv=0x7f0901e7;
    public static final int detail_alarm_tv=0x7f0901e8;
    public static final int detail_child_recycler=0x7f0901e9;
    public static final int detail_data_four=0x7f0901ea;
    public static final int detail_data_one=0x7f0901eb;
    public static final int detail_data_three=0x7f0901ec;
    public static final int detail_data_three_desc=0x7f0901ed;
    public static final int detail_data_two=0x7f0901ee;
    public static final int detail_data_two_desc=0x7f0901ef;
    /**
     * The detail_data_ names come before detail_date_tv because 'a' is lower than 'e' at the fifth
     * letter of the suffix. Within that group, detail_data_three and detail_data_three_desc sit
     * next to each other by the prefix rule, holding 0x7f0901ec and 0x7f0901ed.
     */
    public static final int detail_date_tv=0x7f0901f0;
    public static final int detail_group_showonechild=0x7f0901f1;
    public static final int detail_img_isshowallchild=0x7f0901f2;
    public static final int detail_line1=0x7f0901f3;
    public static final int detail_line2=0x7f0901f4;
    public static final int detail_line3=0x7f0901f5;
    public static final int detail_line4=0x7f0901f6;
    public static final int detail_list_icon_iv=0x7f0901f7;
    public static final int detail_list_tv=0x7f0901f8;
    public static final int detail_location_iv=0x7f0901f9;
    public static final int detail_location_tv=0x7f0901fa;
    public static final int detail_over_repeat_tv=0x7f0901fb;
    public static final int detail_repeat_tv=0x7f0901fc;
    public static final int detail_tag_default_tv=0x7f0901fd;
    public static final int detail_tag_iv=0x7f0901fe;
    public static final int detail_tag_layout=0x7f0901ff;
    public static final int detail_upload_recycler=0x7f090200;
    /**
     * This field is static, final and set to a constant, so a class elsewhere that reads
     * dialog_action_indicator compiles to the literal 0x7f090201. Changing the value here reaches
     * those classes only after they are recompiled, so every class that uses it must be rebuilt
     * together with this one.
     */
    public static final int dialog_action_indicator=0x7f090201;
    public static final int dialog_action_viewpager2=0x7f090202;
    public static final int dialog_activity_img=0x7f090203;
    public static final int dialog_activity_img_close=0x7f090204;
    public static final int dialog_activity_txt_update=0x7f090205;
    public static final int dialog_acw_cancel=0x7f090206;
    public static final int dialog_acw_copyremake=0x7f090207;
    public static final int dialog_acw_copytitle=0x7f090208;
    public static final int dialog_add_multi_event=0x7f090209;
    public static final int dialog_appnotice_txt_content=0x7f09020a;
    public static final int dialog_appnotice_txt_update=0x7f09020b;
    public static final int dialog_appupdate_bg_down=0x7f09020c;
    public static final int dialog_appupdate_bg_up=0x7f09020d;
    public static final int dialog_appupdate_img_close=0x7f09020e;
    public static final int dialog_appupdate_linear_updateing=0x7f09020f;
    public static final int dialog_appupdate_txt_update=0x7f090210;
    public static final int dialog_appupdate_txt_updateprogress=0x7f090211;
    public static final int dialog_appupdate_txt_updatevision=0x7f090212;
    public static final int dialog_appused_agree=0x7f090213;
    public static final int dialog_appused_content=0x7f090214;
    public static final int dialog_appused_quit=0x7f090215;
    public static final int dialog_aud_group=0x7f090216;
    public static final int dialog_aud_group_data=0x7f090217;
    public static final int dialog_aud_group_data_list=0x7f090218;
    public static final int dialog_aud_group_list=0x7f090219;
    public static final int dialog_aud_img_contentarrow=0x7f09021a;
    public static final int dialog_aud_img_contentarrow_list=0x7f09021b;
    public static final int dialog_aud_img_icon=0x7f09021c;
    public static final int dialog_aud_img_icon_list=0x7f09021d;
    public static final int dialog_aud_img_listnew=0x7f09021e;
    public static final int dialog_aud_new=0x7f09021f;
    public static final int dialog_aud_topgroup=0x7f090220;
    public static final int dialog_aud_txt_content=0x7f090221;
    public static final int dialog_aud_txt_content_list=0x7f090222;
    public static final int dialog_aud_txt_know=0x7f090223;
    public static final int dialog_aud_txt_know_list=0x7f090224;
    public static final int dialog_aud_txt_title=0x7f090225;
    public static final int dialog_aud_txt_title_list=0x7f090226;
    /**
     * Worked position check: 0x227 minus 0x1b9 is 0x6e, which is 110, so dialog_button is the
     * 111th field. The same subtraction locates any field without counting, because the run has no
     * gaps or repeats.
     */
    public static final int dialog_button=0x7f090227;
    public static final int dialog_calendar_del_iv=0x7f090228;
    public static final int dialog_calendar_theme_et=0x7f090229;
    public static final int dialog_cancel=0x7f09022a;
    public static final int dialog_cancel_no=0x7f09022b;
    public static final int dialog_cancel_txt_title=0x7f09022c;
    /**
     * After the shared 'dialog_cancel', underscore is lower than 'l'. So dialog_cancel,
     * dialog_cancel_no, dialog_cancel_txt_title and this field take 0x7f09022a to 0x7f09022d, and
     * the dialog_cancellation_ group starts at 0x7f09022e.
     */
    public static final int dialog_cancel_yes=0x7f09022d;
    public static final int dialog_cancellation_bg=0x7f09022e;
    public static final int dialog_cancellation_cancel=0x7f09022f;
    public static final int dialog_cancellation_close=0x7f090230;
    public static final int dialog_cancellation_desc=0x7f090231;
    public static final int dialog_cancellation_icon=0x7f090232;
    public static final int dialog_cancellation_sure=0x7f090233;
    public static final int dialog_chead_camera=0x7f090234;
    public static final int dialog_chead_photo=0x7f090235;
    public static final int dialog_check_delete=0x7f090236;
    public static final int dialog_check_edit=0x7f090237;
    public static final int dialog_check_look=0x7f090238;
    public static final int dialog_clock_in_finish_title=0x7f090239;
    public static final int dialog_clock_in_success_accomplish=0x7f09023a;
    public static final int dialog_clock_in_success_date=0x7f09023b;
    public static final int dialog_clock_in_success_encourage=0x7f09023c;
    public static final int dialog_dag_cancel=0x7f09023d;
    public static final int dialog_dag_subtitle=0x7f09023e;
    public static final int dialog_dag_sure=0x7f09023f;
    public static final int dialog_dag_title=0x7f090240;
    public static final int dialog_del_cancel=0x7f090241;
    public static final int dialog_del_line=0x7f090242;
    public static final int dialog_del_title=0x7f090243;
    public static final int dialog_del_tv=0x7f090244;
    /**
     * After the shared 'dialog_del', underscore (95) is lower than 'a' (97). That places
     * dialog_del_tv at 0x7f090244 and this field directly after it at 0x7f090245, ahead of the
     * remaining dialog_delayday_ fields.
     */
    public static final int dialog_delayday_rb_current=0x7f090245;
    public static final int dialog_delayday_rb_delay=0x7f090246;
    public static final int dialog_delayday_rg=0x7f090247;
    public static final int dialog_delayday_txt_cancel=0x7f090248;
    public static final int dialog_delayday_txt_finish=0x7f090249;
    public static final int dialog_edt_name=0x7f09024a;
    public static final int dialog_edt_sure=0x7f09024b;
    public static final int dialog_fn_bg=0x7f09024c;
    public static final int dialog_fn_bottom=0x7f09024d;
    public static final int dialog_fn_txt_later=0x7f09024e;
    public static final int dialog_fn_txt_open=0x7f09024f;
    public static final int dialog_fn_txt_subtitle=0x7f090250;
    public static final int dialog_fn_txt_title=0x7f090251;
    public static final int dialog_img_activity_bg=0x7f090252;
    public static final int dialog_img_shareurl=0x7f090253;
    public static final int dialog_joinqywx_img=0x7f090254;
    public static final int dialog_joinqywx_img_close=0x7f090255;
    public static final int dialog_joinqywx_img_save=0x7f090256;
    public static final int dialog_letter_img_close=0x7f090257;
    public static final int dialog_pro_new_et=0x7f090258;
    public static final int dialog_ptp_cleancontent=0x7f090259;
    public static final int dialog_ptp_edt_edttag=0x7f09025a;
    public static final int dialog_ptp_title=0x7f09025b;
    public static final int dialog_ptp_txt_cancel=0x7f09025c;
    public static final int dialog_ptp_txt_sure=0x7f09025d;
    public static final int dialog_ptp_viewline=0x7f09025e;
    public static final int dialog_rename_del_iv=0x7f09025f;
    public static final int dialog_rename_et=0x7f090260;
    public static final int dialog_reply_edt_content=0x7f090261;
    public static final int dialog_reply_txt_send=0x7f090262;
    /**
     * dialog_reply_txt_send holds 0x7f090262 and this field holds 0x7f090263. The character right
     * after 'reply' is underscore in one name and 'c' in the other, and underscore is lower.
     */
    public static final int dialog_replyc_recycler=0x7f090263;
    public static final int dialog_replyc_txt_reply=0x7f090264;
    public static final int dialog_replyc_txt_title=0x7f090265;
    public static final int dialog_rule_close=0x7f090266;
    public static final int dialog_rule_title=0x7f090267;
    public static final int dialog_save_local=0x7f090268;
    public static final int dialog_select_audioplay_recycler=0x7f090269;
    public static final int dialog_select_date=0x7f09026a;
    public static final int dialog_select_date_line1=0x7f09026b;
    public static final int dialog_select_day=0x7f09026c;
    public static final int dialog_share_cancel=0x7f09026d;
    public static final int dialog_share_other_btn=0x7f09026e;
    public static final int dialog_share_qywx=0x7f09026f;
    public static final int dialog_share_title=0x7f090270;
    public static final int dialog_share_top_line=0x7f090271;
    public static final int dialog_share_wx=0x7f090272;
    /**
     * Prefix rule again: dialog_share_wx holds 0x7f090272, and dialog_share_wx_moment, which
     * extends it, takes the next value, 0x7f090273.
     */
    public static final int dialog_share_wx_moment=0x7f090273;
    public static final int dialog_spellgrouprule_sure=0x7f090274;
    public static final int dialog_sync_progress=0x7f090275;
    public static final int dialog_tag_new_et=0x7f090276;
    public static final int dialog_title=0x7f090277;
    public static final int dialog_txt_cancel=0x7f090278;
    public static final int dialog_txt_finish=0x7f090279;
    public static final int dialog_view_bottom=0x7f09027a;
    public static final int dialog_wp_bg=0x7f09027b;
    public static final int dialog_wp_img_bg=0x7f09027c;
    public static final int dialog_wp_img_close=0x7f09027d;
    public static final int dialog_wp_txt_open=0x7f09027e;
    public static final int dialog_wp_txt_subtitle=0x7f09027f;
    public static final int dialog_wp_txt_title=0x7f090280;
    public static final int dialog_xf_bg=0x7f090281;
    public static final int dialog_xf_top_img=0x7f090282;
    public static final int dialog_xf_txt_add=0x7f090283;
    public static final int dialog_xf_txt_count=0x7f090284;
    public static final int dialog_xf_txt_desc=0x7f090285;
    public static final int dialog_xf_txt_fast=0x7f090286;
    public static final int dialog_xf_txt_go=0x7f090287;
    public static final int dialog_xf_txt_theme=0x7f090288;
    public static final int diaryd_group_bottom=0x7f090289;
    public static final int dimensions=0x7f09028a;
    public static final int direct=0x7f09028b;
    public static final int disableHome=0x7f09028c;
    public static final int disablePostScroll=0x7f09028d;
    public static final int disableScroll=0x7f09028e;
    /**
     * Capitals 'H', 'P' and 'S' all sort below lowercase 'd'. So disabled, the shortest of these
     * four names, comes last at 0x7f09028f, after disableHome, disablePostScroll and
     * disableScroll.
     */
    public static final int disabled=0x7f09028f;
    public static final int discounts_bgview_biggiftpackage=0x7f090290;
    public static final int discounts_bgview_label2=0x7f090291;
    public static final int discounts_bgview_label3=0x7f090292;
    public static final int discounts_bgview_label4=0x7f090293;
    public static final int discounts_bgview_label5=0x7f090294;
    public static final int discounts_group_label4=0x7f090295;
    public static final int discounts_group_label5=0x7f090296;
    public static final int discounts_group_titilegroup=0x7f090297;
    public static final int discounts_label2_nullview_bottom=0x7f090298;
    public static final int discounts_label3_nullview_bottom=0x7f090299;
    public static final int discounts_label4_nullview_bottom=0x7f09029a;
    public static final int discounts_label5_nullview_bottom=0x7f09029b;
    /**
     * The digit '5' (53) is lower than underscore (95). So discounts_label5_nullview_bottom takes
     * 0x7f09029b and this name, which has no digit before the underscore, takes 0x7f09029c.
     */
    public static final int discounts_label_nullview_bottom=0x7f09029c;
    public static final int discounts_scroll=0x7f09029d;
    public static final int discounts_txt_biggiftpackage_gobuy=0x7f09029e;
    public static final int discounts_txt_biggiftpackage_item1=0x7f09029f;
    public static final int discounts_txt_biggiftpackage_item2=0x7f0902a0;
    public static final int discounts_txt_biggiftpackage_oldprice=0x7f0902a1;
    public static final int discounts_txt_biggiftpackage_price=0x7f0902a2;
    public static final int discounts_txt_biggiftpackage_title=0x7f0902a3;
    public static final int discounts_txt_groupbuy_gobuy=0x7f0902a4;
    public static final int discounts_txt_groupbuy_price=0x7f0902a5;
    public static final int discounts_txt_groupbuy_title=0x7f0902a6;
    public static final int discounts_txt_label2_content=0x7f0902a7;
    public static final int discounts_txt_label2_gobuy=0x7f0902a8;
    public static final int discounts_txt_label2_oldprice=0x7f0902a9;
    public static final int discounts_txt_label2_price=0x7f0902aa;
    public static final int discounts_txt_label2_title=0x7f0902ab;
    public static final int discounts_txt_label3_content=0x7f0902ac;
    public static final int discounts_txt_label3_gobuy=0x7f0902ad;
    public static final int discounts_txt_label3_oldprice=0x7f0902ae;
    public static final int discounts_txt_label3_price=0x7f0902af;
    public static final int discounts_txt_label3_title=0x7f0902b0;
    public static final int discounts_txt_label4_content=0x7f0902b1;
    public static final int discounts_txt_label4_gobuy=0x7f0902b2;
    public static final int discounts_txt_label4_oldprice=0x7f0902b3;
    public static final int discounts_txt_label4_price=0x7f0902b4;
    public static final int discounts_txt_label4_title=0x7f0902b5;
    public static final int discounts_txt_label5_content=0x7f0902b6;
    public static final int discounts_txt_label5_gobuy=0x7f0902b7;
    public static final int discounts_txt_label5_oldprice=0x7f0902b8;
    public static final int discounts_txt_label5_price=0x7f0902b9;
    public static final int discounts_txt_label5_title=0x7f0902ba;
    public static final int discounts_txt_rulecontent=0x7f0902bb;
    public static final int discounts_txt_ruletitle=0x7f0902bc;
    public static final int discounts_view_biggiftpackage_dottedline=0x7f0902bd;
    public static final int download_success_size=0x7f0902be;
    /**
     * Every capital letter sorts below underscore. So the six mixed-case drag names, dragDown
     * through dragUp, take 0x7f0902bf to 0x7f0902c4, ahead of drag_aliplayer at 0x7f0902c5.
     */
    public static final int dragDown=0x7f0902bf;
    public static final int dragEnd=0x7f0902c0;
    public static final int dragLeft=0x7f0902c1;
    public static final int dragRight=0x7f0902c2;
    public static final int dragStart=0x7f0902c3;
    public static final int dragUp=0x7f0902c4;
    public static final int drag_aliplayer=0x7f0902c5;
    public static final int drag_child_task_iv=0x7f0902c6;
    public static final int drag_close=0x7f0902c7;
    public static final int dropdown_menu=0x7f0902c8;
    public static final int easeIn=0x7f0902c9;
    public static final int easeInOut=0x7f0902ca;
    public static final int easeOut=0x7f0902cb;
    public static final int edit_query=0x7f0902cc;
    public static final int edit_task_check=0x7f0902cd;
    /**
     * edit_query and edit_task_check precede this group because, after 'edit', underscore is lower
     * than 'a'. The editaction_ fields therefore begin at 0x7f0902ce and run to 0x7f0902df.
     */
    public static final int editaction_edt_title=0x7f0902ce;
    public static final int editaction_img_calendar=0x7f0902cf;
    public static final int editaction_img_calendar_delete=0x7f0902d0;
    public static final int editaction_img_date=0x7f0902d1;
    public static final int editaction_img_date_delete=0x7f0902d2;
    public static final int editaction_img_label=0x7f0902d3;
    public static final int editaction_img_label_delete=0x7f0902d4;
    public static final int editaction_img_listing=0x7f0902d5;
    public static final int editaction_img_listing_delete=0x7f0902d6;
    public static final int editaction_img_title_delete=0x7f0902d7;
    public static final int editaction_label_layout=0x7f0902d8;
    public static final int editaction_switch_finish=0x7f0902d9;
    public static final int editaction_txt_calendar=0x7f0902da;
    public static final int editaction_txt_date=0x7f0902db;
    public static final int editaction_txt_delete=0x7f0902dc;
    public static final int editaction_txt_listing=0x7f0902dd;
    public static final int editaction_txt_save=0x7f0902de;
    public static final int editaction_txt_setfinish=0x7f0902df;
    public static final int editor_area=0x7f0902e0;
    public static final int edt_delete_iv=0x7f0902e1;
    public static final int edt_situation_name=0x7f0902e2;
    public static final int emotion_icon=0x7f0902e3;
    public static final int empty_content=0x7f0902e4;
    /**
     * empty_image holds 0x7f0902e5 and empty_img holds 0x7f0902e6, because 'a' is lower than 'g'
     * at the seventh letter. Length matters only when one name is a whole prefix of the other, as
     * with end and end_date_layout further on.
     */
    public static final int empty_image=0x7f0902e5;
    public static final int empty_img=0x7f0902e6;
    public static final int empty_search_hinttxt=0x7f0902e7;
    public static final int empty_text=0x7f0902e8;
    public static final int empty_txt=0x7f0902e9;
    public static final int enable_service_text=0x7f0902ea;
    public static final int end=0x7f0902eb;
    public static final int end_date_layout=0x7f0902ec;
    public static final int end_date_tv=0x7f0902ed;
    public static final int end_time_tv=0x7f0902ee;
    public static final int enterAlways=0x7f0902ef;
    public static final int enterAlwaysCollapsed=0x7f0902f0;
    public static final int enter_phone=0x7f0902f1;
    public static final int enter_pwd_et=0x7f0902f2;
    /**
     * 0x2f3 minus 0x1b9 is 0x13a, which is 314, so et_amount sits at zero-based position 314.
     * Together with et_comment below at 0x7f0902f5, this shows the run has no gap around the field
     * declared between them.
     */
    public static final int et_amount=0x7f0902f3;
    /**
     * et_calendar_set_theme is 0x7f0902f4, one past the slot that et_amount takes in the name
     * order. Across the et_* names the numbering advances once per name.
     */
    public static final int et_calendar_set_theme=0x7f0902f4;
    public static final int et_comment=0x7f0902f5;
    public static final int et_content=0x7f0902f6;
    public static final int et_enter_filter_name=0x7f0902f7;
    public static final int et_fast_add=0x7f0902f8;
    public static final int et_id_number=0x7f0902f9;
    public static final int et_location=0x7f0902fa;
    public static final int et_name=0x7f0902fb;
    public static final int et_new_label=0x7f0902fc;
    public static final int et_search=0x7f0902fd;
    public static final int et_view=0x7f0902fe;
    public static final int event_notify_switch=0x7f0902ff;
    public static final int event_vibrate_notify_switch=0x7f090300;
    public static final int exitUntilCollapsed=0x7f090301;
    public static final int expand=0x7f090302;
    public static final int expand_activities_button=0x7f090303;
    /**
     * expand (0x7f090302) and expand_activities_button (0x7f090303) come before expanded_menu
     * (0x7f090304). After 'expand', underscore is lower than 'e', and the bare prefix sorts ahead
     * of both longer names.
     */
    public static final int expanded_menu=0x7f090304;
    public static final int fade=0x7f090305;
    public static final int fast_layout_bottom=0x7f090306;
    public static final int feedback_linear_bitmap=0x7f090307;
    public static final int feedback_txt_saveerweima=0x7f090308;
    public static final int file_size_tv=0x7f090309;
    public static final int fill=0x7f09030a;
    public static final int fillCenter=0x7f09030b;
    public static final int fillEnd=0x7f09030c;
    public static final int fillStart=0x7f09030d;
    /**
     * fillCenter, fillEnd and fillStart come before fill_horizontal because capitals sort below
     * underscore. filled comes after fill_vertical because 'e' is higher than underscore. This
     * gives filled 0x7f090310.
     */
    public static final int fill_horizontal=0x7f09030e;
    public static final int fill_vertical=0x7f09030f;
    public static final int filled=0x7f090310;
    public static final int find_delete_iv=0x7f090311;
    public static final int find_enter_phone=0x7f090312;
    public static final int find_login_phonePrefix=0x7f090313;
    public static final int find_pwd_title=0x7f090314;
    public static final int find_send_verify=0x7f090315;
    public static final int find_show_pwd_iv=0x7f090316;
    public static final int findf_module_character=0x7f090317;
    public static final int findf_module_character_num=0x7f090318;
    public static final int findf_module_diary=0x7f090319;
    public static final int findf_module_diary_num=0x7f09031a;
    public static final int findf_module_gird=0x7f09031b;
    public static final int findf_module_gird_num=0x7f09031c;
    public static final int findf_module_long=0x7f09031d;
    public static final int findf_module_long_num=0x7f09031e;
    public static final int findf_module_longest=0x7f09031f;
    /**
     * findf_module_long_num (0x7f09031e) precedes findf_module_longest (0x7f09031f), because after
     * 'long' the underscore is lower than 'e'. For the same reason the whole find_ group precedes
     * findf_.
     */
    public static final int findf_module_longest_num=0x7f090320;
    public static final int findf_module_startdate=0x7f090321;
    public static final int findf_module_startdate_date=0x7f090322;
    public static final int finish_scheme_switch=0x7f090323;
    public static final int finish_task_tag_layout=0x7f090324;
    public static final int finish_time_tv=0x7f090325;
    /**
     * Every finish_ field precedes finished_bg_iv, because after 'finish' the underscore is lower
     * than 'e'. So finish_time_tv holds 0x7f090325 and finished_bg_iv holds 0x7f090326.
     */
    public static final int finished_bg_iv=0x7f090326;
    public static final int finished_new_task_iv=0x7f090327;
    public static final int finished_recycler=0x7f090328;
    public static final int finished_swipe=0x7f090329;
    public static final int finished_title=0x7f09032a;
    public static final int finished_tv=0x7f09032b;
    public static final int first_day_of_month=0x7f09032c;
    public static final int first_image=0x7f09032d;
    /**
     * first_day_of_month and first_image precede fitCenter because 'r' is lower than 't' at the
     * third letter. The capitalised fit names then come in the order C, E, S, T, ending with
     * fitToContents at 0x7f090331.
     */
    public static final int fitCenter=0x7f09032e;
    public static final int fitEnd=0x7f09032f;
    public static final int fitStart=0x7f090330;
    public static final int fitToContents=0x7f090331;
    public static final int five=0x7f090332;
    public static final int fixed=0x7f090333;
    public static final int fixed_iv=0x7f090334;
    public static final int fixed_tv=0x7f090335;
    public static final int flag=0x7f090336;
    public static final int flip=0x7f090337;
    public static final int floating=0x7f090338;
    public static final int folder_list=0x7f090339;
    public static final int footview_theme_fontsize_seekbar=0x7f09033a;
    public static final int forever=0x7f09033b;
    public static final int forget_pwd_tv=0x7f09033c;
    public static final int fragment_container_view_tag=0x7f09033d;
    /**
     * fragment_container_view_tag (0x7f09033d) precedes frameContent (0x7f09033e) because 'g' is
     * lower than 'm' at the fourth letter. Case only decides the order where the letters before it
     * match.
     */
    public static final int frameContent=0x7f09033e;
    public static final int front=0x7f09033f;
    public static final int ftfqrcode_img_close=0x7f090340;
    public static final int ftfqrcode_img_userhead=0x7f090341;
    public static final int ftfqrcode_img_username=0x7f090342;
    public static final int ftfqrcode_img_userqrcode=0x7f090343;
    /**
     * The values never repeat, so all of these fields can serve together as case labels in one
     * switch statement. Java rejects a switch in which two labels have the same value.
     */
    public static final int getcoupons_group_opend=0x7f090344;
    public static final int getcoupons_img_activity_rule=0x7f090345;
    public static final int getcoupons_img_friendhelp=0x7f090346;
    public static final int getcoupons_img_open=0x7f090347;
    public static final int getcoupons_img_open_bg=0x7f090348;
    public static final int getcoupons_img_unopenshow=0x7f090349;
    public static final int getcoupons_linear_help=0x7f09034a;
    public static final int getcoupons_recycler_helpuser=0x7f09034b;
    public static final int getcoupons_recycler_rule=0x7f09034c;
    public static final int getcoupons_txt_gx=0x7f09034d;
    public static final int getcoupons_txt_helpusercontent=0x7f09034e;
    public static final int getcoupons_txt_hgprice=0x7f09034f;
    public static final int getcoupons_txt_hgsharenum=0x7f090350;
    public static final int getcoupons_txt_shared=0x7f090351;
    /**
     * Last value of the run: 0x352 minus 0x1b9 is 0x199, which is 409, so this is the 410th field.
     * A new int added to this class with a value from 0x7f0901b9 to 0x7f090352 would equal an
     * existing field. Comparisons with == could then not tell the two apart, and a switch using
     * both would not compile.
     */
    public static final int getcoupons_txt_shared_desc=0x7f090352;
}
