/*
 * Seven int counts, one each for before, after and five numbered days, kept with plain accessors.
 * Nothing here ties the counts to real dates or to the lists of CompanyPlanModel. An unset count
 * reads as 0, which cannot be told apart from a real zero.
 */
package com.rallarex.todolist.model;

public class CompanyPlanNumsModel {
    private int after;
    private int before;
    private int day1;
    private int day2;
    private int day3;
    private int day4;
    private int day5;

    public int getAfter() {
        return after;
    }

    public int getBefore() {
        return before;
    }

    public int getDay1() {
        return day1;
    }

    public int getDay2() {
        return day2;
    }

    public int getDay3() {
        return day3;
    }

    public int getDay4() {
        return day4;
    }

    public int getDay5() {
        return day5;
    }

    public void setAfter(int after) {
        this.after = after;
    }

    public void setBefore(int before) {
        this.before = before;
    }

    public void setDay1(int day1) {
        this.day1 = day1;
    }

    public void setDay2(int day2) {
        this.day2 = day2;
    }

    public void setDay3(int day3) {
        this.day3 = day3;
    }

    public void setDay4(int day4) {
        this.day4 = day4;
    }

    public void setDay5(int day5) {
        this.day5 = day5;
    }
}
