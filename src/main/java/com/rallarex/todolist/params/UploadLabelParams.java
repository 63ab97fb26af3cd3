/*
 * Label fields as Strings except type, an int defaulting to 0, plus a request_uuid generated per
 * instance.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class UploadLabelParams {
    public String location;
    public String name;
    public String op_type;
    public String order_by;
    public String p_id;
    public String structured_location;
    public int type;
    public String uuid;
    public String request_uuid = CommonUtils.generateUuid();
}
