/*
 * Pairs a display string with an isFuture flag; both are set and read directly, with isFuture
 * starting false and showTime null.
 */
package com.rallarex.todolist.model;

/**
 * 功能：适配器top绘制的时间轴画的文字
 */
public class TimeModel {

    private boolean isFuture;
    private String showTime;

    public String getShowTime() {
        return showTime;
    }

    public boolean isFuture() {
        return isFuture;
    }

    public void setFuture(boolean isFuture) {
        this.isFuture = isFuture;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
}
