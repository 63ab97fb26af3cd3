/*
 * Pairs a drawable resource id and a display name for one popup entry, and keeps a sort mode that
 * stays -1 unless the three-argument constructor sets it.
 */
package com.rallarex.todolist.ui.home.model;

import androidx.annotation.DrawableRes;

/**
 * 首页弹框对应的 实体类
 */
public class PopupModel {
    @DrawableRes
    public int icon;
    public String name;
    public int sortType = -1;//用于标记 当前排序模式

    public PopupModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public PopupModel(int icon, String name, int sortType) {
        this.icon = icon;
        this.name = name;
        this.sortType = sortType;
    }
}
