/*
 * An id with a long position defaulting to 0, plus a generated request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class ProgressParams {
    public String id;
    public long position;
    public String request_uuid = CommonUtils.generateUuid();
}
