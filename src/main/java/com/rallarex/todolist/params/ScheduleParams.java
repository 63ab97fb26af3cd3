/*
 * Schedule request with begin, end and uuids as Strings and a generated request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class ScheduleParams {
    public String begin;
    public String end;
    public String uuids;
    public String request_uuid = CommonUtils.generateUuid();
}
