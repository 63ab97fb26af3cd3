/*
 * Groups PosterFocusModel values: a single object each for today and total, a list of them, and a
 * list of PosterFWeekModel entries in next. LongDataModel holds one of these in its tomato field.
 */
package com.rallarex.todolist.model.poster;

import java.io.Serializable;
import java.util.List;

public class ShortFDataModel implements Serializable {
    /**
     * today and total are whole objects rather than numbers, so both are null until set.
     */
    private PosterFocusModel today;
    private PosterFocusModel total;
    private List<PosterFocusModel> list;
    private List<PosterFWeekModel> next;

    public List<PosterFocusModel> getList() {
        return list;
    }

    public List<PosterFWeekModel> getNext() {
        return next;
    }

    public PosterFocusModel getToday() {
        return today;
    }

    public PosterFocusModel getTotal() {
        return total;
    }

    public void setList(List<PosterFocusModel> list) {
        this.list = list;
    }

    public void setNext(List<PosterFWeekModel> next) {
        this.next = next;
    }

    public void setToday(PosterFocusModel today) {
        this.today = today;
    }

    public void setTotal(PosterFocusModel total) {
        this.total = total;
    }
}
