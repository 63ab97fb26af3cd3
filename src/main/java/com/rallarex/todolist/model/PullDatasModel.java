package com.rallarex.todolist.model;

import com.rallarex.todolist.db.entity.ActionEntity;
import com.rallarex.todolist.db.entity.ClockInLogTb;
import com.rallarex.todolist.db.entity.ClockInSituationTb;
import com.rallarex.todolist.db.entity.ClockInTb;
import com.rallarex.todolist.db.entity.FilterListingTb;

import java.util.List;

public class PullDatasModel {
  /**
   * action_order_settings, first_order_settings, first_order_layout_settings, home_order,
   * labels_order and situation_order_settings are all Strings. Nothing here parses them, so any
   * structure inside them is decoded by the caller.
   */
  private String action_order_settings;
  private List<ActionEntity> actions;
  private List<ClockInLogTb> clock_in_logs;
  private List<ClockInSituationTb> clock_in_situations;
  private List<ClockInTb> clock_ins;
  private List<String> del_actions;
  private List<String> del_clock_in_situations;
  private List<String> del_clock_ins;
  private List<String> del_filter_lists;
  private List<String> del_labels;
  private List<String> del_lists;
  private List<String> del_projects;
  private List<String> del_todos;
  private List<FilterListingTb> filter_lists;
  private String first_order_layout_settings;
  private String first_order_settings;
  private String home_order;
  private String labels_order;
  private int last_time;
  private int next_page;
  private int todo_count;
  private int todo_page;
  private String situation_order_settings;


  private List<PullLabelModel> labels;
  /**
   * lists and projects share the PullProjectModel type, so only the field an item sits in tells
   * the two apart.
   */
  private List<PullProjectModel> lists;
  /**
   * A typed list, separate from the string-valued *_order_settings fields above.
   */
  private List<PullOrderSettingModel> order_settings;
  private List<PullProjectModel> projects;
  private List<PullTaskModel> todos;


  /**
   * Returns the raw string as stored, or null if it was never set.
   */
  public String getAction_order_settings()
  {
    return this.action_order_settings;
  }


  public List<ActionEntity> getActions() {
    return this.actions;
  }

  public List<ClockInLogTb> getClock_in_logs() {
    return this.clock_in_logs;
  }

  public List<ClockInSituationTb> getClock_in_situations() {
    return this.clock_in_situations;
  }

  public List<ClockInTb> getClock_ins() {
    return this.clock_ins;
  }

  public List<String> getDel_actions() {
    return this.del_actions;
  }

  public List<String> getDel_clock_in_situations() {
    return this.del_clock_in_situations;
  }

  public List<String> getDel_clock_ins() {
    return this.del_clock_ins;
  }

  public List<String> getDel_filter_lists() {
    return this.del_filter_lists;
  }

  public List<String> getDel_labels() {
    return this.del_labels;
  }

  public List<String> getDel_lists() {
    return this.del_lists;
  }

  public List<String> getDel_projects() {
    return this.del_projects;
  }

  public List<String> getDel_todos() {
    return this.del_todos;
  }

  public List<FilterListingTb> getFilter_lists() {
    return this.filter_lists;
  }

  public String getFirst_order_layout_settings() {
    return this.first_order_layout_settings;
  }

  public String getFirst_order_settings() {
    return this.first_order_settings;
  }

  public String getHome_order() {
    return this.home_order;
  }

  public List<PullLabelModel> getLabels() {
    return this.labels;
  }

  public String getLabels_order()
  {
    return this.labels_order;
  }

  public int getLast_time()
  {
    return this.last_time;
  }

  public List<PullProjectModel> getLists() {
    return this.lists;
  }

  public int getNext_page() {
    return this.next_page;
  }

  public List<PullOrderSettingModel> getOrder_settings() {
    return this.order_settings;
  }

  public List<PullProjectModel> getProjects() {
    return this.projects;
  }

  public String getSituation_order_settings()
  {
    return this.situation_order_settings;
  }

  public int getTodo_count()
  {
    return this.todo_count;
  }

  public int getTodo_page() {
    return this.todo_page;
  }

  /**
   * Returns the same list object given to setTodos, or null if that setter never ran.
   */
  public List<PullTaskModel> getTodos()
  {
    return this.todos;
  }

  public void setAction_order_settings(String action_order_settings)
  {
    this.action_order_settings = action_order_settings;
  }

  public void setActions(List<ActionEntity> actions) {
    this.actions = actions;
  }

  public void setClock_in_logs(List<ClockInLogTb> clock_in_logs) {
    this.clock_in_logs = clock_in_logs;
  }

  public void setClock_in_situations(List<ClockInSituationTb> clock_in_situations) {
    this.clock_in_situations = clock_in_situations;
  }

  public void setClock_ins(List<ClockInTb> clock_ins) {
    this.clock_ins = clock_ins;
  }

  public void setDel_actions(List<String> del_actions) {
    this.del_actions = del_actions;
  }

  public void setDel_clock_in_situations(List<String> del_clock_in_situations) {
    this.del_clock_in_situations = del_clock_in_situations;
  }

  public void setDel_clock_ins(List<String> del_clock_ins) {
    this.del_clock_ins = del_clock_ins;
  }

  public void setDel_filter_lists(List<String> del_filter_lists) {
    this.del_filter_lists = del_filter_lists;
  }

  public void setDel_labels(List<String> del_labels) {
    this.del_labels = del_labels;
  }

  public void setDel_lists(List<String> del_lists) {
    this.del_lists = del_lists;
  }

  public void setDel_projects(List<String> del_projects) {
    this.del_projects = del_projects;
  }

  public void setDel_todos(List<String> del_todos) {
    this.del_todos = del_todos;
  }

  public void setFilter_lists(List<FilterListingTb> filter_lists) {
    this.filter_lists = filter_lists;
  }

  public void setFirst_order_layout_settings(String first_order_layout_settings) {
    this.first_order_layout_settings = first_order_layout_settings;
  }

  public void setFirst_order_settings(String first_order_settings) {
    this.first_order_settings = first_order_settings;
  }

  public void setHome_order(String home_order) {
    this.home_order = home_order;
  }

  public void setLabels(List<PullLabelModel> labels) {
    this.labels = labels;
  }

  public void setLabels_order(String labels_order) {
    this.labels_order = labels_order;
  }

  public void setLast_time(int last_time) {
    this.last_time = last_time;
  }

  public void setLists(List<PullProjectModel> lists) {
    this.lists = lists;
  }

  public void setNext_page(int next_page) {
    this.next_page = next_page;
  }

  public void setOrder_settings(List<PullOrderSettingModel> order_settings) {
    this.order_settings = order_settings;
  }

  public void setProjects(List<PullProjectModel> projects) {
    this.projects = projects;
  }

  public void setSituation_order_settings(String situation_order_settings)
  {
    this.situation_order_settings = situation_order_settings;
  }

  public void setTodo_count(int todo_count) {
    this.todo_count = todo_count;
  }

  public void setTodo_page(int todo_page) {
    this.todo_page = todo_page;
  }

  /**
   * Stores the reference without copying, so later changes to the caller's list show up here.
   */
  public void setTodos(List<PullTaskModel> todos)
  {
    this.todos = todos;
  }
}
