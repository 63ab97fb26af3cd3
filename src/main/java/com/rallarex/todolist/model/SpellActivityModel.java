/*
 * Bundles two independent lists, SpellGroupModel entries and UserInformationModel entries, with a
 * current_team string and two int display flags. Nothing here links current_team to an entry in
 * list, so matching the two is left to callers.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class SpellActivityModel {

    private String current_team;
    private int is_show_cal;
    private int is_show_todo;
    /**
     * Both lists stay null until set, so callers must null-check before iterating.
     */
    private List<SpellGroupModel> list;
    private List<UserInformationModel> userlist;

    public String getCurrent_team() {
        return current_team;
    }

    public int getIs_show_cal() {
        return is_show_cal;
    }

    public int getIs_show_todo() {
        return is_show_todo;
    }

    public List<SpellGroupModel> getList() {
        return list;
    }

    public List<UserInformationModel> getUserlist() {
        return userlist;
    }

    public void setCurrent_team(String current_team) {
        this.current_team = current_team;
    }

    public void setIs_show_cal(int is_show_cal) {
        this.is_show_cal = is_show_cal;
    }

    public void setIs_show_todo(int is_show_todo) {
        this.is_show_todo = is_show_todo;
    }

    public void setList(List<SpellGroupModel> list) {
        this.list = list;
    }

    public void setUserlist(List<UserInformationModel> userlist) {
        this.userlist = userlist;
    }
}
