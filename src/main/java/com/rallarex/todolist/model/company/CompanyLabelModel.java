/*
 * Holds one label node of a label tree: text fields for the label itself and its p_ fields,
 * integer counters, nested child labels in list, and two task lists split into finish_list and
 * unfinish_list. Every value goes in and out only through plain getter and setter pairs. These
 * store and return references as they are, so a list obtained from a getter is the same object the
 * model holds. Because the class implements Serializable, serializing a label also serializes its
 * child labels and both task lists, so their elements must be serializable too.
 */
package com.rallarex.todolist.model.company;

import com.rallarex.todolist.model.PullTaskModel;

import java.io.Serializable;
import java.util.List;

public class CompanyLabelModel implements Serializable {
    private String location;
    private String structured_location;
    private String p_id;
    private String p_name;
    private String uuid;
    private String name;
    /**
     * order_type and the counters below default to 0, and the strings and lists default to null,
     * until a setter runs.
     */
    private int order_type;
    private int todo_count;
    private int child_label_count;
    private int child_todo_count;
    private int child_second_todo_count;
    /**
     * Child labels use this same type, so the structure can nest to any depth, and code walking it
     * must handle a null list at each level.
     */
    private List<CompanyLabelModel> list;
    private List<PullTaskModel> finish_list;
    private List<PullTaskModel> unfinish_list;

    public int getChild_label_count() {
        return child_label_count;
    }

    public int getChild_second_todo_count() {
        return child_second_todo_count;
    }

    public int getChild_todo_count() {
        return child_todo_count;
    }

    public List<PullTaskModel> getFinish_list() {
        return finish_list;
    }

    public List<CompanyLabelModel> getList() {
        return list;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getP_id() {
        return p_id;
    }

    public String getP_name() {
        return p_name;
    }

    public String getStructured_location() {
        return structured_location;
    }

    public int getTodo_count() {
        return todo_count;
    }

    public List<PullTaskModel> getUnfinish_list() {
        return unfinish_list;
    }

    public String getUuid() {
        return uuid;
    }

    public void setChild_label_count(int child_label_count) {
        this.child_label_count = child_label_count;
    }

    public void setChild_second_todo_count(int child_second_todo_count) {
        this.child_second_todo_count = child_second_todo_count;
    }

    public void setChild_todo_count(int child_todo_count) {
        this.child_todo_count = child_todo_count;
    }

    public void setFinish_list(List<PullTaskModel> finish_list) {
        this.finish_list = finish_list;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show through
     * getList.
     */
    public void setList(List<CompanyLabelModel> list) {
        this.list = list;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public void setStructured_location(String structured_location) {
        this.structured_location = structured_location;
    }

    public void setTodo_count(int todo_count) {
        this.todo_count = todo_count;
    }

    public void setUnfinish_list(List<PullTaskModel> unfinish_list) {
        this.unfinish_list = unfinish_list;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
