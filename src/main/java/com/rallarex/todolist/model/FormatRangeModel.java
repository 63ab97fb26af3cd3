/*
 * Adds a user id, a number and a nickname to a range whose start and end go to the RangeModel
 * constructor, and can print itself as JSON-style text and be copied.
 */
package com.rallarex.todolist.model;

import androidx.annotation.NonNull;

public class FormatRangeModel extends RangeModel implements Cloneable {

    private String u_id;// 用户id
    private int num;
    private String nickname;

    public FormatRangeModel(int start, int end) {
        super(start, end);
    }

    public String getId() {
        return u_id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }

    public void setId(String u_id) {
        this.u_id = u_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        // Built by plain concatenation: u_id "7", num 2 and nickname null give
        // {"u_id":"7","num":2,"nickname":"null"}.
        return "{" +
                "\"u_id\":\"" + u_id + '\"' +
                ",\"num\":" + num +
                ",\"nickname\":\"" + nickname + '\"' +
                '}';
    }

    @NonNull
    @Override
    public FormatRangeModel clone(){
        try {
            // Delegates to super.clone and casts the result; on CloneNotSupportedException it
            // prints the stack trace and returns null.
            return (FormatRangeModel) super.clone();
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
            return null;
        }
    }
}
