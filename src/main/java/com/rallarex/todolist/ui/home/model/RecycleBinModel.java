/*
 * Carries one task record with snake_case fields for its ids, title, dates, recurrence, flags and
 * labels, plus a selection flag. Labels arrive as a list of inner Label objects and child-task
 * counts as one inner ChildData object. Both are non-static inner classes, so each instance
 * belongs to an enclosing RecycleBinModel. ChildData holds the only logic: its getters turn a null
 * or empty count into "0".
 */
package com.rallarex.todolist.ui.home.model;

import android.text.TextUtils;

import java.util.List;

public class RecycleBinModel {

    private String uuid;
    private String u_id;
    private String project_name;
    private String title;
    /**
     * An int here, while Label.del holds the same kind of flag as a String.
     */
    private int del;
    private String create_time;
    private String update_time;
    private String remark;
    /**
     * finished and total are ints and are separate from the String counts in childdata; nothing
     * here keeps the two in step.
     */
    private int finished;
    private int total;
    private String belong_date;
    private String location;
    private String files;
    private String is_phone;
    private String is_entrust;
    private String id;
    private String at_uids;
    private int is_finish;
    private String notice_time;
    private String recurrence_rule;
    private String recurrence_end_date;
    private String structured_location;
    /**
     * The skip flags are Strings here, while PlannedModel and InboxItemModel keep their skip flags
     * as ints.
     */
    private String is_skip_weekend;
    private String is_skip_holiday;
    private String complete_date;
    private String child_order;
    private String p_uuid;
    private int is_mark;
    private String project_uuid;
    private List<Label> labels;
    private ChildData childdata;
    /**
     * The only field not named in snake_case; it starts false and changes only through
     * setSelected.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getBelong_date() {
        return belong_date;
    }

    public void setBelong_date(String belong_date) {
        this.belong_date = belong_date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(String is_phone) {
        this.is_phone = is_phone;
    }

    public String getIs_entrust() {
        return is_entrust;
    }

    public void setIs_entrust(String is_entrust) {
        this.is_entrust = is_entrust;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAt_uids() {
        return at_uids;
    }

    public void setAt_uids(String at_uids) {
        this.at_uids = at_uids;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public String getRecurrence_rule() {
        return recurrence_rule;
    }

    public void setRecurrence_rule(String recurrence_rule) {
        this.recurrence_rule = recurrence_rule;
    }

    public String getRecurrence_end_date() {
        return recurrence_end_date;
    }

    public void setRecurrence_end_date(String recurrence_end_date) {
        this.recurrence_end_date = recurrence_end_date;
    }

    public String getStructured_location() {
        return structured_location;
    }

    public void setStructured_location(String structured_location) {
        this.structured_location = structured_location;
    }

    public String getIs_skip_weekend() {
        return is_skip_weekend;
    }

    public void setIs_skip_weekend(String is_skip_weekend) {
        this.is_skip_weekend = is_skip_weekend;
    }

    public String getIs_skip_holiday() {
        return is_skip_holiday;
    }

    public void setIs_skip_holiday(String is_skip_holiday) {
        this.is_skip_holiday = is_skip_holiday;
    }

    public String getComplete_date() {
        return complete_date;
    }

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public String getChild_order() {
        return child_order;
    }

    public void setChild_order(String child_order) {
        this.child_order = child_order;
    }

    public String getP_uuid() {
        return p_uuid;
    }

    public void setP_uuid(String p_uuid) {
        this.p_uuid = p_uuid;
    }

    public int getIs_mark() {
        return is_mark;
    }

    public void setIs_mark(int is_mark) {
        this.is_mark = is_mark;
    }

    public String getProject_uuid() {
        return project_uuid;
    }

    public void setProject_uuid(String project_uuid) {
        this.project_uuid = project_uuid;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public ChildData getChilddata() {
        return childdata;
    }

    public void setChilddata(ChildData childdata) {
        this.childdata = childdata;
    }

    /**
     * Because this is a non-static inner class, creating one needs an outer instance, as in
     * outer.new Label(), and each Label keeps a reference to that RecycleBinModel.
     */
    public class Label {

        private String u_id;
        private String label_name;
        private String label_uuid;
        private String del;
        private String todo_uuid;
        private String id;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getLabel_uuid() {
            return label_uuid;
        }

        public void setLabel_uuid(String label_uuid) {
            this.label_uuid = label_uuid;
        }

        public String getDel() {
            return del;
        }

        public void setDel(String del) {
            this.del = del;
        }

        public String getTodo_uuid() {
            return todo_uuid;
        }

        public void setTodo_uuid(String todo_uuid) {
            this.todo_uuid = todo_uuid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Also a non-static inner class. It stores its counts as raw strings and only replaces an
     * empty value with "0" when read.
     */
    public class ChildData {

        private String total;
        private String finished;

        // 为空时返回 "0"
        public String getTotal() {
            // TextUtils.isEmpty is true for null or a zero-length string, so null and "" both give
            // "0", "3" gives "3", and a blank " " is returned unchanged. Appending "" gives back
            // the same text.
            return TextUtils.isEmpty(total)?"0": (total+"");
        }

        /**
         * Stores the raw value, so the "0" substitution happens in getTotal on each read.
         */
        public void setTotal(String total) {
            this.total = total;
        }

        // 为空时返回 "0"
        public String getFinished() {
            // Follows the same rule as getTotal: null or "" gives "0", and any other text,
            // whitespace included, is returned unchanged.
            return TextUtils.isEmpty(finished)?"0": (finished+"");
        }

        public void setFinished(String finished) {
            this.finished = finished;
        }
    }
}
