/*
 * Pairs a title with a list of CourseModel items; both stay null until their setters run.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class MomentCourseModel {
    private List<CourseModel> list;
    private String title;

    public List<CourseModel> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<CourseModel> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
