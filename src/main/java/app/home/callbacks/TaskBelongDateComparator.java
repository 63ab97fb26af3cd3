package app.home.callbacks;

import com.rallarex.todolist.model.TaskListModel;

import java.util.Comparator;

public final class TaskBelongDateComparator implements Comparator {
    public static final TaskBelongDateComparator instance = new TaskBelongDateComparator();
    @Override
    public final int compare(Object obj, Object obj2) {
        TaskListModel taskListModel = (TaskListModel) obj;
        TaskListModel taskListModel2 = (TaskListModel) obj2;
        // Compares belong dates as strings, which is chronological for "yyyy-MM-dd HH:mm" text; a
        // null date throws.
        return taskListModel.getBelongDate().compareTo(taskListModel2.getBelongDate());
    }
}
