/*
 * Pairs a multiType number with a name, read and written through plain accessors; the class does
 * not interpret what multiType's values mean.
 */
package com.rallarex.todolist.model;

public class ListingIconModel {
    private int multiType;
    private String name;

    public int getMultiType() {
        return multiType;
    }

    public String getName() {
        return name;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
