/*
 * Groups the integer counts today and total with a list of PosterCTModel entries and a list of
 * PosterNumModel entries in next. The counts are set separately from the lists, so today and total
 * need not equal any list size.
 */
package com.rallarex.todolist.model.poster;

import java.io.Serializable;
import java.util.List;

public class ShortCTDataModel implements Serializable {
    private int today;
    private int total;
    private List<PosterCTModel> list;
    private List<PosterNumModel> next;

    public List<PosterCTModel> getList() {
        return list;
    }

    public List<PosterNumModel> getNext() {
        return next;
    }

    public int getToday() {
        return today;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<PosterCTModel> list) {
        this.list = list;
    }

    public void setNext(List<PosterNumModel> next) {
        this.next = next;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
