/*
 * Serializable holder pairing a year number with a list of AnnualMonthLogModel entries. Each entry
 * keeps its own year field, which nothing here matches against this one.
 */
package com.rallarex.todolist.model.clockin;

import java.io.Serializable;
import java.util.List;

public class AnnualYearModel implements Serializable {

    private List<AnnualMonthLogModel> modelList;
    private int year;

    public List<AnnualMonthLogModel> getModelList() {
        return modelList;
    }

    public int getYear() {
        return year;
    }

    public void setModelList(List<AnnualMonthLogModel> modelList) {
        this.modelList = modelList;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
