/*
 * Wraps one list of SharedUserModel; the getter returns that same list, which is null until set.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class CompanyProjectDetailModel {
    private List<SharedUserModel> permission;

    public List<SharedUserModel> getPermission() {
        return permission;
    }

    public void setPermission(List<SharedUserModel> permission) {
        this.permission = permission;
    }
}
