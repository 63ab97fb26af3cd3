/*
 * Holds one H5 activity record: its product, timing, popup and page URLs, icon, status and id.
 * Each accessor reads or writes one field with no parsing, so time strings and codes reach callers
 * exactly as stored.
 */
package com.rallarex.todolist.model;

/**
 * H5活动类别
 */
public class H5ActivityModel {

    private String product;
    /**
     * The three times are text; ordering activities or checking whether one is running needs them
     * parsed first, and this class does not do it.
     */
    private String create_time;
    private String end_time;
    private String begin_time;
    /**
     * pop_rule and open_type are integer codes that this class does not interpret.
     */
    private int pop_rule;
    private int open_type;
    private String icon;
    /**
     * h5_url and pop_url are separate fields, so the page and the popup can point to different
     * addresses.
     */
    private String h5_url;
    private String pop_url;
    /**
     * Unlike the int codes above, is_pop and status are Strings, so test them by string equality
     * rather than numeric comparison.
     */
    private String is_pop;
    private String status;
    private String id;

    public String getBegin_time() {
        return begin_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIs_pop() {
        return is_pop;
    }

    public int getOpen_type() {
        return open_type;
    }

    public int getPop_rule() {
        return pop_rule;
    }

    public String getPop_url() {
        return pop_url;
    }

    public String getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_pop(String is_pop) {
        this.is_pop = is_pop;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setPop_rule(int pop_rule) {
        this.pop_rule = pop_rule;
    }

    public void setPop_url(String pop_url) {
        this.pop_url = pop_url;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
