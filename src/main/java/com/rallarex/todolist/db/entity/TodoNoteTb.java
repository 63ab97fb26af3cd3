/*
 * Plain bean of eight fields, each with a getter and setter, and no Room annotations, so Room does
 * not map it as a table or as a query result. The field names stay in snake_case as they stand.
 */
package com.rallarex.todolist.db.entity;

public class TodoNoteTb {

    private String content;
    private String content_h5;
    private String content_h5_noimg;
    /**
     * content_length starts at 0, and nothing here derives it from content. Whoever sets content
     * must set this too, or it stays 0.
     */
    private int content_length = 0;
    private String create_time;
    private String todo_uuid;
    private String note_uuid;
    private String update_time;

    public String getContent() {
        return content;
    }

    public String getContent_h5() {
        return content_h5;
    }

    public String getContent_h5_noimg() {
        return content_h5_noimg;
    }

    public int getContent_length() {
        return content_length;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNote_uuid() {
        return note_uuid;
    }

    public String getTodo_uuid() {
        return todo_uuid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_h5(String content_h5) {
        this.content_h5 = content_h5;
    }

    public void setContent_h5_noimg(String content_h5_noimg) {
        this.content_h5_noimg = content_h5_noimg;
    }

    public void setContent_length(int content_length) {
        this.content_length = content_length;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setNote_uuid(String note_uuid) {
        this.note_uuid = note_uuid;
    }

    public void setTodo_uuid(String todo_uuid) {
        this.todo_uuid = todo_uuid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
