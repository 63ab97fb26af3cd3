/*
 * num, op_type and type as Strings with a generated request_uuid; same shape as
 * OpenCompanyVipParams.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class CompanyVipParams {
    public String num;
    public String op_type;
    public String type;
    public String request_uuid = CommonUtils.generateUuid();
}
