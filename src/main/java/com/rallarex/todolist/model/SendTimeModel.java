/*
 * Pairs an int month with a title String. Implementing Serializable lets the object travel whole
 * in an Intent extra or a Bundle.
 */
package com.rallarex.todolist.model;

import java.io.Serializable;

public class SendTimeModel implements Serializable {
    private int month;
    private String title;

    public int getMonth() {
        return month;
    }

    public String getTitle() {
        return title;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
