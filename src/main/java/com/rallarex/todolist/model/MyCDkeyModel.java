/*
 * Holds one code record with its owner, inviter, type and dates as plain fields behind getters and
 * setters. No method reads one field to derive another, so is_expire and end_date are set
 * independently and nothing here keeps them in agreement.
 */
package com.rallarex.todolist.model;

public class MyCDkeyModel {
    private String code;
    /**
     * code_type and type are separate ints, with type_name as a String alongside; nothing here
     * maps one to another.
     */
    private int code_type;
    /**
     * create_time, update_time and end_date are kept as raw strings; no format is enforced or
     * parsed here.
     */
    private String create_time;
    private String end_date;
    private String id;
    private String invite_u_id;
    private int is_expire;
    private int is_used;//是否使用
    /**
     * Held as a String, so any arithmetic on it needs parsing by the caller, which must handle
     * null and non-numeric text.
     */
    private String total;
    private int type;
    private String type_name;
    private String u_id;
    private String update_time;

    public String getCode() {
        return code;
    }

    public int getCode_type() {
        return code_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getId() {
        return id;
    }

    public String getInvite_u_id() {
        return invite_u_id;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public int getIs_used() {
        return is_used;
    }

    public String getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getU_id() {
        return u_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCode_type(int code_type) {
        this.code_type = code_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite_u_id(String invite_u_id) {
        this.invite_u_id = invite_u_id;
    }

    public void setIs_expire(int is_expire) {
        this.is_expire = is_expire;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
