/*
 * Room entity for one row of table action_settings, keyed by action_uuid, holding project, label
 * and calendar links, a title, an int delay and finish flag, and text timestamps. Room reads and
 * writes it through the getters and setters, which copy values without checks. Fields marked
 * @NonNull become NOT NULL columns, and several of them carry schema defaults.
 */
package com.rallarex.todolist.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "action_settings")
public class ActionEntity {

    @PrimaryKey
    @NonNull
    private String action_uuid;

    /**
     * DEFAULT '' takes effect only when an INSERT statement leaves this column out. A Java-built
     * object starts with null here and must be given a value before Room inserts it, or the NOT
     * NULL constraint rejects the row. The same holds for label_uuid, calendar_uuid and
     * calendar_title.
     */
    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String project_uuid;

    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String label_uuid;

    /**
     * The -1 default is schema-only, so a new ActionEntity holds 0 until setDelay_day is called.
     */
    @NonNull
    @ColumnInfo(defaultValue = "-1")
    private int delay_day;

    @ColumnInfo(defaultValue = "0")
    @NonNull
    private int is_finish;

    /**
     * Has no DEFAULT, so every inserted row needs a non-null title.
     */
    @NonNull
    private String title;

    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String calendar_uuid;

    @NonNull
    @ColumnInfo(defaultValue = "''")
    private String calendar_title;

    /**
     * Timestamps are free-form text; nothing here fixes their format.
     */
    private String create_time;

    private String update_time;


    @NonNull
    public String getAction_uuid() {
        return action_uuid;
    }

    @NonNull
    public String getCalendar_title() {
        return calendar_title;
    }

    @NonNull
    public String getCalendar_uuid() {
        return calendar_uuid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDelay_day() {
        return delay_day;
    }

    public int getIs_finish() {
        return is_finish;
    }

    @NonNull
    public String getLabel_uuid() {
        return label_uuid;
    }

    @NonNull
    public String getProject_uuid() {
        return project_uuid;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAction_uuid(@NonNull String action_uuid) {
        this.action_uuid = action_uuid;
    }

    public void setCalendar_title(@NonNull String calendar_title) {
        this.calendar_title = calendar_title;
    }

    public void setCalendar_uuid(@NonNull String calendar_uuid) {
        this.calendar_uuid = calendar_uuid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelay_day(int delay_day) {
        this.delay_day = delay_day;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public void setLabel_uuid(@NonNull String label_uuid) {
        this.label_uuid = label_uuid;
    }

    public void setProject_uuid(@NonNull String project_uuid) {
        this.project_uuid = project_uuid;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
