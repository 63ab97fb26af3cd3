/*
 * Holds one label as a plain mutable bean, where each private field is reached only through its
 * own getter and setter and nothing is checked or converted in between. Room's ColumnInfo binds
 * uuid to a column named label_id, so a query read into this class must return that column name
 * for uuid to be filled. The other fields map under their own names. Strings stay null and ints
 * stay at their defaults until set.
 */
package com.rallarex.todolist.model;

import androidx.room.ColumnInfo;

/**
 * 个人标签结构数据类
 */
public class PullLabelModel {

    @ColumnInfo(name = "label_id")
    private String uuid;
    private String name;
    /**
     * Starts at 1 rather than the int default of 0, so a bean built with the no-argument
     * constructor and never given an order type reports 1.
     */
    private int order_type = 1;
    private String order_by;
    private String p_id;
    private String update_time;
    private int is_first_page;
    private String create_time;
    private String location;
    private String structured_location;

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_first_page() {
        return is_first_page;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getOrder_by() {
        return order_by;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getP_id() {
        return p_id;
    }

    public String getStructured_location() {
        return structured_location;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIs_first_page(int is_first_page) {
        this.is_first_page = is_first_page;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public void setStructured_location(String structured_location) {
        this.structured_location = structured_location;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
