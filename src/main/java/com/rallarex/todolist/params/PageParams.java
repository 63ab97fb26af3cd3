/*
 * Paging request with page and size as Strings and a generated request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class PageParams {
    public String page;
    public String size;
    public String request_uuid = CommonUtils.generateUuid();
}
