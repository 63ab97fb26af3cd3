/*
 * Holds four whole-number amounts and two dates kept as Strings. The amounts are ints, so they
 * carry no fraction, and unset ones read as 0. The dates are stored and returned exactly as set,
 * with no parsing or comparison here. Every accessor is a direct read or write of one field.
 */
package com.rallarex.todolist.model;

public class CompanyPriceAndDateModel {
    private String before_end_date;
    private int diffmoney;
    private int money;
    private int per_diffmoney;
    private int per_money;
    private String vip_end_date;

    public String getBefore_end_date() {
        return before_end_date;
    }

    public int getDiffmoney() {
        return diffmoney;
    }

    public int getMoney() {
        return money;
    }

    public int getPer_diffmoney() {
        return per_diffmoney;
    }

    public int getPer_money() {
        return per_money;
    }

    public String getVip_end_date() {
        return vip_end_date;
    }

    public void setBefore_end_date(String before_end_date) {
        this.before_end_date = before_end_date;
    }

    public void setDiffmoney(int diffmoney) {
        this.diffmoney = diffmoney;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPer_diffmoney(int per_diffmoney) {
        this.per_diffmoney = per_diffmoney;
    }

    public void setPer_money(int per_money) {
        this.per_money = per_money;
    }

    public void setVip_end_date(String vip_end_date) {
        this.vip_end_date = vip_end_date;
    }
}
