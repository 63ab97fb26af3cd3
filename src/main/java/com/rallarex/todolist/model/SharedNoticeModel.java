/*
 * Stores one notice record exactly as set: string ids, contact and content fields, and int values
 * for audit and invite type, with no parsing or checks.
 */
package com.rallarex.todolist.model;

public class SharedNoticeModel {

    private String uuid;
    private String u_id;
    private String from_uid;
    private String type;
    /**
     * permission is a String here, while the share models hold permission as an int, so code
     * moving a value between them has to convert it.
     */
    private String permission;
    /**
     * mobile_area and mobile are kept in separate fields and never combined by this class.
     */
    private String mobile_area;
    private String mobile;
    /**
     * audit_flg and is_need_audit are independent ints, both 0 when unset; nothing here requires
     * one to follow from the other.
     */
    private int audit_flg;
    private int is_need_audit;
    private String content;
    /**
     * invite_type is an int while invite_id is a String; the class does not tie an id format to a
     * type.
     */
    private int invite_type;
    private String invite_id;
    private String create_time;
    /**
     * id sits alongside uuid, u_id and from_uid, and no relation among them is enforced.
     */
    private String id;

    public int getAudit_flg() {
        return audit_flg;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public String getId() {
        return id;
    }

    public String getInvite_id() {
        return invite_id;
    }

    public int getInvite_type() {
        return invite_type;
    }

    public int getIs_need_audit() {
        return is_need_audit;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_area() {
        return mobile_area;
    }

    public String getPermission() {
        return permission;
    }

    public String getType() {
        return type;
    }

    public String getU_id() {
        return u_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAudit_flg(int audit_flg) {
        this.audit_flg = audit_flg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public void setInvite_type(int invite_type) {
        this.invite_type = invite_type;
    }

    public void setIs_need_audit(int is_need_audit) {
        this.is_need_audit = is_need_audit;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_area(String mobile_area) {
        this.mobile_area = mobile_area;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
