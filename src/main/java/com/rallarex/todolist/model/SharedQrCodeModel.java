/*
 * Holds a flat set of values describing a shared QR code record. It has one private field per
 * value and a plain getter and setter for each, with no logic, validation or derived values of its
 * own. Callers fill it through the setters and read it back through the getters in any order.
 * Nothing ties one field to another, so money and total_fee, for example, are stored independently
 * and never reconciled here.
 */
package com.rallarex.todolist.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming a field changes that value, and previously serialized instances then fail to
 * deserialize.
 */
public class SharedQrCodeModel implements Serializable {

    /**
     * The time-related fields are kept as raw Strings with no parsing or format check, so any date
     * arithmetic must parse them where they are used.
     */
    private String begin_time;
    private String company_name;
    private String create_time;
    private String end_time;
    private String expire_time;
    /**
     * h5_url and url are separate fields with no fallback between them, so a caller that accepts
     * either must check each for null.
     */
    private String h5_url;
    private String id;
    /**
     * The int fields read 0 until their setter runs, so a 0 cannot be told apart from a value that
     * was never set; getIs_need_audit() on a fresh instance returns 0.
     */
    private int is_need_audit;
    /**
     * money is a String while total_fee is an int, so comparing them numerically needs an explicit
     * parse of money first.
     */
    private String money;
    private int month;
    private String msg;
    private String nickname;
    private int num;
    private int permanent;
    private String product_str;
    private String product_type;
    private String products;
    private int project_type;
    private int time;
    private String title;
    /**
     * Java serialization records field names, so the snake_case names here, such as token and
     * u_id, are part of the serialized form and renaming one breaks stored copies.
     */
    private String token;
    private int total_fee;
    private int type;
    private String u_id;
    private String url;

    public String getBegin_time() {
        return begin_time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getId() {
        return id;
    }

    public int getIs_need_audit() {
        return is_need_audit;
    }

    public String getMoney() {
        return money;
    }

    public int getMonth() {
        return month;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }

    public int getPermanent() {
        return permanent;
    }

    public String getProduct_str() {
        return product_str;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getProducts() {
        return products;
    }

    public int getProject_type() {
        return project_type;
    }

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public int getType() {
        return type;
    }

    public String getU_id() {
        return u_id;
    }

    public String getUrl() {
        return url;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_need_audit(int is_need_audit) {
        this.is_need_audit = is_need_audit;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPermanent(int permanent) {
        this.permanent = permanent;
    }

    public void setProduct_str(String product_str) {
        this.product_str = product_str;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public void setProject_type(int project_type) {
        this.project_type = project_type;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
