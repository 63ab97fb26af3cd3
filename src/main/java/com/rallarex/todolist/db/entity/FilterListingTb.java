/*
 * Room entity for table filter_listing, keyed by filter_uuid, holding a filter name, an int type,
 * a rule string, a first-page flag and text timestamps, accessed through plain getters and
 * setters.
 */
package com.rallarex.todolist.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "filter_listing")
public class FilterListingTb {

    @PrimaryKey
    @NonNull
    private String filter_uuid;
    private String filter_name;
    /**
     * DEFAULT 1 lives only in the table schema. A FilterListingTb built in Java holds 0 until
     * setFilter_type is called, since Room's insert writes the field as it is.
     */
    @ColumnInfo(defaultValue = "1")
    private int filter_type;
    /**
     * The initializer gives a new object an empty rule string instead of null, unlike the other
     * String fields; setFilter_rule can still set null.
     */
    private String filter_rule = "";
    @ColumnInfo(defaultValue = "0")
    private int is_first_page;
    private String create_time;
    private String update_time;

    public String getCreate_time() {
        return create_time;
    }

    public String getFilter_name() {
        return filter_name;
    }

    public String getFilter_rule() {
        return filter_rule;
    }

    public int getFilter_type() {
        return filter_type;
    }

    public String getFilter_uuid() {
        return filter_uuid;
    }

    public int getIs_first_page() {
        return is_first_page;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFilter_name(String filter_name) {
        this.filter_name = filter_name;
    }

    public void setFilter_rule(String filter_rule) {
        this.filter_rule = filter_rule;
    }

    public void setFilter_type(int filter_type) {
        this.filter_type = filter_type;
    }

    public void setFilter_uuid(String filter_uuid) {
        this.filter_uuid = filter_uuid;
    }

    public void setIs_first_page(int is_first_page) {
        this.is_first_page = is_first_page;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
