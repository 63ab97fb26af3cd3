/*
 * Names a clock-in log entry by its uuids and belong_date, with op_type and a generated
 * request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class ClockInLogParams {
    public String belong_date;
    public String clock_in_uuid;
    public String log_detail_uuid;
    public String op_type;
    public String request_uuid = CommonUtils.generateUuid();
}
