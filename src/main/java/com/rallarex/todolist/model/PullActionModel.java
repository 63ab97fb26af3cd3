/*
 * Describes an action row for Room, with action_uuid as the primary key and each field reached
 * through a plain getter and setter. The other columns carry SQL defaults and non-null markers
 * that shape the table. These defaults act only when an SQL insert leaves a column out. A
 * PullActionModel built in Java starts with null Strings and 0 ints, so delay_day is 0, not -1,
 * until setDelay_day runs.
 */
package com.rallarex.todolist.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

public class PullActionModel
{
  /**
   * Must hold a non-null value before the object is inserted, since Room makes this column NOT
   * NULL.
   */
  @NonNull
  @PrimaryKey
  private String action_uuid;
  
  @NonNull
  @ColumnInfo(defaultValue = "''")
  private String calendar_title;
  @NonNull
  @ColumnInfo(defaultValue = "''")
  private String calendar_uuid;
  private String create_time;
  /**
   * The column default is -1 but the Java field starts at 0, and Room writes every field on
   * insert, so rows from Java objects carry 0 unless the setter was called.
   */
  @NonNull
  @ColumnInfo(defaultValue = "-1")
  private int delay_day;
  @NonNull
  @ColumnInfo(defaultValue = "0")
  private int is_finish;
  @NonNull
  @ColumnInfo(defaultValue = "''")
  private String label_uuid;
  @NonNull
  @ColumnInfo(defaultValue = "''")
  private String project_uuid;
  /**
   * Declared non-null with no column default, so a title must be set before every insert.
   */
  @NonNull
  private String title;
  private String update_time;



  @NonNull
  public String getAction_uuid()
  {
    return this.action_uuid;
  }
  
  @NonNull
  public String getCalendar_title()
  {
    return this.calendar_title;
  }
  
  @NonNull
  public String getCalendar_uuid()
  {
    return this.calendar_uuid;
  }
  
  public String getCreate_time()
  {
    return this.create_time;
  }
  
  public int getDelay_day()
  {
    return this.delay_day;
  }
  
  public int getIs_finish()
  {
    return this.is_finish;
  }
  
  @NonNull
  public String getLabel_uuid()
  {
    return this.label_uuid;
  }
  
  @NonNull
  public String getProject_uuid()
  {
    return this.project_uuid;
  }
  
  @NonNull
  public String getTitle()
  {
    return this.title;
  }
  
  public String getUpdate_time()
  {
    return this.update_time;
  }
  
  public void setAction_uuid(@NonNull String action_uuid)
  {
    this.action_uuid = action_uuid;
  }
  
  public void setCalendar_title(@NonNull String calendar_title)
  {
    this.calendar_title = calendar_title;
  }
  
  public void setCalendar_uuid(@NonNull String calendar_uuid)
  {
    this.calendar_uuid = calendar_uuid;
  }
  
  public void setCreate_time(String create_time)
  {
    this.create_time = create_time;
  }
  
  public void setDelay_day(int delay_day)
  {
    this.delay_day = delay_day;
  }
  
  public void setIs_finish(int is_finish)
  {
    this.is_finish = is_finish;
  }
  
  public void setLabel_uuid(@NonNull String label_uuid)
  {
    this.label_uuid = label_uuid;
  }
  
  public void setProject_uuid(@NonNull String project_uuid)
  {
    this.project_uuid = project_uuid;
  }
  
  public void setTitle(@NonNull String title)
  {
    this.title = title;
  }
  
  public void setUpdate_time(String update_time)
  {
    this.update_time = update_time;
  }
}
