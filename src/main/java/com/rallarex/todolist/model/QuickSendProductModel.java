/*
 * Groups three lists (giftmonths of SendTimeModel, months of Integer, products of AppUpdateModel)
 * and two int flags, with no Room annotations. Each getter returns the stored list reference and
 * each setter keeps the one it is given, so editing a returned list changes this object.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class QuickSendProductModel {
    private List<SendTimeModel> giftmonths;
    private int is_course;
    private int limit_type;
    private List<Integer> months;
    private List<AppUpdateModel> products;

    public List<SendTimeModel> getGiftmonths() {
        return giftmonths;
    }

    public int getIs_course() {
        return is_course;
    }

    public int getLimit_type() {
        return limit_type;
    }

    public List<Integer> getMonths() {
        return months;
    }

    public List<AppUpdateModel> getProducts() {
        return products;
    }

    public void setGiftmonths(List<SendTimeModel> giftmonths) {
        this.giftmonths = giftmonths;
    }

    public void setIs_course(int is_course) {
        this.is_course = is_course;
    }

    public void setLimit_type(int limit_type) {
        this.limit_type = limit_type;
    }

    public void setMonths(List<Integer> months) {
        this.months = months;
    }

    public void setProducts(List<AppUpdateModel> products) {
        this.products = products;
    }
}
