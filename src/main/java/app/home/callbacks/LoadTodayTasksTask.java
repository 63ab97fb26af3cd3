/*
 * Reads today's tasks through dbSelectTool on whatever thread runs this task, then posts
 * TaskTitleSpanRunnable with the result to the UI thread.
 */
package app.home.callbacks;

import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

import java.util.List;

public final class LoadTodayTasksTask implements Runnable {
    public final HomeGridDragFragment fragment;

    public LoadTodayTasksTask(HomeGridDragFragment f) {
        this.fragment = f;
    }

    @Override
    public final void run() {
        HomeGridDragFragment f = this.fragment;
        List<TaskListModel> todayTasks = f.dbSelectTool.getTaskListByToday();
        // getActivity() is null once the fragment is detached, and the loaded list is then
        // dropped.
        if (f.getActivity() != null) {
            f.getActivity().runOnUiThread(new TaskTitleSpanRunnable(f, todayTasks));
        }
    }

}
