/*
 * Company fields as Strings, including has_child, type and several ids, plus a request_uuid
 * generated per instance.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class CompanyParams {
    public String company_id;
    public String has_child;
    public String logo;
    public String name;
    public String p_uuid;
    public String type;
    public String u_id;
    public String uuid;
    public String request_uuid = CommonUtils.generateUuid();
}
