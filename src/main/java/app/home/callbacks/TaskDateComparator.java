/*
 * Orders planned models by task date in ascending millis. If reading either model's id or date
 * throws, the exception is printed and the pair counts as equal, so a sort can go on.
 */
package app.home.callbacks;

import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.Comparator;

public final class TaskDateComparator implements Comparator {
    public static final TaskDateComparator instance = new TaskDateComparator();
    @Override
    public final int compare(Object o1, Object o2) {
        PlannedModel firstModel = (PlannedModel) o1;
        PlannedModel secondModel = (PlannedModel) o2;
        int result = 0;
        try {
            firstModel.getTid();
            secondModel.getTid();
            result = Long.compare(firstModel.getTaskDate(), secondModel.getTaskDate());
        } catch (Exception e) { e.printStackTrace(); }
        return result;
    }
}
