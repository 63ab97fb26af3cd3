package com.rallarex.todolist.model.poster;

import java.util.List;

public class LongDataModel {
    private int todo_num_today;
    private int todo_num_total;
    private int cal_num_today;
    private int cal_num_total;
    private List<PosterCTModel> list;
    private List<PosterNumModel> next;
    /**
     * Both nested objects stay null until set, so readers must check before reaching into them.
     */
    private ShortThinkDataModel think;
    private ShortFDataModel tomato;

    public int getCal_num_today() {
        return cal_num_today;
    }

    public int getCal_num_total() {
        return cal_num_total;
    }

    public List<PosterCTModel> getList() {
        return list;
    }

    public List<PosterNumModel> getNext() {
        return next;
    }

    public ShortThinkDataModel getThink() {
        return think;
    }

    public int getTodo_num_today() {
        return todo_num_today;
    }

    public int getTodo_num_total() {
        return todo_num_total;
    }

    public ShortFDataModel getTomato() {
        return tomato;
    }

    public void setCal_num_today(int cal_num_today) {
        this.cal_num_today = cal_num_today;
    }

    public void setCal_num_total(int cal_num_total) {
        this.cal_num_total = cal_num_total;
    }

    public void setList(List<PosterCTModel> list) {
        this.list = list;
    }

    public void setNext(List<PosterNumModel> next) {
        this.next = next;
    }

    public void setThink(ShortThinkDataModel think) {
        this.think = think;
    }

    public void setTodo_num_today(int todo_num_today) {
        this.todo_num_today = todo_num_today;
    }

    public void setTodo_num_total(int todo_num_total) {
        this.todo_num_total = todo_num_total;
    }

    public void setTomato(ShortFDataModel tomato) {
        this.tomato = tomato;
    }
}
