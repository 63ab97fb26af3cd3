/*
 * Serializable holder for one month of a year: month and year numbers, a start and end day, and a
 * list of clocked-in day integers. The getters and setters only store and return values, with no
 * range checks.
 */
package com.rallarex.todolist.model.clockin;

import java.io.Serializable;
import java.util.List;

public class AnnualMonthLogModel implements Serializable {

    private int month;
    private int year;
    private int startDay;
    private int endDay;
    /**
     * Holds the caller's list object itself, so later changes to that list show through here; null
     * until set.
     */
    private List<Integer> clockInDays;

    public List<Integer> getClockInDays() {
        return clockInDays;
    }

    public int getEndDay() {
        return endDay;
    }

    public int getMonth() {
        return month;
    }

    public int getStartDay() {
        return startDay;
    }

    public int getYear() {
        return year;
    }

    public void setClockInDays(List<Integer> clockInDays) {
        this.clockInDays = clockInDays;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
