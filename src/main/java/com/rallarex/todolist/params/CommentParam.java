/*
 * Comment request with ids, content, paging and a type; page, size and type are ints defaulting to
 * 0, unlike the String ids.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class CommentParam {
    public String comment_id;
    public String content;
    public String course_id;
    public int page;
    public String reply_id;
    public int size;
    public String talk_id;
    public int type;
    public String request_uuid = CommonUtils.generateUuid();
}
