/*
 * Task fields for a batch request; labels holds OrderByParams, each with its own request_uuid, and
 * is_finish defaults to 0.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

import java.util.ArrayList;

public class BatchTaskParams {
    public String belong_date;
    public int is_finish;
    public ArrayList<OrderByParams> labels;
    public String location;
    public String notice_time;
    public String project_uuid;
    public String structured_location;
    public String uuid;
    public String request_uuid = CommonUtils.generateUuid();
}
