/*
 * Carries a group of text, number and flag values through plain getters and setters that do no
 * checks or conversion. fee and money are kept as strings while real_money is a double, so the
 * class never relates them and any arithmetic on the string values needs parsing by the caller. A
 * new instance has null strings, zero numbers and a false flag.
 */
package com.rallarex.todolist.model;

public class AppUpdateModel {
    private String content;
    /**
     * count is an int that starts at zero; nothing limits its range or sign.
     */
    private int count;
    private String download_url;
    private String fee;
    private String img;
    /**
     * is_force is a String, not a boolean or int, so callers must compare its text.
     */
    private String is_force;
    private String money;
    private String name;
    private String product;
    private String product_name;
    /**
     * The only double here; it is set and read as is, with no rounding.
     */
    private double real_money;
    private String version;
    /**
     * choose starts false on a new instance and changes only through setChoose.
     */
    private boolean choose;

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getFee() {
        return fee;
    }

    public String getImg() {
        return img;
    }

    public String getIs_force() {
        return is_force;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getProduct() {
        return product;
    }

    public String getProduct_name() {
        return product_name;
    }

    public double getReal_money() {
        return real_money;
    }

    public String getVersion() {
        return version;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setReal_money(double real_money) {
        this.real_money = real_money;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
