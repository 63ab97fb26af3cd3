/*
 * Course request with content and two ids, plus a per-instance request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class CourseParams {
    public String content;
    public String course_id;
    public String id;
    public String request_uuid = CommonUtils.generateUuid();
}
