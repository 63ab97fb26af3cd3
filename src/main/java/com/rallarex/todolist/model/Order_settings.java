/*
 * Holds one order setting as flat fields with getters and setters only. Amounts are split by type:
 * money and active_money are ints, while fee and active_fee are Strings. The two pairs can't be
 * compared without the caller converting one side. Fields such as del, isshow and sys are Strings
 * as well, and nothing here maps them to booleans or numbers.
 */
package com.rallarex.todolist.model;

public class Order_settings {
    /**
     * Nothing here derives the active_ values from fee, money or content_header; each is set on
     * its own.
     */
    private String active_fee;
    private String active_header;
    private int active_money;
    private String content_footer;
    private String content_header;
    private String del;
    private String fee;
    private String id;
    private String isshow;
    /**
     * As an int it reads 0 when never set, which can't be told apart from a real 0; the String
     * fields read null instead.
     */
    private int money;
    private String remark;
    private String sys;
    private String type;
    /**
     * Kept as a String, so ordering or arithmetic on it needs parsing by the caller.
     */
    private String year;

    public String getActive_fee() {
        return active_fee;
    }

    public String getActive_header() {
        return active_header;
    }

    public int getActive_money() {
        return active_money;
    }

    public String getContent_footer() {
        return content_footer;
    }

    public String getContent_header() {
        return content_header;
    }

    public String getDel() {
        return del;
    }

    public String getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public String getIsshow() {
        return isshow;
    }

    public int getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getSys() {
        return sys;
    }

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public void setActive_fee(String active_fee) {
        this.active_fee = active_fee;
    }

    public void setActive_header(String active_header) {
        this.active_header = active_header;
    }

    public void setActive_money(int active_money) {
        this.active_money = active_money;
    }

    public void setContent_footer(String content_footer) {
        this.content_footer = content_footer;
    }

    public void setContent_header(String content_header) {
        this.content_header = content_header;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
