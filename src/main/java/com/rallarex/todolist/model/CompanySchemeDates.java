/*
 * Holds a list of date Strings, returned as stored, without parsing or sorting.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class CompanySchemeDates {
    private List<String> dates;

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }
}
