/*
 * Holds one record's values in private fields, each read and written only through a matching
 * getter and setter that does no checks or conversion. There is no constructor, so a fresh
 * instance has zero in every number and null in every string and list until its setters run.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class ActivityModel {
    /**
     * A long, so counts past the int range fit; nothing stops the value being negative.
     */
    private long appointment_count;
    /**
     * canlist and unlist share the CouponModel element type but are separate fields, and the class
     * never relates one to the other.
     */
    private List<CouponModel> canlist;
    private String content;
    private String date;
    /**
     * Kept as a long number while date is kept as text; the class never converts between the two.
     */
    private long due_time;
    /**
     * The four is_ fields are plain ints, not booleans, so any int is stored as given and callers
     * decide how to read it.
     */
    private int is_appointment;
    private int is_open;
    private int is_qualification;
    private int is_success;
    private List<HelpUserModel> list;
    private String msg;
    /**
     * order_settings and the three product_ lists share the BuyVipPriceModel element type; each is
     * an independent reference, and any of them may stay null.
     */
    private List<BuyVipPriceModel> order_settings;
    private List<BuyVipPriceModel> product_1;
    private List<BuyVipPriceModel> product_2;
    private List<BuyVipPriceModel> product_3;
    private String title;
    private List<CouponModel> unlist;
    private String uuid;

    public long getAppointment_count() {
        return appointment_count;
    }

    /**
     * Each list getter returns the stored list itself, so changes a caller makes to that list also
     * show up in this object.
     */
    public List<CouponModel> getCanlist() {
        return canlist;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public long getDue_time() {
        return due_time;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public int getIs_open() {
        return is_open;
    }

    public int getIs_qualification() {
        return is_qualification;
    }

    public int getIs_success() {
        return is_success;
    }

    public List<HelpUserModel> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public List<BuyVipPriceModel> getOrder_settings() {
        return order_settings;
    }

    public List<BuyVipPriceModel> getProduct_1() {
        return product_1;
    }

    public List<BuyVipPriceModel> getProduct_2() {
        return product_2;
    }

    public List<BuyVipPriceModel> getProduct_3() {
        return product_3;
    }

    public String getTitle() {
        return title;
    }

    public List<CouponModel> getUnlist() {
        return unlist;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAppointment_count(long appointment_count) {
        this.appointment_count = appointment_count;
    }

    /**
     * Each list setter keeps the reference passed in, not a copy, and accepts null.
     */
    public void setCanlist(List<CouponModel> canlist) {
        this.canlist = canlist;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDue_time(long due_time) {
        this.due_time = due_time;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setIs_qualification(int is_qualification) {
        this.is_qualification = is_qualification;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public void setList(List<HelpUserModel> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_settings(List<BuyVipPriceModel> order_settings) {
        this.order_settings = order_settings;
    }

    public void setProduct_1(List<BuyVipPriceModel> product_1) {
        this.product_1 = product_1;
    }

    public void setProduct_2(List<BuyVipPriceModel> product_2) {
        this.product_2 = product_2;
    }

    public void setProduct_3(List<BuyVipPriceModel> product_3) {
        this.product_3 = product_3;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlist(List<CouponModel> unlist) {
        this.unlist = unlist;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
