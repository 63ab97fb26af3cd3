package com.rallarex.todolist.db.entity;

public class NoteImgTb {
    /**
     * Fields start as null or 0 until set; nothing here requires non-null values.
     */
    private String image_url;
    private int image_type;
    private int image_size;
    private String todo_uuid;
    private String note_uuid;
    /**
     * order_by is an int here, while LabelEntity and OrderSettingEntity keep order_by as a String.
     */
    private int order_by;
    private String create_time;
    private String update_time;

    public String getCreate_time() {
        return create_time;
    }

    public int getImage_size() {
        return image_size;
    }

    public int getImage_type() {
        return image_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getNote_uuid() {
        return note_uuid;
    }

    public int getOrder_by() {
        return order_by;
    }

    public String getTodo_uuid() {
        return todo_uuid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setImage_size(int image_size) {
        this.image_size = image_size;
    }

    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setNote_uuid(String note_uuid) {
        this.note_uuid = note_uuid;
    }

    public void setOrder_by(int order_by) {
        this.order_by = order_by;
    }

    public void setTodo_uuid(String todo_uuid) {
        this.todo_uuid = todo_uuid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
