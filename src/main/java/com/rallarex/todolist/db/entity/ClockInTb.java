/*
 * Room entity for table clock_in, keyed by clock_in_uuid, describing a recurring clock-in item:
 * title, date range, linked situations, alarms, look, recurrence settings, a times count, end type
 * and an encouragement text. Every column except the two timestamps is @NonNull and so created NOT
 * NULL, while the setters copy values without checks, so a caller must fill all of them before
 * Room inserts the object. It is Serializable, so instances can travel through Java serialization.
 */
package com.rallarex.todolist.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "clock_in")
public class ClockInTb implements Serializable {
    @PrimaryKey
    @NonNull
    private String clock_in_uuid;
    @NonNull
    private String title;

    /**
     * 开始日期
     */
    @NonNull
    private String begin_date;
    /**
     * 打卡结束时间，0表示长期
     */
    @NonNull
    private String end_date;
    /**
     * 情景uuid，以逗号连接
     */
    @NonNull
    private String situation_uuid;
    /**
     * Any structure inside alarms is opaque to this class; it is stored and returned as a single
     * string.
     */
    @NonNull
    private String alarms;
    /**
     * color and logo_url are plain strings; nothing here checks them as a colour value or a URL.
     */
    @NonNull
    private String color;
    @NonNull
    private String logo_url;
    /**
     * 0:编辑页显示每天,
     * 1:编辑页显示每周,
     * 2:编辑页显示每月
     */
    @NonNull
    private int recurrence_type;
    /**
     * 规则：
     * 1010000这种类型的，每天的循环规则,但是clock_in_times为1
     * 字符串中顺序默认从 周一开始
     */
    @NonNull
    private String recurrence_rule;

    /**
     * Per the recurrence_rule note, this is 1 when the rule is a per-day string such as 1010000.
     * Read in the Monday-first order, that example marks Monday and Wednesday.
     */
    @NonNull
    private int clock_in_times;
    /**
     * 打卡结束类型
     * 0.长期 1.结束时间 2.次数
     */
    @NonNull
    private int end_type;

    /**
     * Has no DEFAULT, so inserts must supply at least an empty string.
     */
    @NonNull
    private String encourage;

    /**
     * create_time and update_time are the only nullable columns in this table.
     */
    private String create_time;

    private String update_time;

    public String getAlarms() {
        return alarms;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public int getClock_in_times() {
        return clock_in_times;
    }

    @NonNull
    public String getClock_in_uuid() {
        return clock_in_uuid;
    }

    public String getColor() {
        return color;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEncourage() {
        return encourage;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getEnd_type() {
        return end_type;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getRecurrence_rule() {
        return recurrence_rule;
    }

    public int getRecurrence_type() {
        return recurrence_type;
    }

    public String getSituation_uuid() {
        return situation_uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAlarms(String alarms) {
        this.alarms = alarms;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public void setClock_in_times(int clock_in_times) {
        this.clock_in_times = clock_in_times;
    }

    public void setClock_in_uuid(@NonNull String clock_in_uuid) {
        this.clock_in_uuid = clock_in_uuid;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setEnd_type(int end_type) {
        this.end_type = end_type;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setRecurrence_rule(String recurrence_rule) {
        this.recurrence_rule = recurrence_rule;
    }

    public void setRecurrence_type(int recurrence_type) {
        this.recurrence_type = recurrence_type;
    }

    public void setSituation_uuid(String situation_uuid) {
        this.situation_uuid = situation_uuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
