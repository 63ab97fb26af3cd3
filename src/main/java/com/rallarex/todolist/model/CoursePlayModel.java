/*
 * Describes one playable item of a course: identifiers, title, duration, playback fields, flags
 * and text content, plus a local isPlaying mark. Accessors read and write fields directly with no
 * validation. Every field is a String, int or boolean, so Java serialization covers all of them,
 * isPlaying included.
 */
package com.rallarex.todolist.model;

import java.io.Serializable;

/**
 * 课程播放列表
 **/
public class CoursePlayModel implements Serializable {
    /**
     * id identifies this item while course_id links it to its course; both are text.
     */
    private String id;
    private String title;
    /**
     * Duration is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String duration;
    /**
     * playauth, vid, record_url and region are stored as received; this class neither checks nor
     * combines them.
     */
    private String playauth;
    private String vid;
    private String record_url;
    /**
     * Kept as a String, so comparing two values as strings puts "10" before "9"; parse to a number
     * before sorting by it.
     */
    private String order_num;
    /**
     * is_try, is_video and can_play are integer flags that this class never interprets.
     */
    private int is_try;
    private String label;
    private String course_id;
    private int is_video;
    private int comment_cnt;
    private String region;
    private int can_play;
    private String content;
    /**
     * Starts false and changes only through setPlaying, whose parameter name keeps it from
     * shadowing the field.
     */
    private boolean isPlaying;

    public int getCan_play() {
        return can_play;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    public String getContent() {
        return content;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public int getIs_try() {
        return is_try;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getLabel() {
        return label;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPlayauth() {
        return playauth;
    }

    public String getRecord_url() {
        return record_url;
    }

    public String getRegion() {
        return region;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setCan_play(int can_play) {
        this.can_play = can_play;
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_try(int is_try) {
        this.is_try = is_try;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setPlayauth(String playauth) {
        this.playauth = playauth;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setRecord_url(String record_url) {
        this.record_url = record_url;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
