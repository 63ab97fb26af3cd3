/*
 * Passes task counts from observed data to the pro screen's drag adapter.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.ui.home.ProActivity;

import java.util.List;

public final class ProListObserver implements Observer {
    public final ProActivity activity;

    @Override
    public final void onChanged(final Object o) {
        final List list = (List) o;
        // A null or empty list is ignored. Data that arrives before dragAdapter is set is also
        // ignored.
        if (list != null && list.size() > 0 && this.activity.dragAdapter != null) {
            this.activity.dragAdapter.applyTaskCounts(list);
        }
    }

    public ProListObserver(final ProActivity activity) {
        this.activity = activity;
    }
}
