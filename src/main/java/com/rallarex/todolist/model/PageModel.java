package com.rallarex.todolist.model;

import java.util.List;

/**
 * One page of a paged list from the server.
 */
public class PageModel<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
