/*
 * Holds a login result with flags, labels, a project uuid, user info and a wx string.
 * hasCompleteLoginData is the one method that checks it as a whole, using hasValue on each
 * required string.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class LoginModel {
    private int has_mobile;
    private int has_wx;
    private List<PullLabelModel> label;
    private String project_uuid;
    private UserInformationModel userinfo;
    private String wxinfo;

    /**
     * A value counts only if it is non-null and has at least one non-whitespace character; "  "
     * trims to "" and fails.
     */
    private static boolean hasValue(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public int getHas_mobile() {
        return has_mobile;
    }

    public int getHas_wx() {
        return has_wx;
    }

    public List<PullLabelModel> getLabel() {
        return label;
    }

    public String getProject_uuid() {
        return project_uuid;
    }

    public UserInformationModel getUserinfo() {
        return userinfo;
    }

    public String getWxinfo() {
        return wxinfo;
    }

    /**
     * Evaluated left to right with short-circuiting, so a null userinfo returns false before getId
     * or getSession_id is called. For example, id "42", session "abc" and project_uuid "" give
     * false.
     */
    public boolean hasCompleteLoginData() {
        return userinfo != null
                && hasValue(userinfo.getId())
                && hasValue(userinfo.getSession_id())
                && hasValue(project_uuid);
    }

    public void setHas_mobile(int has_mobile) {
        this.has_mobile = has_mobile;
    }

    public void setHas_wx(int has_wx) {
        this.has_wx = has_wx;
    }

    public void setLabel(List<PullLabelModel> label) {
        this.label = label;
    }

    public void setProject_uuid(String project_uuid) {
        this.project_uuid = project_uuid;
    }

    public void setUserinfo(UserInformationModel userinfo) {
        this.userinfo = userinfo;
    }

    public void setWxinfo(String wxinfo) {
        this.wxinfo = wxinfo;
    }
}
