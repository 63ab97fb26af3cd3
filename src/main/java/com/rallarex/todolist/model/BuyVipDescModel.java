/*
 * Holds two description strings, a title and an int icon id, all set and read through plain
 * accessors.
 */
package com.rallarex.todolist.model;

public class BuyVipDescModel {
    private String desc;
    private String freeDesc;
    /**
     * iconId starts at zero on a new instance, and the class does no check on its value.
     */
    private int iconId;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getFreeDesc() {
        return freeDesc;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFreeDesc(String freeDesc) {
        this.freeDesc = freeDesc;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
