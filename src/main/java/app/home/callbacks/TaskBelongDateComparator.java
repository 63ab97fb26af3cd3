/*
 * Orders task list models by comparing their belong-date strings as plain strings. This matches
 * time order only while every string uses one fixed-width date format.
 */
package app.home.callbacks;

import com.rallarex.todolist.model.TaskListModel;

import java.util.Comparator;

public final class TaskBelongDateComparator implements Comparator {
    public static final TaskBelongDateComparator instance = new TaskBelongDateComparator();
    @Override
    public final int compare(Object o1, Object o2) {
        TaskListModel first = (TaskListModel) o1;
        TaskListModel second = (TaskListModel) o2;
        return first.getBelongDate().compareTo(second.getBelongDate());
    }
}
