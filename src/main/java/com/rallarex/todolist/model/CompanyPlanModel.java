/*
 * Groups a CompanyPlanNumsModel of counts with two separate lists of PullTaskModel. The getters
 * return the stored objects themselves, and every field is null until its setter runs, so callers
 * check each one before use.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class CompanyPlanModel {
    private CompanyPlanNumsModel dates;
    private List<PullTaskModel> finishedList;
    private List<PullTaskModel> unfinishList;

    public CompanyPlanNumsModel getDates() {
        return dates;
    }

    public List<PullTaskModel> getFinishedList() {
        return finishedList;
    }

    public List<PullTaskModel> getUnfinishList() {
        return unfinishList;
    }

    public void setDates(CompanyPlanNumsModel dates) {
        this.dates = dates;
    }

    public void setFinishedList(List<PullTaskModel> finishedList) {
        this.finishedList = finishedList;
    }

    public void setUnfinishList(List<PullTaskModel> unfinishList) {
        this.unfinishList = unfinishList;
    }
}
