/*
 * Wraps one list of ActionModel items, null until setList stores it by reference.
 */
package com.rallarex.todolist.model.action;

import java.util.List;

public class ActionPageModel {

    private List<ActionModel> list;

    public List<ActionModel> getList() {
        return list;
    }

    public void setList(List<ActionModel> list) {
        this.list = list;
    }
}
