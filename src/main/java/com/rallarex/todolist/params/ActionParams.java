/*
 * Request fields for one action, set directly as public Strings; request_uuid is filled from
 * CommonUtils.generateUuid() once per new instance.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class ActionParams {
    public String action_uuid;
    public String calendar_title;
    public String calendar_uuid;
    public String delay_day;
    public String is_finish;
    public String label_uuid;
    public String op_type;
    public String project_uuid;
    public String title;
    public String request_uuid = CommonUtils.generateUuid();
}
