/*
 * Carries editable task fields as Strings, from title and dates to recurrence, tomato counts and
 * child order, and can be copied with clone. request_uuid is drawn from CommonUtils.generateUuid()
 * at construction.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

import androidx.annotation.NonNull;

public class TaskParams implements Cloneable {
    public String at_uids;
    public String belong_date;
    public String child;
    public String child_order;
    public String company_uids;
    public String complete_date;
    public String create_time;
    public String del_childs;
    public String files;
    public String finish_tomato;
    public String is_entrust;
    public String is_finish;
    public String is_mark;
    public String is_phone;
    public String is_skip_holiday;
    public String is_skip_weekend;
    public String labels;
    public String location;
    public String notice_time;
    public String op_type;
    public String p_uuid;
    public String plan_tomato;
    public String project_uuid;
    public String recurrence_end_date;
    public String recurrence_next_type;
    public String recurrence_rule;
    public String remark;
    public String structured_location;
    public String title;
    public String tomato_second;
    public String uuid;
    public String request_uuid = CommonUtils.generateUuid();

    @Override
    @NonNull
    public TaskParams clone() {
        try {
            // Object.clone copies each field without running initializers, so the copy keeps the
            // same request_uuid and shares every String with the original.
            return (TaskParams) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
