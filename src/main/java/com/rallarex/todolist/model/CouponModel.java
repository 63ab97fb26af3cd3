/*
 * Describes one coupon with plain accessors. The amount is kept as a String, while canUse and
 * is_expired are ints read and written as given, with no meaning enforced here.
 */
package com.rallarex.todolist.model;

public class CouponModel {
    private int canUse;
    /**
     * The only boolean field, so its getter takes the JavaBean form isCheck rather than getCheck.
     * It starts false, and only setCheck changes it.
     */
    private boolean check;
    private String footer;
    private String id;
    private int is_expired;
    private String money;
    private String remark;
    private String uuid;

    public int getCanUse() {
        return canUse;
    }

    public String getFooter() {
        return footer;
    }

    public String getId() {
        return id;
    }

    public int getIs_expired() {
        return is_expired;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_expired(int is_expired) {
        this.is_expired = is_expired;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
