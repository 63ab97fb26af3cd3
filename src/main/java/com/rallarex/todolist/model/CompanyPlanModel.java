package com.rallarex.todolist.model;

import java.util.List;

public class CompanyPlanModel {
    private List<PullTaskModel> finishedList;
    private List<PullTaskModel> unfinishList;

    public List<PullTaskModel> getFinishedList() {
        return finishedList;
    }

    public List<PullTaskModel> getUnfinishList() {
        return unfinishList;
    }

    public void setFinishedList(List<PullTaskModel> finishedList) {
        this.finishedList = finishedList;
    }

    public void setUnfinishList(List<PullTaskModel> unfinishList) {
        this.unfinishList = unfinishList;
    }
}
