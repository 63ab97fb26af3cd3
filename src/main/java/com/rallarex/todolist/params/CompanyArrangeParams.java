/*
 * Holds a single date String and a request_uuid generated per instance.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class CompanyArrangeParams {
    public String date;
    public String request_uuid = CommonUtils.generateUuid();
}
