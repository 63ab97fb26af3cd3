/*
 * Holds one shared user's values: identity strings, several int flags, a permission code, and two
 * further fields, isSelect and showType. All access goes through plain getters and setters with no
 * validation.
 */
package com.rallarex.todolist.model;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so changing the field set breaks
 * deserialization of earlier serialized copies.
 */
public class SharedUserModel implements Serializable {

    private String headimgurl;
    private String id;
    /**
     * The is_ flags are ints rather than booleans, so callers decide what counts as set; each
     * reads 0 until its setter runs.
     */
    private int is_manager;
    private int is_mine;
    private int is_owner;
    private String nickname;
    /**
     * permission is handed back as the raw int with no range check.
     */
    private int permission;
    private String u_id;
    /**
     * The accessors are isSelect() and setSelect(boolean), following the JavaBeans boolean pattern
     * rather than the field name; the value starts false.
     */
    private boolean isSelect;
    private int showType;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getId() {
        return id;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public int getIs_mine() {
        return is_mine;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPermission() {
        return permission;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public int getShowType() {
        return showType;
    }

    public String getU_id() {
        return u_id;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    public void setIs_mine(int is_mine) {
        this.is_mine = is_mine;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }
}
