/*
 * Clock-in definition fields, mostly Strings including dates, recurrence and alarms; request_uuid
 * is generated per instance.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class ClockInParams {
    public String alarms;
    public String begin_date;
    public String clock_in_times;
    public String clock_in_uuid;
    public String color;
    public String encourage;
    public String end_date;
    /**
     * The only int here, so an unset end_type reads as 0 where the unset Strings read as null.
     */
    public int end_type;
    public String logo_url;
    public String op_type;
    public String recurrence_rule;
    public String recurrence_type;
    public String situation_uuid;
    public String title;
    public String request_uuid = CommonUtils.generateUuid();
}
