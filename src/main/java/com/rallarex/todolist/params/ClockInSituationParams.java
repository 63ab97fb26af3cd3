/*
 * Names a clock-in situation by uuid and name, with op_type and a generated request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class ClockInSituationParams {
    public String name;
    public String op_type;
    public String situation_uuid;
    public String request_uuid = CommonUtils.generateUuid();
}
