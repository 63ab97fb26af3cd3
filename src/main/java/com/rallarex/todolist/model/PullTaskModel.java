package com.rallarex.todolist.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import java.io.Serializable;
import java.util.List;

/**
 * 任务结构数据类
 */
public class PullTaskModel implements Cloneable, Serializable {

    /**
     * Dates and times in this class are plain strings that are never parsed here, so their format
     * is whatever the code that set them wrote.
     */
    private String complete_date;
    private int is_finish;
    /**
     * Ignored by Room, as is child_total below. These ints sit beside the String pair in
     * ChildData, and nothing in this class keeps the two in step.
     */
    private @Ignore int child_finished;
    private String belong_date;
    private int child_order;
    /**
     * Room skips this list, so a task loaded from the database has comments null until a caller
     * sets them. The same holds for child, labels and logs.
     */
    private @Ignore List<CommentModel> comments;
    private int is_entrust;
    private String title;
    private int is_mark;
    private String notice_time;
    private int is_phone;
    private String update_time;
    private @Ignore int modify_todo_per;
    /**
     * Sub-tasks of the same type, so a task can nest to any depth. Because the list is Ignored,
     * this tree is never stored or restored by Room and exists only in memory.
     */
    private @Ignore List<PullTaskModel> child;
    private String recurrence_rule;
    private String create_time;
    private String location;
    private int is_skip_holiday;
    private @ColumnInfo(name = "todo_id") String uuid;
    private @Ignore ChildData childdata;
    private int is_skip_weekend;
    private @Ignore String project_name;
    private int tomato_second;
    /**
     * Ignored and kept apart from uuid; neither is ever copied into the other in this class.
     */
    private @Ignore String id;
    private String files;
    private String remark;
    /**
     * Read from p_id, the same column name that PullProjectModel maps to its p_uuid.
     */
    private @ColumnInfo(name = "p_id") String p_uuid;
    private int plan_tomato;
    private @Ignore String image_url;
    private @Ignore String u_id;
    /**
     * Stored from project_id, while project_name beside it is Ignored. A task read back from Room
     * therefore keeps the project's id but not its name.
     */
    private @ColumnInfo(name = "project_id") String project_uuid;
    private int finish_tomato;
    private @Ignore int del_todo_per;
    private int recurrence_next_type;
    private String at_uids;
    private @Ignore List<PullTaskLabelModel> labels;
    private String structured_location;
    private @Ignore List<LogModel> logs;
    private String recurrence_end_date;
    /**
     * permission and the add, modify and del _todo_per ints are all Ignored, so they read 0 after
     * a Room load until a caller sets them.
     */
    private @Ignore int permission;
    private @Ignore int add_todo_per;
    private @Ignore int child_total;

    /**
     * In-memory selection state that Room never stores. Its accessors follow the boolean bean
     * pattern, isChecked and setChecked.
     */
    @Ignore
    private boolean isChecked;

    public int getAdd_todo_per() {
        return add_todo_per;
    }

    public String getAt_uids() {
        return at_uids;
    }

