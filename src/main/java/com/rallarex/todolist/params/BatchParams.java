package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class BatchParams {
    public String op_type;
    public String order_bys;
    public String todos;
    /**
     * Each new instance gets its own request_uuid at construction.
     */
    public String request_uuid = CommonUtils.generateUuid();
}
