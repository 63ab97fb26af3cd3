/*
 * Holds one project as a mutable bean with one getter and one setter per field and no logic
 * between them. Two fields are renamed for Room: p_uuid comes from the p_id column and uuid comes
 * from the id column. SQL against this class therefore uses those column names, while Java callers
 * use getP_uuid and getUuid. The is_ flags are ints, not booleans, and all dates and times are
 * plain strings, so nothing is parsed or range-checked here. An unset int reads 0 and an unset
 * string reads null.
 */
package com.rallarex.todolist.model;

import androidx.room.ColumnInfo;

public class PullProjectModel {

    private String background;
    private String next_review_date;
    /**
     * An int rather than a boolean, like every is_ field below, so a project built without a value
     * reports 0.
     */
    private int is_archive;
    private int order_type;
    private String create_time;
    private String last_review_date;
    private String update_time;
    private String review_freq;
    private String image_url;
    /**
     * The annotation still applies to this field even though it sits after private. A query must
     * return a column named p_id for Room to fill p_uuid.
     */
    private  @ColumnInfo(name = "p_id")
    String p_uuid;
    private int is_company;
    private int is_first_page;
    private int is_sys;
    private int type;
    private String name;
    /**
     * Same pattern as p_uuid: the Java name uuid is paired with a column called id, which is
     * separate from the p_id column above.
     */
    private @ColumnInfo(name = "id")
    String uuid;
    private int is_share;

    public String getBackground() {
        return background;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIs_archive() {
        return is_archive;
    }

    public int getIs_company() {
        return is_company;
    }

    public int getIs_first_page() {
        return is_first_page;
    }

    public int getIs_share() {
        return is_share;
    }

    public int getIs_sys() {
        return is_sys;
    }

    public String getLast_review_date() {
        return last_review_date;
    }

    public String getName() {
        return name;
    }

    public String getNext_review_date() {
        return next_review_date;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getP_uuid() {
        return p_uuid;
    }

    public String getReview_freq() {
        return review_freq;
    }

    public int getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_archive(int is_archive) {
        this.is_archive = is_archive;
    }

    public void setIs_company(int is_company) {
        this.is_company = is_company;
    }

    public void setIs_first_page(int is_first_page) {
        this.is_first_page = is_first_page;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public void setIs_sys(int is_sys) {
        this.is_sys = is_sys;
    }

    public void setLast_review_date(String last_review_date) {
        this.last_review_date = last_review_date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNext_review_date(String next_review_date) {
        this.next_review_date = next_review_date;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setP_uuid(String p_uuid) {
        this.p_uuid = p_uuid;
    }

    public void setReview_freq(String review_freq) {
        this.review_freq = review_freq;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
