package app.ui.listener;

import com.rallarex.todolist.ui.home.SameBaseActivity;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class CopyInboxTaskRunnable implements Runnable {
    public final SameBaseActivity activity;
    public final InboxItemModel model;

    @Override
    public final void run() {
        // dataChanged is set before copyTask runs, so the flag is already true whatever copyTask
        // does synchronously.
        activity.dataChanged = true;
        activity.addTool.copyTask(activity, model.getTodoId());
    }

    public CopyInboxTaskRunnable(SameBaseActivity activity, InboxItemModel model) {
        this.activity = activity;
        this.model = model;
    }
}
