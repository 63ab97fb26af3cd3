/*
 * Room entity for table clock_in_log, holding an int clock_in_times per clock-in uuid and
 * belong_date, plus text timestamps. It is Serializable, so instances can travel through Java
 * serialization.
 */
package com.rallarex.todolist.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

/**
 * The composite key allows one row per clock-in uuid per belong_date, so writing the same pair
 * twice conflicts unless the insert's conflict strategy replaces or ignores it.
 */
@Entity(tableName = "clock_in_log",primaryKeys = {"clock_in_uuid", "belong_date"})
public class ClockInLogTb implements Serializable {

    @NonNull
    private String clock_in_uuid;
    @NonNull
    private String belong_date;
    // Not part of the key; a new object starts at 0 until set.
    private int clock_in_times;
    private String create_time;
    private String update_time;

    @NonNull
    public String getBelong_date() {
        return belong_date;
    }

    public int getClock_in_times() {
        return clock_in_times;
    }

    @NonNull
    public String getClock_in_uuid() {
        return clock_in_uuid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setBelong_date(@NonNull String belong_date) {
        this.belong_date = belong_date;
    }

    public void setClock_in_times(int clock_in_times) {
        this.clock_in_times = clock_in_times;
    }

    public void setClock_in_uuid(@NonNull String clock_in_uuid) {
        this.clock_in_uuid = clock_in_uuid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
