/*
 * Holds one background choice as an image URL string, a color string and a selected flag. All
 * three are set by the constructor and can be changed through setters with no checks, so either
 * string may be null.
 */
package com.rallarex.todolist.ui.home.model;

public class BgModel {

    private String bgUrl;
    private String bgColor;
    private boolean isCheck;

    public BgModel(String bgUrl, String bgColor, boolean isCheck) {
        this.bgUrl = bgUrl;
        this.bgColor = bgColor;
        this.isCheck = isCheck;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
