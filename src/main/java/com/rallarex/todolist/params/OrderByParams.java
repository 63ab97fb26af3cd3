/*
 * A uuid with its order_by value and its own generated request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class OrderByParams {
    public String order_by;
    public String uuid;
    public String request_uuid = CommonUtils.generateUuid();
}
