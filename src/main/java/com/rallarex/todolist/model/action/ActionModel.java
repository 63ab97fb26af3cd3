/*
 * Represents one action row with its project, calendar and label references, filled by Room from
 * query columns and also passed around through Java serialization. Most fields map to columns by
 * their own names, and projectName reads a column called name. The choose flag and the label list
 * are ignored by Room and are set by callers after loading.
 */
package com.rallarex.todolist.model.action;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.rallarex.todolist.db.entity.LabelEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes labelList, so when that list is non-null, it and its
 * LabelEntity elements must be serializable.
 */
public class ActionModel implements Serializable {
  private String action_uuid;
  /**
   * isChoose is not persisted by Room, so it starts false on every loaded row and holds only what
   * setChoose last stored.
   */
  @Ignore
  private boolean isChoose;

  private String calendar_title;
  private String calendar_uuid;
  private String create_time;
  private int delay_day;
  private int is_finish;

  /**
   * labelList is public and also has accessors; Room leaves it null after a load, so code reading
   * it must expect null until setLabelList runs.
   */
  @Ignore
  public List<LabelEntity> labelList;

  private String label_uuid;
  /**
   * Room fills this field from the result column name. If the annotation value changes, the query
   * must return a column with the new name.
   */
  @ColumnInfo(name = "name")
  private String projectName;
  private String project_uuid;
  private String title;
  private String update_time;

  public String getAction_uuid() {
    return action_uuid;
  }

  public String getCalendar_title() {
    return calendar_title;
  }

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

  public List<LabelEntity> getLabelList() {
    return labelList;
  }

  public String getLabel_uuid() {
    return label_uuid;
  }

  public String getProjectName() {
    return projectName;
  }

  public String getProject_uuid() {
    return project_uuid;
  }

  public String getTitle() {
    return title;
  }

  public String getUpdate_time() {
    return update_time;
  }

  public boolean isChoose() {
    return isChoose;
  }

  public void setAction_uuid(String action_uuid) {
    this.action_uuid = action_uuid;
  }

  public void setCalendar_title(String calendar_title) {
    this.calendar_title = calendar_title;
  }

  public void setCalendar_uuid(String calendar_uuid) {
    this.calendar_uuid = calendar_uuid;
  }

  public void setChoose(boolean choose) {
    isChoose = choose;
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

  public void setLabelList(List<LabelEntity> labelList) {
    this.labelList = labelList;
  }

  public void setLabel_uuid(String label_uuid) {
    this.label_uuid = label_uuid;
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }

  public void setProject_uuid(String project_uuid) {
    this.project_uuid = project_uuid;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUpdate_time(String update_time) {
    this.update_time = update_time;
  }
}
