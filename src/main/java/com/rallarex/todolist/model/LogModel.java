/*
 * One log entry as three Strings: content, creation time and nickname. The time is stored as
 * given, so any formatting or ordering by time happens outside this class.
 */
package com.rallarex.todolist.model;

public class LogModel {
    private String content;
    private String create_time;
    private String nickname;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
