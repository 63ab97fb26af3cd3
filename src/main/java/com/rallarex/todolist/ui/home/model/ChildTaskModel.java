/*
 * Holds one child task as an id, a name and an integer finish state. The constructor sets all
 * three together, and setters can change them later with no validation.
 */
package com.rallarex.todolist.ui.home.model;

public class ChildTaskModel {

    private String id;
    private String taskName;
    /**
     * Kept as an int rather than a boolean; getIsFinish hands back whatever number was stored, and
     * this class gives no meaning to particular values.
     */
    private int isFinish;

    public ChildTaskModel(String id, String taskName, int isFinish) {
        this.id = id;
        this.taskName = taskName;
        this.isFinish = isFinish;
    }

    public String getId() {
        return id;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

}
