/*
 * Sets up or refreshes the list of child tasks on the task detail screen. The first run builds a
 * ChildTaskAdapter over newChildTasksList and wires it to the recycler, and later runs only redraw
 * it. Every run then updates the show-all icon and applies the editable, focus-lock and drag flags
 * again from canEditTask.
 */
package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

public final class TaskDetailChildAdapterSetup implements Runnable {

    public final TaskDetailActivity activity;

    public TaskDetailChildAdapterSetup(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.childTaskAdapter == null) {
            activity.childTaskAdapter = new ChildTaskAdapter(activity, activity.newChildTasksList);
            activity.detailChildRecycler.setAdapter(activity.childTaskAdapter);

            activity.childTaskAdapter.keyword = activity.editedTask.getAtUids();
            activity.childTaskAdapter.setOnDeleteItemListener(new ChildTaskListener(activity));

            // attachDragHelper runs only here, on first creation, and only when canEditTask is
            // true at that moment.
            if (activity.canEditTask) {
                activity.childTaskAdapter.attachDragHelper(activity.detailChildRecycler);
            }
        } else {
            activity.childTaskAdapter.notifyDataSetChanged();
        }
        // The icon shows only when there is at least one child task.
        if (activity.childTaskAdapter.items.size() > 0) {
            activity.mImgIsshowAllChild.setVisibility(View.VISIBLE);
        } else {
            activity.mImgIsshowAllChild.setVisibility(View.GONE);
        }

        activity.childTaskAdapter.setEditable(activity.canEditTask);
        activity.childTaskAdapter.focusLock = true;
        activity.childTaskAdapter.setDragEnabled(activity.canEditTask);
    }
}
