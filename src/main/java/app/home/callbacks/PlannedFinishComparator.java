package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.Comparator;

public final class PlannedFinishComparator implements Comparator {

    public static final PlannedFinishComparator INSTANCE = new PlannedFinishComparator();

    @Override
    public final int compare(Object o, Object o1) {
        PlannedModel model = (PlannedModel) o;
        PlannedModel model1 = (PlannedModel) o1;
        boolean needRefresh = ArrangePagerFragment.showFinishedFirst;
        // Ascending by getIsFinish, so 0 sorts before 1. Models with equal values compare as
        // equal.
        return Integer.compare(model.getIsFinish(), model1.getIsFinish());
    }
}
