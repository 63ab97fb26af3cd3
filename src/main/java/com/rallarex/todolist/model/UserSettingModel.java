/*
 * Holds a user's preference values as plain mutable state, three ints and five Strings, each
 * behind a getter and setter that store and return the value unchanged. UserInformationModel keeps
 * one instance by reference in its settings field, so edits made through getSettings are seen by
 * that user model.
 */
package com.rallarex.todolist.model;

/**
 * Unset String values read back as null and unset ints as 0; no accessor substitutes a fallback
 * value.
 */
public class UserSettingModel {
  private int planShowCalendarStatus;
  /**
   * Stored as a single String rather than a list or object, so any structure inside it is left to
   * the caller to build and to read.
   */
  private String userArrangeCalendarsSetting;
  private String userCompleteVoiceKey;
  private int userLastTimeKey;
  private String userMorningRemindKey;
  private String userNotificationRemindKey;
  private String userRemindVoiceKey;
  private int userTouchFeelKey;

  public int getPlanShowCalendarStatus() {
    return planShowCalendarStatus;
  }

  public String getUserArrangeCalendarsSetting() {
    return userArrangeCalendarsSetting;
  }

  public String getUserCompleteVoiceKey() {
    return userCompleteVoiceKey;
  }

  public int getUserLastTimeKey() {
    return userLastTimeKey;
  }

  public String getUserMorningRemindKey() {
    return userMorningRemindKey;
  }

  public String getUserNotificationRemindKey() {
    return userNotificationRemindKey;
  }

  public String getUserRemindVoiceKey() {
    return userRemindVoiceKey;
  }

  public int getUserTouchFeelKey() {
    return userTouchFeelKey;
  }

  /**
   * Setters do no checking: any int, negative included, and any String, null included, is kept as
   * given.
   */
  public void setPlanShowCalendarStatus(int planShowCalendarStatus) {
    this.planShowCalendarStatus = planShowCalendarStatus;
  }

  public void setUserArrangeCalendarsSetting(String userArrangeCalendarsSetting) {
    this.userArrangeCalendarsSetting = userArrangeCalendarsSetting;
  }

  public void setUserCompleteVoiceKey(String userCompleteVoiceKey) {
    this.userCompleteVoiceKey = userCompleteVoiceKey;
  }

  public void setUserLastTimeKey(int userLastTimeKey) {
    this.userLastTimeKey = userLastTimeKey;
  }

  public void setUserMorningRemindKey(String userMorningRemindKey) {
    this.userMorningRemindKey = userMorningRemindKey;
  }

  public void setUserNotificationRemindKey(String userNotificationRemindKey) {
    this.userNotificationRemindKey = userNotificationRemindKey;
  }

  public void setUserRemindVoiceKey(String userRemindVoiceKey) {
    this.userRemindVoiceKey = userRemindVoiceKey;
  }

  public void setUserTouchFeelKey(int userTouchFeelKey) {
    this.userTouchFeelKey = userTouchFeelKey;
  }
}
