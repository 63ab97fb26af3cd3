/*
 * Merges a planned model and a list of tasks into the arrange fragment's per-date cache under a
 * fixed key, as an RxJava BiFunction. The returned list is the cached list itself, so later
 * changes to tasksByDate for that key show through it.
 */
package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import io.reactivex.functions.BiFunction;
import java.util.ArrayList;
import java.util.List;

public final class CacheMergeFunction implements BiFunction<Object, Object, Object> {
    public final ArrangePagerFragment fragment;
    public final String dateKey;

    public CacheMergeFunction(ArrangePagerFragment arrangePagerFragment, String dateKey) {
        this.fragment = arrangePagerFragment;
        this.dateKey = dateKey;
    }

    @Override
    public final Object apply(Object first, Object second) {
        ArrangePagerFragment arrangePagerFragment = this.fragment;
        String dateKey = this.dateKey;
        PlannedModel plannedModel = (PlannedModel) first;
        List list = (List) second;
        // The list is created on first use so the add calls below never meet null.
        if (arrangePagerFragment.tasksByDate.get(dateKey) == null) {
            arrangePagerFragment.tasksByDate.put(dateKey, new ArrayList());
        }
        // A model with schedules goes in front of the tasks, e.g. an empty cache plus model M and
        // tasks [a, b] gives [M, a, b].
        if (plannedModel.getSchedules() != null) {
            arrangePagerFragment.tasksByDate.get(dateKey).add(0, plannedModel);
        }
        // Tasks are appended, not replaced, so repeated calls for the same key add up.
        arrangePagerFragment.tasksByDate.get(dateKey).addAll(list);
        return (ArrayList) arrangePagerFragment.tasksByDate.get(dateKey);
    }
}
