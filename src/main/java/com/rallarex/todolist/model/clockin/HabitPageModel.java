/*
 * Wraps one page's list of ClockInNodeModel items. The list is held by reference and is null until
 * set.
 */
package com.rallarex.todolist.model.clockin;

import java.util.List;

public class HabitPageModel {

    private List<ClockInNodeModel> pageDataList;

    public List<ClockInNodeModel> getPageDataList() {
        return pageDataList;
    }

    public void setPageDataList(List<ClockInNodeModel> pageDataList) {
        this.pageDataList = pageDataList;
    }
}
