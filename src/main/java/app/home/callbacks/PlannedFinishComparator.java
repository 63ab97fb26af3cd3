/*
 * Sorts PlannedModels by getIsFinish in ascending order, so a 0 comes before a 1; Integer.compare
 * avoids the overflow a subtraction could hit, and INSTANCE is shared.
 */
package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.Comparator;

public final class PlannedFinishComparator implements Comparator {

    public static final PlannedFinishComparator INSTANCE = new PlannedFinishComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        PlannedModel first = (PlannedModel) o1;
        PlannedModel second = (PlannedModel) o2;
        boolean needRefresh = ArrangePagerFragment.showFinishedFirst;
        return Integer.compare(first.getIsFinish(), second.getIsFinish());
    }
}
