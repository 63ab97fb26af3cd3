/*
 * Describes one repeat option offered for selection: the text to display, a rule string that goes
 * with it, and a checked flag the UI can flip through setChecked.
 */
package com.rallarex.todolist.ui.home.model;

/**
 * 描述： 重复设置模型
 */
public class RepeatModel {

    private String week;
    private String ruleString;
    private boolean isChecked;

    /**
     * The checked flag comes first in the argument list, before the text and the rule string.
     */
    public RepeatModel(boolean isChecked, String week, String ruleString) {
        this.week = week;
        this.ruleString = ruleString;
        this.isChecked = isChecked;
    }

    public String getRuleString() {
        return ruleString;
    }

    /**
     * The display text is stored in the week field; getText and setText are its only accessors.
     */
    public String getText() {
        return week;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setRuleString(String ruleString) {
        this.ruleString = ruleString;
    }

    public void setText(String week) {
        this.week = week;
    }
}
