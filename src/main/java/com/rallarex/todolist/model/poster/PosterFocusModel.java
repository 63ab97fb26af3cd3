/*
 * Describes one entry through ten string fields, including names, colors and several counts and
 * totals. All values are held as text, numeric ones too, so readers that need numbers must parse
 * them and handle null or non-numeric input. ShortFDataModel uses this type both for single today
 * and total values and for its list.
 */
package com.rallarex.todolist.model.poster;

import java.io.Serializable;

public class PosterFocusModel implements Serializable {
    private String color;
    private String event;
    /**
     * event_count, tomato_count and total are strings like every other field here. For example,
     * comparing them as text puts "9" after "10".
     */
    private String event_count;
    /**
     * Kept apart from color; nothing here links the two.
     */
    private String gradient_color;
    private String leave;
    private String name;
    private String op_type;
    private String sleep;
    private String tomato_count;
    private String total;

    public String getColor() {
        return color;
    }

    public String getEvent() {
        return event;
    }

    public String getEvent_count() {
        return event_count;
    }

    public String getGradient_color() {
        return gradient_color;
    }

    public String getLeave() {
        return leave;
    }

    public String getName() {
        return name;
    }

    public String getOp_type() {
        return op_type;
    }

    public String getSleep() {
        return sleep;
    }

    public String getTomato_count() {
        return tomato_count;
    }

    public String getTotal() {
        return total;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEvent_count(String event_count) {
        this.event_count = event_count;
    }

    public void setGradient_color(String gradient_color) {
        this.gradient_color = gradient_color;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOp_type(String op_type) {
        this.op_type = op_type;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public void setTomato_count(String tomato_count) {
        this.tomato_count = tomato_count;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
