/*
 * Holds a wide set of request fields in one object, from mobile, password and wx_code to paging
 * and product choices, with nothing derived or checked. Every field is a String, including page,
 * size, num and timestamp, so callers format numbers themselves. Private and public fields alike
 * have a getter and a setter, so reads through either path see the same value. request_uuid is
 * filled from CommonUtils.generateUuid() at construction and, unlike in the other params classes
 * here, can be replaced through a setter.
 */
package com.rallarex.todolist.params;

import app.util.CommonUtils;

public class PhoneParams {
    /**
     * Private fields such as this one are reachable only through their getter and setter, while
     * public ones like check can also be assigned directly.
     */
    private String begin_time;
    /**
     * Public fields like this also have accessors; assigning check directly and calling setCheck
     * have the same effect.
     */
    public String check;
    private String code;
    private String cover;
    private String end_time;
    public String fail_list;
    public String fee;
    public String idcard_num;
    private String is_finish;
    public String is_used;
    private String last_time;
    /**
     * mobile and mobile_area are stored as separate Strings, and neither is checked or normalized
     * here.
     */
    private String mobile;
    private String mobile_area;
    public String month;
    private String new_password;
    private String nickname;
    public String num;
    /**
     * page and size are Strings, so a caller holding numbers must convert them first, e.g. page
     * "1" and size "20".
     */
    public String page;
    private String password;
    public String product;
    public String product_type;
    public String realname;
    public String search;
    public String share_token;
    public String size;
    /**
     * timestamp is a String too; its unit and format come from whoever sets it.
     */
    public String timestamp;
    private String type;
    public String u_id;
    private String uuid;
    /**
     * uuids sits beside uuid as a separate String, so several ids must already be encoded into one
     * String by the caller.
     */
    private String uuids;
    private String wx_code;
    private String wxinfo;
    /**
     * Generated once when the object is built; setRequest_uuid can overwrite it, which none of the
     * other params classes here allow.
     */
    public String request_uuid = CommonUtils.generateUuid();

    /**
     * Getters return null for any field never set, since request_uuid is the only field given an
     * initial value.
     */
    public String getBegin_time() {
        return this.begin_time;
    }

    public String getCheck() {
        return this.check;
    }

    public String getCode() {
        return this.code;
    }

    public String getCover() {
        return this.cover;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public String getFail_list() {
        return this.fail_list;
    }

    public String getFee() {
        return this.fee;
    }

    public String getIdcard_num() {
        return this.idcard_num;
    }

    public String getIs_finish() {
        return this.is_finish;
    }

    public String getIs_used() {
        return this.is_used;
    }

    public String getLast_time() {
        return this.last_time;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getMobile_area() {
        return this.mobile_area;
    }

    public String getMonth() {
        return this.month;
    }

    public String getNew_password() {
        return this.new_password;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getNum() {
        return this.num;
    }

    public String getPage() {
        return this.page;
    }

    public String getPassword() {
        return this.password;
    }

    public String getProduct() {
        return this.product;
    }

    public String getProduct_type() {
        return this.product_type;
    }

    public String getRealname() {
        return this.realname;
    }

    /**
     * Returns the generated id unless setRequest_uuid has replaced it.
     */
    public String getRequest_uuid() {
        return this.request_uuid;
    }

    public String getShare_token() {
        return this.share_token;
    }

    public String getSize() {
        return this.size;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getType() {
        return this.type;
    }

    public String getU_id() {
        return this.u_id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getUuids() {
        return this.uuids;
    }

    public String getWx_code() {
        return this.wx_code;
    }

    public String getWxinfo() {
        return this.wxinfo;
    }

    /**
     * Setters store the argument as is, with no trimming, length or format check.
     */
    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFail_list(String fail_list) {
        this.fail_list = fail_list;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setIdcard_num(String idcard_num) {
        this.idcard_num = idcard_num;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    public void setIs_used(String is_used) {
        this.is_used = is_used;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_area(String mobile_area) {
        this.mobile_area = mobile_area;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * Replaces the generated id; passing null leaves the object with no request id.
     */
    public void setRequest_uuid(String request_uuid) {
        this.request_uuid = request_uuid;
    }

    public void setShare_token(String share_token) {
        this.share_token = share_token;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUuids(String uuids) {
        this.uuids = uuids;
    }

    public void setWx_code(String wx_code) {
        this.wx_code = wx_code;
    }

    public void setWxinfo(String wxinfo) {
        this.wxinfo = wxinfo;
    }
}
