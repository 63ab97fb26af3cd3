package app.home.callbacks;

import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.Comparator;

public final class TaskDateComparator implements Comparator {
    public static final TaskDateComparator instance = new TaskDateComparator();
    @Override
    public final int compare(Object o1, Object o2) {
        PlannedModel plannedModel = (PlannedModel) o1;
        PlannedModel plannedModel2 = (PlannedModel) o2;
        int result = 0;
        // Earliest task date sorts first; if any call throws, the trace is printed and the pair
        // counts as equal.
        try {
            plannedModel.getTid();
            plannedModel2.getTid();
            result = Long.compare(plannedModel.getTaskDate(), plannedModel2.getTaskDate());
        } catch (Exception e) { e.printStackTrace(); }
        return result;
    }
}
