/*
 * Holds one comment entry as plain mutable fields, each with a getter that returns it and a setter
 * that stores its argument unchanged, with no checks or conversion. Text and time stay Strings,
 * while the praise flag and the two counts are ints that read as 0 until set. The child field has
 * the same type, so one entry can point at another and entries can form a chain.
 */
package com.rallarex.todolist.model;

public class CommentsModel {
    /**
     * At most one nested entry; null where none is set, which is also where any walk along the
     * chain has to stop.
     */
    private CommentsModel child;
    private String content;
    private String create_time;
    private String headimgurl;
    private String id;
    private int is_praise;
    private String nickname;
    private int praise_cnt;
    private int reply_cnt;
    private int user_type;

    public CommentsModel getChild() {
        return child;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getId() {
        return id;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPraise_cnt() {
        return praise_cnt;
    }

    public int getReply_cnt() {
        return reply_cnt;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setChild(CommentsModel child) {
        this.child = child;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPraise_cnt(int praise_cnt) {
        this.praise_cnt = praise_cnt;
    }

    public void setReply_cnt(int reply_cnt) {
        this.reply_cnt = reply_cnt;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
