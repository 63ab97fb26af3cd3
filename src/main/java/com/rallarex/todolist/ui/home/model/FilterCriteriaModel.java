/*
 * Carries one filter criterion. Its display text comes either from an Android string resource id
 * or from plain text and subtext strings, alongside a child type, an id string, a start and end
 * date, a day count, and checked and editable flags. There is only the implicit no-argument
 * constructor, so each field starts at its Java default (null, 0 or false) except days, and
 * callers fill the rest through setters. toString writes out every field for logging.
 */
package com.rallarex.todolist.ui.home.model;

import androidx.annotation.StringRes;

public class FilterCriteriaModel {

    /**
     * Stays 0 until setTextRes is called; on Android 0 is never a valid resource id, so a model
     * filled only through setText still reads 0 here.
     */
    @StringRes
    private int     textRes;
    private String  text;
    private String  subText;
    private String  childType;
    private boolean isChecked;
    private boolean isEnableEdit;
    private String  ids;
    private String  startDate;
    private String  endDate;
    /**
     * Defaults to the string "0" rather than null, so getDays returns "0" for a model whose day
     * count was never set.
     */
    private String  days = "0";

    public String getChildType() {
        return childType;
    }

    public String getDays() {
        return days;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIds() {
        return ids;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubText() {
        return subText;
    }

    public String getText() {
        return text;
    }

    @StringRes
    public int getTextRes() {
        return textRes;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEnableEdit() {
        return isEnableEdit;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setEnableEdit(boolean enableEdit) {
        isEnableEdit = enableEdit;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextRes(@StringRes int textRes) {
        this.textRes = textRes;
    }

    @Override
    public String toString() {
        // Appends every field in turn. Null strings come out as the word null, because that is how
        // StringBuilder.append prints a null reference. textRes appears as its raw integer id, not
        // as the resolved text.
        StringBuilder builder = new StringBuilder("FilterCriteriaModel{textRes=");
        builder.append(textRes);
        builder.append(", subText='");
        builder.append(subText).append('\'').append(", childType='");
        builder.append(childType).append('\'').append(", isChecked=");
        builder.append(isChecked);
        builder.append(", isEnableEdit=");
        builder.append(isEnableEdit);
        builder.append(", ids='");
        builder.append(ids).append('\'').append(", startDate='");
        builder.append(startDate).append('\'').append(", endDate='");
        builder.append(endDate).append('\'').append(", days='");
        builder.append(days).append('\'').append(", text='");
        return builder.append(text).append('\'').append('}').toString();
    }
}
