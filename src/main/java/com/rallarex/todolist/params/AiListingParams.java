package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class AiListingParams {
    public String project;
    public String todos;
    /**
     * A fresh request_uuid per instance; create a new object for each request.
     */
    public String request_uuid = CommonUtils.generateUuid();
}
