/*
 * Room entity for table clock_in_situation, keyed by situation_uuid, holding a name and text
 * timestamps, plus an in-memory selection flag reached through isSelected and setSelected.
 */
package com.rallarex.todolist.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "clock_in_situation")
public class ClockInSituationTb implements Serializable {
    @PrimaryKey
    @NonNull
    private String situation_uuid;
    @NonNull
    private String name;

    private String create_time;
    private String update_time;
    @Ignore   // 是否选中，默认未选中
    private boolean isSelected;

    public String getCreate_time() {
        return create_time;
    }

    public String getName() {
        return name;
    }

    @NonNull
    public String getSituation_uuid() {
        return situation_uuid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSituation_uuid(@NonNull String situation_uuid) {
        this.situation_uuid = situation_uuid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