    public String getBelong_date() {
        return belong_date;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing through it changes this task. It
     * is null until setChild is called.
     */
    public List<PullTaskModel> getChild() {
        return child;
    }

    public ChildData getChildData() {
        return childdata;
    }

    public int getChild_finished() {
        return child_finished;
    }

    public int getChild_order() {
        return child_order;
    }

    public int getChild_total() {
        return child_total;
    }

    public List<CommentModel> getComments() {
        return comments;
    }

    public String getComplete_date() {
        return complete_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDel_todo_per() {
        return del_todo_per;
    }

    public String getFiles() {
        return files;
    }

    public int getFinish_tomato() {
        return finish_tomato;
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

    public List<PullTaskLabelModel> getLabels() {
        return labels;
    }

    public String getLocation() {
        return location;
    }

    public List<LogModel> getLogs() {
        return logs;
    }

    public int getModify_todo_per() {
        return modify_todo_per;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public String getP_uuid() {
        return p_uuid;
    }

    public int getPermission() {
        return permission;
    }

    public int getPlan_tomato() {
        return plan_tomato;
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

    public int getTomato_second() {
        return tomato_second;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setAdd_todo_per(int add_todo_per) {
        this.add_todo_per = add_todo_per;
    }

    public void setAt_uids(String at_uids) {
        this.at_uids = at_uids;
    }

    public void setBelong_date(String belong_date) {
        this.belong_date = belong_date;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setChild(List<PullTaskModel> child) {
        this.child = child;
    }

    public void setChildData(ChildData childdata) {
        this.childdata = childdata;
    }

    public void setChild_finished(int child_finished) {
        this.child_finished = child_finished;
    }

    public void setChild_order(int child_order) {
        this.child_order = child_order;
    }

    public void setChild_total(int child_total) {
        this.child_total = child_total;
    }

    public void setComments(List<CommentModel> comments) {
        this.comments = comments;
    }

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDel_todo_per(int del_todo_per) {
        this.del_todo_per = del_todo_per;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setFinish_tomato(int finish_tomato) {
        this.finish_tomato = finish_tomato;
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

    public void setLabels(List<PullTaskLabelModel> labels) {
        this.labels = labels;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogs(List<LogModel> logs) {
        this.logs = logs;
    }

    public void setModify_todo_per(int modify_todo_per) {
        this.modify_todo_per = modify_todo_per;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public void setP_uuid(String p_uuid) {
        this.p_uuid = p_uuid;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setPlan_tomato(int plan_tomato) {
        this.plan_tomato = plan_tomato;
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

    public void setTomato_second(int tomato_second) {
        this.tomato_second = tomato_second;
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

    @Override
    public String toString() {
        // Builds a one-line dump of thirty fields. labels and childdata print in Object's default
        // form because neither PullTaskLabelModel nor ChildData overrides toString. Each entry in
        // child prints through this same method, so nested sub-tasks appear inline. comments,
        // logs, at_uids, the tomato counts, the child counts, the permission ints and isChecked
        // are left out.
        return "PullTaskModel{" +
                "uuid='" + uuid + '\'' +
                ", title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                ", p_uuid='" + p_uuid + '\'' +
                ", project_uuid='" + project_uuid + '\'' +
                ", belong_date='" + belong_date + '\'' +
                ", notice_time='" + notice_time + '\'' +
                ", structured_location='" + structured_location + '\'' +
                ", location='" + location + '\'' +
                ", files='" + files + '\'' +
                ", is_finish=" + is_finish +
                ", is_mark=" + is_mark +
                ", is_phone=" + is_phone +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", labels=" + labels +
                ", child=" + child +
                ", project_name='" + project_name + '\'' +
                ", image_url='" + image_url + '\'' +
                ", id='" + id + '\'' +
                ", u_id='" + u_id + '\'' +
                ", childdata=" + childdata +
                ", recurrence_rule='" + recurrence_rule + '\'' +
                ", recurrence_end_date='" + recurrence_end_date + '\'' +
                ", is_skip_holiday=" + is_skip_holiday +
                ", is_skip_weekend=" + is_skip_weekend +
                ", recurrence_next_type=" + recurrence_next_type +
                ", complete_date='" + complete_date + '\'' +
                ", child_order=" + child_order +
                ", is_entrust=" + is_entrust +
                '}';
    }

    @Override
    @NonNull
    public PullTaskModel clone() {
        try {
            // super.clone copies fields one by one, so the copy shares the child, labels, comments
            // and logs lists and the childdata object with the original. Adding to one of those
            // lists, or editing a sub-task, through either object shows up in both.
            return (PullTaskModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Holds finished and total as strings, unlike the int child_finished and child_total on the
     * task. It implements Serializable because the task is Serializable and keeps one of these in
     * childdata; a non-null field that is not serializable would make writing the task throw
     * NotSerializableException.
     */
    public static class ChildData implements Serializable {
        private String finished;
        private String total;

        public String getFinished() {
            return finished;
        }

        public String getTotal() {
            return total;
        }

        public void setFinished(String finished) {
            this.finished = finished;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

}
