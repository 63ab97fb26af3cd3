/*
 * Mutable holder for two int values and a title string; each setter stores its argument as given
 * and each getter returns it, so unset ints read 0 and the title reads null.
 */
package com.rallarex.todolist.model;

public class SettingItemModel {

    private int itemImg;
    private int itemImgBg;
    private String itemTitle;

    public int getItemImg() {
        return itemImg;
    }

    public int getItemImgBg() {
        return itemImgBg;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemImg(int itemImg) {
        this.itemImg = itemImg;
    }

    public void setItemImgBg(int itemImgBg) {
        this.itemImgBg = itemImgBg;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
