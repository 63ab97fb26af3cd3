/*
 * Gathers shared string keys and a few integer codes in one class, so code that writes a value and
 * code that reads it can refer to the same constant. The string keys are grouped by prefix into
 * PARAM_, RESULT_ and PREVIEW_ families, plus the bare action words ADD, DEL, MOVE and UPDATE.
 * Only each constant's value matters at run time: renaming a constant is harmless, but changing
 * its string splits writers and readers that expect the old text. All of these are static final
 * compile-time constants, which Java inlines into the classes that use them. After changing a
 * value, those classes must be recompiled to see it.
 */
package com.rallarex.todolist.ui.home.model;

public class HomeConstants {

    /**
     * ADD, DEL, MOVE and UPDATE each hold a different short lowercase word, so each one can act as
     * its own tag when compared by string equality.
     */
    public static final String ADD                                = "add";
    public static final String AT_MINE_TYPE                       = "at_mine_type";
    public static final String DEL                                = "del";
    public static final String IS_AT_MINE                         = "is_at_mine";
    public static final String MOVE                               = "move";
    /**
     * Every string value in this class differs from every other, so no two constants collide when
     * used as keys in the same place. Keep it that way when adding new ones.
     */
    public static final String PARAM_BG                           = "param_bg";
    public static final String PARAM_CAN_EDIT_TASK                = "param_can_edit_task";
    public static final String PARAM_CAN_EDIT_TIME                = "param_can_edit_time";
    public static final String PARAM_DEFAULT_LABELID              = "param_default_id";
    public static final String PARAM_DEFAULT_LABELNAME            = "param_default_labelname";
    public static final String PARAM_DEFAULT_NEXT_REPEAT_TYPE     = "param_default_next_repeat_type";
    public static final String PARAM_DEFAULT_RULE                 = "param_default_rule";
    public static final String PARAM_DEFAULT_TIME                 = "param_default_time";
    public static final String PARAM_EDIT_LABEL                   = "param_edit_label";
    public static final String PARAM_FINISH_REPEAT_TIME           = "param_finish_repeat_time";
    public static final String PARAM_HOME_DATA                    = "param_home_data";
    public static final String PARAM_ISCOMPANY                    = "param_iscompany";
    public static final String PARAM_ISCOPYLIST                   = "'param_iscopylist'";
    public static final String PARAM_ISSHARED                     = "param_isshared";
    /**
     * PARAM_ISSKIP_HOLIDAY and PARAM_IS_SKIP_HOLIDAY have different strings, so they are two
     * separate keys. A value stored under one is not found under the other, which means the writer
     * and reader must use the same constant. The two weekend keys follow the same rule.
     */
    public static final String PARAM_ISSKIP_HOLIDAY               = "param_isskip_holiday";
    public static final String PARAM_ISSKIP_WEEKEND               = "param_isskip_weekend";
    public static final String PARAM_IS_REPEAT_TASK               = "param_is_repeat_task";
    public static final String PARAM_IS_REPEAT_TASK_MOTHER        = "param_is_repeat_task_mother";
    public static final String PARAM_IS_SKIP_HOLIDAY              = "param_is_skip_holiday";
    public static final String PARAM_IS_SKIP_WEEKEND              = "param_is_skip_weekend";
    public static final String PARAM_LABEL_INFO                   = "param_label_info";
    public static final String PARAM_LABEL_IS_COMPANY             = "param_label_is_company";
    public static final String PARAM_LISTING_DATA                 = "param_listing_data";
    public static final String PARAM_LISTING_ID                   = "param_listing_id";
    public static final String PARAM_LISTING_POSITION             = "param_listing_position";
    public static final String PARAM_LIST_DATA                    = "param_list_data";
    public static final String PARAM_MULITI_SELECT                = "param_muliti_select";
    public static final String PARAM_MULITI_SELECT_TITLE          = "param_muliti_select_title";
    public static final String PARAM_PLANNED_SELECTED             = "param_planned_selected";
    public static final String PARAM_PLANNED_SELECTED_POSITION    = "param_planned_selected_position";
    public static final String PARAM_PLANNED_SHOWTYPE             = "param_planned_showtype";
    public static final String PARAM_REMIND_TIME                  = "param_remind_time";
    public static final String PARAM_REPAETMOM_START_TIME         = "param_repaetmom_start_time";
    public static final String PARAM_TASK_DETAIL                  = "param_task_detail";
    public static final String PARAM_TASK_ISFINISHED              = "param_task_isfinished";
    public static final String PARAM_TASK_PERMISSION              = "param_task_permission";
    public static final String PARAM_TASK_REMARK                  = "param_task_remark";
    public static final String PARAM_TASK_TITLE                   = "param_task_title";
    public static final String PARAM_TASK_TITLE_ATUIDS            = "param_task_title_atuids";
    public static final String PARAM_TASK_UUID                    = "param_task_uuid";
    public static final String PARAM_TYPE                         = "param_type";
    /**
     * These three PREVIEW_ keys are independent strings. Any pairing between them, such as reading
     * an index together with a list, is kept only by the code that uses them.
     */
    public static final String PREVIEW_MODEL                      = "preview_model";
    public static final String PREVIEW_MODEL_LIST                 = "preview_model_list";
    public static final String PREVIEW_SHOW_INDEX                 = "preview_show_index";
    /**
     * The RESULT_ keys are plain strings like the PARAM_ keys; the prefix is a naming convention
     * only, and the class does not enforce any split between the two families.
     */
    public static final String RESULT_ADD_MULTI_TASK              = "result_add_multi_task";
    public static final String RESULT_CENTER_POINT                = "result_center_point";
    public static final String RESULT_COPY_LISTING                = "result_copy_listing";
    public static final String RESULT_DEL_LISTING                 = "result_del_listing";
    public static final String RESULT_DEL_PRO                     = "result_del_pro";
    public static final String RESULT_DEL_TASK                    = "result_del_task";
    public static final String RESULT_EDIT_LISTING                = "result_edit_listing";
    public static final String RESULT_EDIT_PRO                    = "result_edit_pro";
    public static final String RESULT_EDIT_TASK                   = "result_edit_task";
    public static final String RESULT_FINISH_CHILD_TASK_NUM       = "result_finish_child_task_num";
    public static final String RESULT_ISFINISH_TASK               = "result_isfinish_task";
    public static final String RESULT_ISPLANNED_TASK              = "result_isplanned_task";
    public static final String RESULT_IS_CHANGE_TASK              = "result_is_change_task";
    public static final String RESULT_IS_EDIT_TASK                = "result_is_edit_task";
    public static final String RESULT_LISTING_NAME                = "result_listing_name";
    public static final String RESULT_LOCATION_TEXT               = "result_location_text";
    public static final String RESULT_NEW_LIST                    = "result_new_list";
    public static final String RESULT_NEW_PRO                     = "result_new_pro";
    public static final String RESULT_NEW_TASK                    = "result_new_task";
    public static final String RESULT_PERSONNEL                   = "result_personnel";
    public static final String RESULT_SELECT_GROUP_ID             = "result_select_group_id";
    public static final String RESULT_START_POINT                 = "result_start_point";
    public static final String RESULT_TASK_LABELS                 = "result_task_labels";
    public static final String RESULT_TOTAL_CHILD_TASK_NUM        = "result_total_child_task_num";
    public static final String TAG_TODAY                          = "tag_today";
    public static final String UPDATE                             = "update";
    /**
     * The one integer code besides the two type values below; as a static final int, it is copied
     * into each caller when that caller compiles.
     */
    public static final int    REQUEST_LABEL_LOCATION             = 17;
    /**
     * TYPE_NEW is 1 and TYPE_EDIT is 2, so a comparison can tell the two modes apart. An int left
     * at its default of 0 matches neither.
     */
    public static final int    TYPE_EDIT                          = 2;
    public static final int    TYPE_NEW                           = 1;

}
