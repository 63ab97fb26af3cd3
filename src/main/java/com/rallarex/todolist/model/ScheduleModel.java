/*
 * Holds one schedule entry as a mutable bean. It keeps ids, text, start and end times with their
 * zones, an all-day flag, a recurrence rule with excluded dates and an end date, and alarms, all
 * as strings or ints that are never parsed here. The five fields marked Ignore are skipped by
 * Room, so after a load they read null or 0 until set. uuid has two pairs of accessors,
 * getUuid/setUuid and getEventId/setEventId, and both pairs act on the same field. clone gives a
 * copy that shares nothing changeable with the original.
 */
package com.rallarex.todolist.model;

import androidx.annotation.NonNull;
import androidx.room.Ignore;

/**
 * 日程结构数据类
 */
public class ScheduleModel implements Cloneable {

    private String uuid;
    private String sysId;
    private String calendarId; // 日历id

    private String title;
    private String notes; // 备注

    private String startDate; // 开始时间
    private String endDate; // 结束时间
    /**
     * An int, not a boolean, and this class defines no meaning for its values; an unset bean
     * reports 0.
     */
    private int allDay; // 是否是全天
    private String recurrenceRule; // 循环规则
    private String exDate; // 需要排除循环日期

    /**
     * Each zone is a separate string from its date, and no setter links them, so setting startDate
     * leaves startDateZone as it was.
     */
    private String startDateZone; // 开始 zone
    private String endDateZone; // 结束 zone

    private String location;
    private String structuredLocation;
    private String recurrenceEndDate; // 重复日程结束日期
    private String url;
    private String linkUrl;
    private String color;
    private String images;
    private String alarms; // 提醒时间

    /**
     * The fields from here to account_type are Ignored by Room. updateTime and createTime in
     * particular are never stored, so a row read back has both null until a caller fills them.
     */
    @Ignore
    private String account_name;
    @Ignore
    private String updateTime; // 修改时间
    @Ignore
    private String createTime; // 创建时间
    @Ignore
    private int allowsModifications; // 是否可修改
    @Ignore
    private String account_type;

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_type() {
        return account_type;
    }

    public String getAlarms() {
        return alarms;
    }

    public int getAllDay() {
        return allDay;
    }

    public int getAllowsModifications() {
        return allowsModifications;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public String getColor() {
        return color;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndDateZone() {
        return endDateZone;
    }

    /**
     * Alias of getUuid: both return the uuid field, so code using either name sees the same value.
     */
    public String getEventId() {
        return uuid;
    }

    public String getExDate() {
        return exDate;
    }

    public String getImages() {
        return images;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getNotes() {
        return notes;
    }

    public String getRecurrenceEndDate() {
        return recurrenceEndDate;
    }

    public String getRecurrenceRule() {
        return recurrenceRule;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartDateZone() {
        return startDateZone;
    }

    public String getStructuredLocation() {
        return structuredLocation;
    }

    public String getSysId() {
        return sysId;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setAlarms(String alarms) {
        this.alarms = alarms;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    public void setAllowsModifications(int allowsModifications) {
        this.allowsModifications = allowsModifications;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndDateZone(String endDateZone) {
        this.endDateZone = endDateZone;
    }

    /**
     * Writes uuid, the same field setUuid writes, so whichever of the two runs last decides the
     * value.
     */
    public void setEventId(String uuid) {
        this.uuid = uuid;
    }

    public void setExDate(String exDate) {
        this.exDate = exDate;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRecurrenceEndDate(String recurrenceEndDate) {
        this.recurrenceEndDate = recurrenceEndDate;
    }

    public void setRecurrenceRule(String recurrenceRule) {
        this.recurrenceRule = recurrenceRule;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDateZone(String startDateZone) {
        this.startDateZone = startDateZone;
    }

    public void setStructuredLocation(String structuredLocation) {
        this.structuredLocation = structuredLocation;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    @NonNull
    public ScheduleModel clone() {
        try {
            // super.clone copies each field, and every field is a String or an int. Setting a
            // field on the copy therefore leaves the original untouched. The catch cannot run
            // because the class implements Cloneable.
            return (ScheduleModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
