/*
 * Carries the parameters for one filter condition: a day count, start and end values, an ids
 * string and a text, each set and read unchanged. The range bounds and ids are plain Strings whose
 * format is fixed by whoever fills them, and days reads as 0 when never set.
 */
package com.rallarex.todolist.model.sizer;

public class SizerInfoModel {
    private int days;
    private String end;
    private String ids;
    private String start;
    private String text;

    public int getDays() {
        return this.days;
    }

    public String getEnd() {
        return this.end;
    }

    public String getIds() {
        return this.ids;
    }

    public String getStart() {
        return this.start;
    }

    public String getText() {
        return this.text;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setText(String text) {
        this.text = text;
    }
}
