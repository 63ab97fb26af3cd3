/*
 * Carries one selectable category icon: a numeric id, a numeric type and the icon itself as a
 * String, all set by the constructor and changeable later through setters.
 */
package com.rallarex.todolist.ui.home.model;

/**
 * 描述： 类别选择Icon模型
 */
public class SelectIconModel {

    private int iconId;
    private int iconType;
    /**
     * Unlike the two int fields, the icon is held as a String.
     */
    private String icon;

    public SelectIconModel(int iconId, int iconType, String icon) {
        this.iconId = iconId;
        this.iconType = iconType;
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconId() {
        return iconId;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }
}
