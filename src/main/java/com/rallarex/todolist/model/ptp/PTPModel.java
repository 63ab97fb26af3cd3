/*
 * Holds a set of invite counts, money amounts, a rebate and a token, read and written through
 * plain getters and setters that derive and check nothing. Every field except rebate is a String,
 * so counts and totals stay in whatever text form they were given.
 */
package com.rallarex.todolist.model.ptp;

import com.google.gson.annotations.SerializedName;

public class PTPModel {
    private String invite_today_num;
    private String invite_total;
    private String money_today;
    private String money_total;
    /**
     * Gson's SerializedName binds the JSON key "rebate" to this double; when that key is absent
     * the field keeps its default of 0.0.
     */
    @SerializedName("rebate")
    private double rebate;
    private String rebate_str;
    private String token;

    public String getInvite_today_num() {
        return this.invite_today_num;
    }

    public String getInvite_total() {
        return this.invite_total;
    }

    public String getMoney_today() {
        return this.money_today;
    }

    public String getMoney_total() {
        return this.money_total;
    }

    public double getRebate() {
        return this.rebate;
    }

    public String getRebate_str() {
        return this.rebate_str;
    }

    public String getToken() {
        return this.token;
    }

    public void setInvite_today_num(String invite_today_num) {
        this.invite_today_num = invite_today_num;
    }

    public void setInvite_total(String invite_total) {
        this.invite_total = invite_total;
    }

    public void setMoney_today(String money_today) {
        this.money_today = money_today;
    }

    public void setMoney_total(String money_total) {
        this.money_total = money_total;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public void setRebate_str(String rebate_str) {
        this.rebate_str = rebate_str;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
