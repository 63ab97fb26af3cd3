/*
 * Calendar event fields in camelCase, all as Strings including allDay and the dates, plus a
 * request_uuid generated per instance.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class CalendarParams {
    public String allDay;
    public String calendarId;
    public String check;
    public String endDate;
    public String events;
    public String location;
    public String remark;
    public String startDate;
    public String structuredLocation;
    public String title;
    public String uuid;
    public String request_uuid = CommonUtils.generateUuid();
}
