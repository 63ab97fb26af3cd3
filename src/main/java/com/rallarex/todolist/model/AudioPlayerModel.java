/*
 * Wraps a single CoursePlayModel reference, which stays null until setDetail stores one.
 */
package com.rallarex.todolist.model;

public class AudioPlayerModel {
    private CoursePlayModel detail;

    public CoursePlayModel getDetail() {
        return detail;
    }

    public void setDetail(CoursePlayModel detail) {
        this.detail = detail;
    }
}
