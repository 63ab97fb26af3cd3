/*
 * Carries a group of text values plus an int count, an int flag and a boolean selection flag, all
 * handled by plain accessors that store and return values unchanged. A new instance has null
 * strings, zero ints and false for choosed.
 */
package com.rallarex.todolist.model;

public class BuyVipPriceModel {
    private String active_header;
    /**
     * active_money, money, money_str and old_money are all Strings, so the class neither parses
     * nor compares them; any numeric use is left to the caller.
     */
    private String active_money;
    private String gift_content;
    private String gift_title;
    private String money;
    private String money_str;
    /**
     * num is an int starting at zero; nothing bounds it.
     */
    private int num;
    private String old_money;
    private String product;
    private String remark;
    /**
     * type is free text; no value is checked or restricted.
     */
    private String type;
    /**
     * choosed starts false on a new instance and changes only through setChoosed.
     */
    private boolean choosed;
    /**
     * is_permanent is read through getIs_permanent as an int, not a boolean, so callers decide
     * what its values mean.
     */
    private int is_permanent;

    public String getActive_header() {
        return active_header;
    }

    public String getActive_money() {
        return active_money;
    }

    public String getGift_content() {
        return gift_content;
    }

    public String getGift_title() {
        return gift_title;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_str() {
        return money_str;
    }

    public int getNum() {
        return num;
    }

    public String getOld_money() {
        return old_money;
    }

    public String getProduct() {
        return product;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public int getIs_permanent() {
        return is_permanent;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setActive_header(String active_header) {
        this.active_header = active_header;
    }

    public void setActive_money(String active_money) {
        this.active_money = active_money;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public void setGift_content(String gift_content) {
        this.gift_content = gift_content;
    }

    public void setGift_title(String gift_title) {
        this.gift_title = gift_title;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney_str(String money_str) {
        this.money_str = money_str;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOld_money(String old_money) {
        this.old_money = old_money;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }
}
