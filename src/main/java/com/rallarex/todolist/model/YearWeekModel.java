/*
 * Public mutable year, week and month fields; neither constructor sets month, so it stays 0 until
 * assigned.
 */
package com.rallarex.todolist.model;

public class YearWeekModel {
  public int year;
  public int week;
  public int month;

  public YearWeekModel() {}

  public YearWeekModel(int year, int week) {
    this.year = year;
    this.week = week;
  }
}
