/*
 * Wraps a single int, which reads as 0 until set.
 */
package com.rallarex.todolist.model;

public class NumberModel {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
