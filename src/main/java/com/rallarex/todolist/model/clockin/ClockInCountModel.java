/*
 * Pairs a clock-in item's uuid string with an int count, which starts at 0. Unlike the annual and
 * log models, it is not Serializable.
 */
package com.rallarex.todolist.model.clockin;

public class ClockInCountModel {

    private String clock_in_uuid;
    private int count;


    public String getClock_in_uuid() {
        return clock_in_uuid;
    }

    public int getCount() {
        return count;
    }

    public void setClock_in_uuid(String clock_in_uuid) {
        this.clock_in_uuid = clock_in_uuid;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
