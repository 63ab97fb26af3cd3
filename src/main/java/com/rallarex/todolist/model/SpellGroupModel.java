/*
 * Describes one group entry: ids, names and timestamps as Strings, finish and join flags as ints,
 * and a boolean isCurrentTeam that callers set. No method here compares or computes anything.
 */
package com.rallarex.todolist.model;

public class SpellGroupModel {

    private String create_time;
    /**
     * current_num and max_num are Strings, so checking whether a group is full requires parsing
     * both. Parsed, "3" and "5" give 3 < 5, but comparing the raw strings "10" and "9" orders them
     * the wrong way.
     */
    private String current_num;
    private String id;
    /**
     * is_finish and is_join read 0 until set.
     */
    private int is_finish;
    private int is_join;
    private String max_num;
    private String team_name;
    private String update_time;
    /**
     * Starts false; setCurrentTeam is its only writer.
     */
    private boolean isCurrentTeam;//是否选中的时候的显示样式的标识

    public String getCreate_time() {
        return create_time;
    }

    public String getCurrent_num() {
        return current_num;
    }

    public String getId() {
        return id;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public int getIs_join() {
        return is_join;
    }

    public String getMax_num() {
        return max_num;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public boolean isCurrentTeam() {
        return isCurrentTeam;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCurrentTeam(boolean currentTeam) {
        isCurrentTeam = currentTeam;
    }

    public void setCurrent_num(String current_num) {
        this.current_num = current_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public void setMax_num(String max_num) {
        this.max_num = max_num;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
