package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class UpdateTaskParams {
    public String notice_time;
    public String todos;
    public String uuid;
    /**
     * Each instance gets its own request_uuid at construction.
     */
    public String request_uuid = CommonUtils.generateUuid();
}
