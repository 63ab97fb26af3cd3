/*
 * Holds a helping user's nickname, two avatar URLs and an isaddshare flag, each read and written
 * directly.
 */
package com.rallarex.todolist.model;

/**
 * 助力用户信息
 **/
public class HelpUserModel {

    private String nickname;
    private String headimgurl;
    /**
     * Kept apart from headimgurl; callers pick which avatar to show, since neither getter falls
     * back to the other.
     */
    private String wx_headimgurl;
    private boolean isaddshare;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWx_headimgurl() {
        return wx_headimgurl;
    }

    /**
     * Named isIsaddshare because the boolean getter prefix is added to the field name.
     */
    public boolean isIsaddshare() {
        return isaddshare;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setIsaddshare(boolean isaddshare) {
        this.isaddshare = isaddshare;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setWx_headimgurl(String wx_headimgurl) {
        this.wx_headimgurl = wx_headimgurl;
    }
}
