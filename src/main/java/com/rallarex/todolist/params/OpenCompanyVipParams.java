/*
 * Same fields as CompanyVipParams: num, op_type and type, plus a generated request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class OpenCompanyVipParams {
    public String num;
    public String op_type;
    public String type;
    public String request_uuid = CommonUtils.generateUuid();
}
