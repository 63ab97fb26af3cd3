/*
 * Holds one day string with two integer counts, cnum and tnum, exposed through plain accessors.
 * LongDataModel and ShortCTDataModel keep lists of these in their next fields.
 */
package com.rallarex.todolist.model.poster;

import java.io.Serializable;

public class PosterNumModel implements Serializable {
    private int cnum;
    private String day;
    private int tnum;

    public int getCnum() {
        return cnum;
    }

    public String getDay() {
        return day;
    }

    public int getTnum() {
        return tnum;
    }

    public void setCnum(int cnum) {
        this.cnum = cnum;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTnum(int tnum) {
        this.tnum = tnum;
    }
}
