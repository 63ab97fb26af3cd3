/*
 * Project fields as Strings, from name, background and image_url to review dates, permissions and
 * ordering, with both a single uuid and a uuids field. Review dates and review_freq get no format
 * check here, and request_uuid is generated per instance.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class UploadProjectParams {
    public String background;
    public String image_url;
    public String is_company;
    public String is_first_page;
    public String last_review_date;
    public String name;
    public String next_review_date;
    public String op_type;
    public String order_by;
    public String order_type;
    public String p_uuid;
    public String permissions;
    public String projects;
    public String review_freq;
    public String status;
    public String type;
    public String uuid;
    public String uuids;
    public String request_uuid = CommonUtils.generateUuid();
}
