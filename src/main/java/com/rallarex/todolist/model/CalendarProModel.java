package com.rallarex.todolist.model;

import java.util.List;

public class CalendarProModel {
    private List<CalsBean> cals;

    public List<CalsBean> getCals() {
        return cals;
    }

    public void setCals(List<CalsBean> cals) {
        this.cals = cals;
    }

    public static class CalsBean {
    }
}
