/*
 * Filter request fields as Strings with a generated request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class FilterParams {
    public String filter_name;
    public String filter_type;
    public String filter_uuid;
    public String is_first_page;
    public String op_type;
    /**
     * Starts as an empty string rather than null, unlike the other String fields here.
     */
    public String filter_rule = "";
    public String request_uuid = CommonUtils.generateUuid();
}
