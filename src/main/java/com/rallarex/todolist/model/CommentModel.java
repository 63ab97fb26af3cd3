/*
 * Holds a content string, a create_time string, name and image strings, and two int user ids, each
 * stored and returned unchanged through plain accessors.
 */
package com.rallarex.todolist.model;

public class CommentModel {
    private String content;
    /**
     * create_time is a String, so the class does no date parsing or ordering.
     */
    private String create_time;
    private String headimgurl;
    private String nickname;
    private String to_nickname;
    /**
     * to_uid and u_id are ints that start at zero on a new instance, so an id that was never set
     * reads the same as an id of zero.
     */
    private int to_uid;
    private int u_id;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public int getU_id() {
        return u_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }
}
