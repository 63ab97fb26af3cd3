/*
 * Describes one day in a week strip: a Calendar, a day-of-week int, month and day strings, a date
 * string, a week name, and selected and marked-date flags. The same class also has weekList, so
 * one instance can serve as a week that holds its day instances. It is not Serializable.
 */
package com.rallarex.todolist.model.clockin;

import java.util.Calendar;
import java.util.List;

public class ClockInWeekModel {

    /**
     * Mutable Calendar held by reference. Changing it later does not update month, day, date or
     * dayOfWeek, which are separate fields set by the caller.
     */
    private Calendar calendar;
    private int dayOfWeek;//星期几
    private String month;//月份
    private String day;//几号
    private String date;
    private String weekName;//星期的文字
    private List<ClockInWeekModel> weekList;//每周的数据
    /**
     * Setting one day selected does not clear the flag on other days, so keeping a single
     * selection is the caller's job.
     */
    private boolean isSelected;
    /**
     * Its accessors are isHaveDate() and setHaveDate(boolean), following the boolean bean form.
     */
    private boolean isHaveDate;//是否有标记的日期

    public Calendar getCalendar() {
        return calendar;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public String getMonth() {
        return month;
    }

    public List<ClockInWeekModel> getWeekList() {
        return weekList;
    }

    public String getWeekName() {
        return weekName;
    }

    public boolean isHaveDate() {
        return isHaveDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setHaveDate(boolean haveDate) {
        isHaveDate = haveDate;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setWeekList(List<ClockInWeekModel> weekList) {
        this.weekList = weekList;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }
}
