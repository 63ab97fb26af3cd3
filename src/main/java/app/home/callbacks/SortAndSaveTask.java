/*
 * Orders the task list on whatever thread runs this task, then hands the sorted list to the
 * fragment's fillTasksByDate and to the presenter's showCalendarMarks with false. The list is
 * sorted in place, so the caller's list object itself is reordered.
 */
package app.home.callbacks;

import app.presenter.PlannedTaskPresenter;

import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

import java.util.Collections;
import java.util.List;

public final class SortAndSaveTask implements Runnable {
    public final ArrangePagerFragment fragment;
    public final List taskList;

    public SortAndSaveTask(ArrangePagerFragment f, List l) {
        this.fragment = f;
        this.taskList = l;
    }

/**
 * Collections.sort is stable, so TaskBelongDateComparator sets the final order and ties keep the
 * NoticeTimeComparator order.
 */
@Override public final void run() {
    ArrangePagerFragment f = this.fragment;
    List l = this.taskList;
    System.currentTimeMillis();
    Collections.sort(l, NoticeTimeComparator.INSTANCE);
    Collections.sort(l, TaskBelongDateComparator.instance);
    f.fillTasksByDate(l);
    System.currentTimeMillis();
    ((PlannedTaskPresenter) f.presenter).showCalendarMarks(l, false);
}
}
