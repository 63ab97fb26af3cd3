/*
 * Comment content with a target uid and uuid, plus a generated request_uuid.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class CommentParams {
    public String content;
    public String to_uid;
    public String uuid;
    public String request_uuid = CommonUtils.generateUuid();
}
