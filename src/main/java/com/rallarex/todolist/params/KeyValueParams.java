/*
 * One setting as key and value Strings, with a generated request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class KeyValueParams {
    public String setting_key;
    public String setting_value;
    public String request_uuid = CommonUtils.generateUuid();
}
