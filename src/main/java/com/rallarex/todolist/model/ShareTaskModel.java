package com.rallarex.todolist.model;

import androidx.annotation.NonNull;
import androidx.room.Ignore;

import java.util.List;

public class ShareTaskModel implements Cloneable{
    private String uuid;
    /**
     * Excluded from Room mapping together with id, project_name, labels, image_url and child;
     * after a Room load these read null.
     */
    @Ignore
    private String u_id;
    private String p_uuid;
    private String project_uuid;
    private String title;
    private String remark;
    private String notice_time;
    /**
     * The int fields from here down default to 0 when never set; nothing restricts them to
     * particular values.
     */
    private int is_phone;
    private int recurrence_next_type;
    private int is_skip_weekend;
    private int is_skip_holiday;
    /**
     * Kept as one String; this class does no splitting or parsing of its content.
     */
    private String at_uids;
    private String recurrence_rule;
    private String recurrence_end_date;
    /**
     * Dates and times are held as Strings with no parsing here, so ordering or comparing them
     * depends on their text format.
     */
    private String belong_date;
    private String complete_date;
    private String company_uids;
    private String create_time;
    private String update_time;
    @Ignore
    private String id;
    private String files;
    private String location;

    @Ignore
    private String project_name;
    /**
     * Only field holding a mutable object; clone copies the reference, so an original and its
     * clone share one label list.
     */
    @Ignore
    private List<PullTaskLabelModel> labels;
    private String structured_location;
    private int is_mark;//0未标记，1已标记
    @Ignore
    private String image_url;

    @Ignore
    private String child;
    private String del_childs;
    private int child_order;


    /**
     * is_finish and is_entrust are ints here, unlike the string flags in
     * ShareDetailModel.ListBean.
     */
    private int is_finish;
    private int is_entrust;

    public String getAt_uids() {
        return at_uids;
    }

    public String getBelong_date() {
        return belong_date;
    }

    public String getChild() {
        return child;
    }

    public int getChild_order() {
        return child_order;
    }

    public String getCompany_uids() {
        return company_uids;
    }

    public String getComplete_date() {
        return complete_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDel_childs() {
        return del_childs;
    }

    public String getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIs_entrust() {
        return is_entrust;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public int getIs_mark() {
        return is_mark;
    }

    public int getIs_phone() {
        return is_phone;
    }

    public int getIs_skip_holiday() {
        return is_skip_holiday;
    }

    public int getIs_skip_weekend() {
        return is_skip_weekend;
    }

    /**
     * Returns the list reference itself, the same one any clone of this object sees.
     */
    public List<PullTaskLabelModel> getLabels() {
        return labels;
    }

    public String getLocation() {
        return location;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public String getP_uuid() {
        return p_uuid;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getProject_uuid() {
        return project_uuid;
    }

    public String getRecurrence_end_date() {
        return recurrence_end_date;
    }

    public int getRecurrence_next_type() {
        return recurrence_next_type;
    }

    public String getRecurrence_rule() {
        return recurrence_rule;
    }

    public String getRemark() {
        return remark;
    }

    public String getStructured_location() {
        return structured_location;
    }

    public String getTitle() {
        return title;
    }

    public String getU_id() {
        return u_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAt_uids(String at_uids) {
        this.at_uids = at_uids;
    }

    public void setBelong_date(String belong_date) {
        this.belong_date = belong_date;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setChild_order(int child_order) {
        this.child_order = child_order;
    }

    public void setCompany_uids(String company_uids) {
        this.company_uids = company_uids;
    }

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDel_childs(String del_childs) {
        this.del_childs = del_childs;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_entrust(int is_entrust) {
        this.is_entrust = is_entrust;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public void setIs_mark(int is_mark) {
        this.is_mark = is_mark;
    }

    public void setIs_phone(int is_phone) {
        this.is_phone = is_phone;
    }

    public void setIs_skip_holiday(int is_skip_holiday) {
        this.is_skip_holiday = is_skip_holiday;
    }

    public void setIs_skip_weekend(int is_skip_weekend) {
        this.is_skip_weekend = is_skip_weekend;
    }

    /**
     * Replaces the list reference; a clone made earlier keeps the old list, while one made later
     * shares the new one.
     */
    public void setLabels(List<PullTaskLabelModel> labels) {
        this.labels = labels;
    }
    /**
     * Object.clone makes a shallow copy: strings and ints end up equal, while labels points to the
     * same list. For example, after b = a.clone(), b.setTitle("x") leaves a's title unchanged, but
     * b.getLabels().add(l) also adds l to a.getLabels().
     */
    @Override
    @NonNull
    public ShareTaskModel clone() {
        // Since the class implements Cloneable, Object.clone does not throw here, so the catch and
        // the final return null are not reached for this class or its subclasses.
        try {
            return (ShareTaskModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return null;
    }
    public void setLocation(String location) {
        this.location = location;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public void setP_uuid(String p_uuid) {
        this.p_uuid = p_uuid;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setProject_uuid(String project_uuid) {
        this.project_uuid = project_uuid;
    }

    public void setRecurrence_end_date(String recurrence_end_date) {
        this.recurrence_end_date = recurrence_end_date;
    }

    public void setRecurrence_next_type(int recurrence_next_type) {
        this.recurrence_next_type = recurrence_next_type;
    }

    public void setRecurrence_rule(String recurrence_rule) {
        this.recurrence_rule = recurrence_rule;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStructured_location(String structured_location) {
        this.structured_location = structured_location;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
