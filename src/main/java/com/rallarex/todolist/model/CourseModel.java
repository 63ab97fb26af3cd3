/*
 * Holds one course entry with text, pricing, counters and integer flags, plus a local isSelect
 * mark; each getter and setter just reads or writes its field, with no checks or conversion. It
 * implements Serializable, and its fields are Strings, ints, a double, a boolean and a List, so
 * whether serialization succeeds depends on the runtime type of the description list.
 */
package com.rallarex.todolist.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表信息
 **/
public class CourseModel implements Serializable{

    private String id;
    private String title;
    private String subtitle;
    private String notes;
    /**
     * Prices are kept as text, while real_money below is a double; compare or add them only after
     * parsing the strings.
     */
    private String purchase_price;
    /**
     * is_video, like is_used and is_buy further down, is a plain integer that this class never
     * interprets; callers decide which numbers mean what.
     */
    private int is_video;
    private String price;
    private String author;
    private String cover_url;
    private int comment_cnt;
    private int count;
    private int read_cnt;
    private int play_cnt;
    private int is_used;
    private String type;
    /**
     * getDescription returns this same list object, so changes a caller makes to it show up in the
     * model.
     */
    private List<String> description;
    // 多类型
    private int multiType;
    private int is_buy;
    private double real_money;
    /**
     * Starts false; the getter isSelect and setter setSelect follow boolean bean naming rather
     * than the field name.
     */
    private boolean isSelect;

    public String getAuthor() {
        return author;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    public int getCount() {
        return count;
    }

    public String getCover_url() {
        return cover_url;
    }

    public List<String> getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_used() {
        return is_used;
    }

    public int getIs_video() {
        return is_video;
    }

    public int getMultiType() {
        return multiType;
    }

    public String getNotes() {
        return notes;
    }

    public int getPlay_cnt() {
        return play_cnt;
    }

    public String getPrice() {
        return price;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public int getRead_cnt() {
        return read_cnt;
    }

    /**
     * Read as a double, so adding amounts such as 0.1 and 0.2 gives 0.30000000000000004; round
     * before display.
     */
    public double getReal_money() {
        return real_money;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setDescription(List<String> description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPlay_cnt(int play_cnt) {
        this.play_cnt = play_cnt;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public void setRead_cnt(int read_cnt) {
        this.read_cnt = read_cnt;
    }

    public void setReal_money(double real_money) {
        this.real_money = real_money;
    }

    /**
     * The parameter is named select, so the field is assigned without this and is not shadowed.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
