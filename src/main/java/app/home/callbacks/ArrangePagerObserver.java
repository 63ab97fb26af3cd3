/*
 * Reacts to a changed task list for the arrange pager. A null list is ignored. If the fragment has
 * flagged its own task update, the next emission only clears that flag. Otherwise, once sorting is
 * allowed, a SortAndSaveTask for the list is queued on the shared single-thread executor.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import app.util.ThreadPools;

import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

import java.util.List;

public final class ArrangePagerObserver implements Observer {
    public final ArrangePagerFragment fragment;
    @Override
    public final void onChanged(Object tasks) {
        ArrangePagerFragment fragment = this.fragment;
        List list = (List) tasks;
        if (list == null) return;
        if (fragment.isTaskUpdating) fragment.isTaskUpdating = false;
        else if (fragment.isSortReady) ThreadPools.getInstance().singleExecutor.execute(new SortAndSaveTask(fragment, list));
    }

    public ArrangePagerObserver(final ArrangePagerFragment fragment) {
        this.fragment = fragment;
    }
}
