/*
 * Carries a broad set of String fields, from flags such as is_batch and audit_flg to mobile,
 * product, fee and token values, plus a request_uuid generated per instance. Flags are Strings, so
 * their true and false forms are whatever callers put in.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class SharedParams {
    public String audit_flg;
    public String id;
    public String is_batch;
    public String is_difference;
    public String is_need_audit;
    public String is_partner;
    public String mobile;
    public String mobile_area;
    public String month;
    public String num;
    public String permission;
    public String product;
    public String product_type;
    public String remark;
    public String status;
    public String time;
    public String time_type;
    public String token;
    public String total_fee;
    public String type;
    public String uuid;
    public String request_uuid = CommonUtils.generateUuid();
}
