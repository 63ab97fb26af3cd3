/*
 * Leaf node for the chad BaseNode adapter tree, describing one clock-in item. It carries a
 * schedule (begin and end dates, end type, recurrence type and rule), reminder and encourage
 * strings, timestamps, situation, plus display and progress values. Because its type is BaseNode,
 * it can sit in a ClockInGroupModel child list. Room's @Ignore tells Room to skip a field, so if
 * Room fills this class from a query, the marked fields keep their defaults until code sets them.
 */
package com.rallarex.todolist.model.clockin;

import com.chad.library.adapter.base.entity.node.BaseNode;

import androidx.annotation.Nullable;
import androidx.room.Ignore;

import java.io.Serializable;
import java.util.List;

public class ClockInNodeModel extends BaseNode implements Serializable {

    private String clock_in_uuid;
    private String title;//标题
    private String color;//颜色
    private String logo_url;//logo

    /**
     * Both dates are plain strings with no parsing or ordering check, so begin_date after end_date
     * is not rejected here.
     */
    private String begin_date;//开始日期
    private String end_date;//结束日期
    private int end_type;//结束方式
    /**
     * Room skips this field, so its value comes only from setTotal_need_times.
     */
    @Ignore
    private int total_need_times;//完成全部循环需要次数
    private int clock_in_times;//打卡次数
    private int recurrence_type;//重复类型
    /**
     * Stored as an unparsed string beside the int recurrence_type; the two are set separately and
     * nothing checks that they agree.
     */
    private String recurrence_rule; //重复规则
    private String alarms; //提醒
    private String encourage; //鼓励语
    /**
     * Timestamps are strings, and no setter here refreshes update_time when other fields change.
     */
    private String create_time;
    private String update_time;
    /**
     * Room skips it; it holds whatever display text the caller sets and is not derived from
     * begin_date or end_date in this class.
     */
    @Ignore
    private String show_date;//格式化后显示的时间
    /**
     * The uuid and name are set independently, so changing one does not update the other.
     */
    private String situation_uuid;//情境uuid
    private String situation_name;//情境名称
    /**
     * Room skips both progress counters; unlike ClockInLogModel, this class has no week, month or
     * year counters.
     */
    @Ignore
    private int total_finish_times;
    @Ignore
    private int finish_times;

    /**
     * Room skips this list of date strings. It is held by reference and stays null until set.
     */
    @Ignore
    private List<String> finishLogDates;

    public String getAlarms() {
        return alarms;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public int getClock_in_times() {
        return clock_in_times;
    }

    public String getClock_in_uuid() {
        return clock_in_uuid;
    }

    public String getColor() {
        return color;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEncourage() {
        return encourage;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getEnd_type() {
        return end_type;
    }

    public List<String> getFinishLogDates() {
        return finishLogDates;
    }

    public int getFinish_times() {
        return finish_times;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getRecurrence_rule() {
        return recurrence_rule;
    }

    public int getRecurrence_type() {
        return recurrence_type;
    }

    public String getShow_date() {
        return show_date;
    }

    public String getSituation_name() {
        return situation_name;
    }

    public String getSituation_uuid() {
        return situation_uuid;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_finish_times() {
        return total_finish_times;
    }

    public int getTotal_need_times() {
        return total_need_times;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAlarms(String alarms) {
        this.alarms = alarms;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public void setClock_in_times(int clock_in_times) {
        this.clock_in_times = clock_in_times;
    }

    public void setClock_in_uuid(String clock_in_uuid) {
        this.clock_in_uuid = clock_in_uuid;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setEnd_type(int end_type) {
        this.end_type = end_type;
    }

    public void setFinishLogDates(List<String> finishLogDates) {
        this.finishLogDates = finishLogDates;
    }

    public void setFinish_times(int finish_times) {
        this.finish_times = finish_times;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setRecurrence_rule(String recurrence_rule) {
        this.recurrence_rule = recurrence_rule;
    }

    public void setRecurrence_type(int recurrence_type) {
        this.recurrence_type = recurrence_type;
    }

    public void setShow_date(String show_date) {
        this.show_date = show_date;
    }

    public void setSituation_name(String situation_name) {
        this.situation_name = situation_name;
    }

    public void setSituation_uuid(String situation_uuid) {
        this.situation_uuid = situation_uuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_finish_times(int total_finish_times) {
        this.total_finish_times = total_finish_times;
    }

    public void setTotal_need_times(int total_need_times) {
        this.total_need_times = total_need_times;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Always returns null, so the adapter treats this node as a leaf; there is no child list to
     * set.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
