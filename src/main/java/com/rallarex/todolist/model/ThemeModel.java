/*
 * Holds one theme option's values: two int image values, names, a color string, a multiType flag
 * and a chosen flag. It has plain accessors and no logic.
 */
package com.rallarex.todolist.model;

/**
 * 功能：主题风格的model
 */
public class ThemeModel {

    /**
     * themeImg and chooseImg are kept as bare ints with no check, and each reads 0 until set.
     */
    private int themeImg;
    private String themeName;
    private String themeTitle;
    private int multiType;//是否多主题的风格
    /**
     * themeColor is a String, so callers must parse it before using it as a color; nothing here
     * checks its format.
     */
    private String themeColor;
    /**
     * Starts false, and setChoose is its only writer. Nothing here keeps just one theme chosen
     * across several instances.
     */
    private boolean isChoose;
    private int chooseImg;

    public int getChooseImg() {
        return chooseImg;
    }

    public int getMultiType() {
        return multiType;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public int getThemeImg() {
        return themeImg;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setChooseImg(int chooseImg) {
        this.chooseImg = chooseImg;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setThemeImg(int themeImg) {
        this.themeImg = themeImg;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }
}
