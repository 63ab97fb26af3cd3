/*
 * Carries a set of string fields, including counts, a first_day value and a famous text, plus a
 * list of integer days. LongDataModel holds one of these in its think field. Each value is read
 * and written through plain accessors with no parsing.
 */
package com.rallarex.todolist.model.poster;

import java.io.Serializable;
import java.util.List;

public class ShortThinkDataModel implements Serializable {
    /**
     * The counts curr_lx_count, max_lx_count, img_count and total are strings, so comparing them
     * needs parsing first.
     */
    private String curr_lx_count;
    private String max_lx_count;
    private String img_count;
    private String first_day;
    private String total;
    private String total_chr;
    private String famous;
    /**
     * The only non-string field. A List<Integer> can hold null elements, and unboxing such an
     * element to int throws a NullPointerException.
     */
    private List<Integer> days;

    public String getCurr_lx_count() {
        return curr_lx_count;
    }

    public List<Integer> getDays() {
        return days;
    }

    public String getFamous() {
        return famous;
    }

    public String getFirst_day() {
        return first_day;
    }

    public String getImg_count() {
        return img_count;
    }

    public String getMax_lx_count() {
        return max_lx_count;
    }

    public String getTotal() {
        return total;
    }

    public String getTotal_chr() {
        return total_chr;
    }

    public void setCurr_lx_count(String curr_lx_count) {
        this.curr_lx_count = curr_lx_count;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public void setFamous(String famous) {
        this.famous = famous;
    }

    public void setFirst_day(String first_day) {
        this.first_day = first_day;
    }

    public void setImg_count(String img_count) {
        this.img_count = img_count;
    }

    public void setMax_lx_count(String max_lx_count) {
        this.max_lx_count = max_lx_count;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotal_chr(String total_chr) {
        this.total_chr = total_chr;
    }
}
