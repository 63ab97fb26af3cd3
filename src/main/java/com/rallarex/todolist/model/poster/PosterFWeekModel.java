/*
 * Stores one day's figures, keyed by the day string. These are the integer counts event, leave and
 * sleep, integer minute totals, and three double fields named event_per, leave_per and sleep_per.
 * Each field has a plain getter and setter, and nothing here computes one value from another.
 */
package com.rallarex.todolist.model.poster;

import java.io.Serializable;

public class PosterFWeekModel implements Serializable {
    /**
     * attentionMinute has no matching count or _per field, unlike event, leave and sleep.
     */
    private int attentionMinute;
    private String day;
    private int event;
    /**
     * The _per fields are doubles while their matching counts are ints. They are set separately,
     * so a caller that derives one from the other must keep them in step itself.
     */
    private double event_per;
    private int leave;
    private int leavePhoneMinute;
    private double leave_per;
    private int sleep;
    private int sleepMinute;
    private double sleep_per;

    public int getAttentionMinute() {
        return attentionMinute;
    }

    public String getDay() {
        return day;
    }

    public int getEvent() {
        return event;
    }

    public double getEvent_per() {
        return event_per;
    }

    public int getLeave() {
        return leave;
    }

    public int getLeavePhoneMinute() {
        return leavePhoneMinute;
    }

    public double getLeave_per() {
        return leave_per;
    }

    public int getSleep() {
        return sleep;
    }

    public int getSleepMinute() {
        return sleepMinute;
    }

    public double getSleep_per() {
        return sleep_per;
    }

    public void setAttentionMinute(int attentionMinute) {
        this.attentionMinute = attentionMinute;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setEvent_per(double event_per) {
        this.event_per = event_per;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public void setLeavePhoneMinute(int leavePhoneMinute) {
        this.leavePhoneMinute = leavePhoneMinute;
    }

    public void setLeave_per(double leave_per) {
        this.leave_per = leave_per;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public void setSleepMinute(int sleepMinute) {
        this.sleepMinute = sleepMinute;
    }

    public void setSleep_per(double sleep_per) {
        this.sleep_per = sleep_per;
    }
}
