/*
 * Serializable record of one clock-in item on one date: display strings, finish counters over
 * several spans, a recurrence type, a finished flag and a ClockInTb database entity. Every member
 * is a plain getter or setter, so each counter stays 0 and the flag false until a caller fills
 * them in. Nothing here keeps the counters consistent with each other or with clockInTb.
 */
package com.rallarex.todolist.model.clockin;

import com.rallarex.todolist.db.entity.ClockInTb;

import java.io.Serializable;

public class ClockInLogModel implements Serializable {

    private String clock_in_uuid;//打卡项id

    private String title;//标题

    private String color;//颜色：HEX值

    private String logo_url;//图标url

    private String encourage;//鼓励语

    private int total_finish_times;//累计完成次数

    /**
     * Counts only the single belong_date. The wider-span counters below are stored independently,
     * so nothing here ensures, for example, that finish_times is no larger than week_finish_times.
     */
    private int finish_times;//该日完成次数

    private int month_finish_times;//该月完成次数

    private int year_finish_times;//该年完成次数

    private int repeat_cycle_finish_times;//该循环周期内完成次数

    private int week_finish_times;//本周完成次数

    /**
     * Kept beside the finish counters but not compared with them here; any "done for this cycle"
     * result has to be worked out by the caller.
     */
    private int clock_in_times;//该打卡项目的循环次数

    /**
     * Raw int with no named constants or validation in this class.
     */
    private int recurrence_type;//循环规则

    /**
     * Plain String; no date format is parsed or checked here.
     */
    private String belong_date;//所属日期

    /**
     * Named isFinish, so its accessors follow the JavaBean boolean form isFinish() and
     * setFinish(boolean). Bean-style tools therefore see a property called finish, not isFinish.
     */
    private boolean isFinish;

    /**
     * Serializing this object also serializes clockInTb, so ClockInTb must be Serializable
     * whenever this field is non-null. setClockInTb does not touch the flat fields above, so they
     * may differ from the entity.
     */
    private ClockInTb clockInTb;

    public String getBelong_date() {
        return belong_date;
    }

    public ClockInTb getClockInTb() {
        return clockInTb;
    }

    public int getClock_in_times() {
        return clock_in_times;
    }

    public String getClock_in_uuid() {
        return clock_in_uuid;
    }

    public String getColor() {
        return color;
    }

    public String getEncourage() {
        return encourage;
    }

    public int getFinish_times() {
        return finish_times;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public int getMonth_finish_times() {
        return month_finish_times;
    }

    public int getRecurrence_type() {
        return recurrence_type;
    }

    public int getRepeat_cycle_finish_times() {
        return repeat_cycle_finish_times;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_finish_times() {
        return total_finish_times;
    }

    public int getWeek_finish_times() {
        return week_finish_times;
    }

    public int getYear_finish_times() {
        return year_finish_times;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setBelong_date(String belong_date) {
        this.belong_date = belong_date;
    }

    public void setClockInTb(ClockInTb clockInTb) {
        this.clockInTb = clockInTb;
    }

    public void setClock_in_times(int clock_in_times) {
        this.clock_in_times = clock_in_times;
    }

    public void setClock_in_uuid(String clock_in_uuid) {
        this.clock_in_uuid = clock_in_uuid;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setFinish_times(int finish_times) {
        this.finish_times = finish_times;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setMonth_finish_times(int month_finish_times) {
        this.month_finish_times = month_finish_times;
    }

    public void setRecurrence_type(int recurrence_type) {
        this.recurrence_type = recurrence_type;
    }

    public void setRepeat_cycle_finish_times(int repeat_cycle_finish_times) {
        this.repeat_cycle_finish_times = repeat_cycle_finish_times;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_finish_times(int total_finish_times) {
        this.total_finish_times = total_finish_times;
    }

    public void setWeek_finish_times(int week_finish_times) {
        this.week_finish_times = week_finish_times;
    }

    public void setYear_finish_times(int year_finish_times) {
        this.year_finish_times = year_finish_times;
    }

}
