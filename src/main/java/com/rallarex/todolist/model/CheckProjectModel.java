/*
 * Holds an int is_need value and a list of uuid strings; both are stored and returned as given,
 * with zero and null as defaults.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class CheckProjectModel {
    private int is_need;
    private List<String> uuids;

    public int getIs_need() {
        return is_need;
    }

    public List<String> getUuids() {
        return uuids;
    }

    public void setIs_need(int is_need) {
        this.is_need = is_need;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }
}
