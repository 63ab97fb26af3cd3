/*
 * Holds one repeat option: a display name, a description, a rule string and a selection flag. All
 * are set and read through plain accessors, with no parsing of the rule.
 */
package com.rallarex.todolist.model;

/**
 * 功能：重复任务的model
 */
public class TaskRepeatModel {

    private String repeatRuleDesc;//重复规则的名字 例如：每天 or  每月1号15号重复
    /**
     * Stored as given; nothing here checks that it agrees with repeatRuleDesc or repeatName.
     */
    private String repeatRule;//重复规则
    private String repeatName;//规则的名称：例如 每天
    /**
     * Starts false; setSelected is its only writer.
     */
    private boolean isSelected;

    public String getRepeatName() {
        return repeatName;
    }

    public String getRepeatRule() {
        return repeatRule;
    }

    public String getRepeatRuleDesc() {
        return repeatRuleDesc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setRepeatName(String repeatName) {
        this.repeatName = repeatName;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    public void setRepeatRuleDesc(String repeatRuleDesc) {
        this.repeatRuleDesc = repeatRuleDesc;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
