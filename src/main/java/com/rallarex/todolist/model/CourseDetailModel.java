/*
 * Carries a course detail: the course, a purchase flag, its play items and the playback progress,
 * which is kept as a raw JSON string and only turned into a ProgressParams when read.
 */
package com.rallarex.todolist.model;

import com.google.gson.Gson;
import com.rallarex.todolist.params.ProgressParams;

import java.util.List;

/**
 * 课程详情
 **/
public class CourseDetailModel {
    private CourseModel course;
    private int is_buy;
    private String playback_progress;
    private List<CoursePlayModel> list;

    public CourseModel getCourse() {
        return course;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public List<CoursePlayModel> getList() {
        return list;
    }

    public ProgressParams getPlayback_progress() {
        // Parses on every call with a new Gson, so each call returns a separate object; null text
        // gives null.
        return new Gson().fromJson(playback_progress, ProgressParams.class);
    }

    public void setCourse(CourseModel course) {
        this.course = course;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setList(List<CoursePlayModel> list) {
        this.list = list;
    }

    public void setPlayback_progress(String playback_progress) {
        this.playback_progress = playback_progress;
    }
}
