/*
 * Carries a label's name, timestamps and uuid, with Room reading only the fields not marked
 * @Ignore. Because del and u_id are skipped, they stay at 0 and null on objects Room builds.
 */
package com.rallarex.todolist.model;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

public class LoginLabelModel {
    /**
     * Timestamps are held as raw strings; nothing here parses them.
     */
    private String create_time;
    @Ignore
    private int del;
    private String name;
    @Ignore
    private String u_id;
    private String update_time;
    /**
     * Read from column label_id, while the other mapped fields use their own names as column
     * names.
     */
    @ColumnInfo(name = "label_id")
    private String uuid;

    public String getCreate_time() {
        return create_time;
    }

    public int getDel() {
        return del;
    }

    public String getName() {
        return name;
    }

    public String getU_id() {
        return u_id;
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

    public void setDel(int del) {
        this.del = del;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
