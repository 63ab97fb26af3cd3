/*
 * Loads an inbox row's child counts and labels through the adapter's selectTool, then hands the
 * results to InboxCountUpdateTask on the UI thread. Counts are queried on every run, while labels
 * are fetched only if the model has none yet.
 */
package app.ui.home.listener;

import com.rallarex.todolist.model.NumberModel;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class InboxLoadDataTask implements Runnable {
    public final InboxAdapter adapter;
    public final String taskId;
    public final InboxItemModel item;
    /**
     * Holds the row's ItemHolder, passed on unchanged to the update task.
     */
    public final InboxAdapter.ItemHolder listener;
    public final String taskName;

    public InboxLoadDataTask(InboxAdapter inboxAdapter, String taskId, InboxItemModel inboxItemModel, InboxAdapter.ItemHolder holder, String taskName) {
        this.adapter = inboxAdapter;
        this.taskId = taskId;
        this.item = inboxItemModel;
        this.listener = holder;
        this.taskName = taskName;
    }

    @Override
    public final void run() {
        InboxAdapter inboxAdapter = this.adapter;
        String parentId = this.taskId;
        InboxItemModel inboxItemModel = this.item;
        InboxAdapter.ItemHolder holder = this.listener;
        String taskName = this.taskName;
        NumberModel selectFinishChildNum = inboxAdapter.selectTool.selectFinishChildNum(parentId);
        NumberModel selectTotalChildNum = inboxAdapter.selectTool.selectTotalChildNum(parentId);
        if (inboxItemModel.getLabelList() == null) {
            inboxItemModel.setLabelList(inboxAdapter.selectTool.selectLabelListByTaskId(parentId));
        }
        // The model is flagged as loaded before the UI update is posted.
        inboxItemModel.setLoadSQL(true);
        // runOnUiThread makes the rebind run on the UI thread, whichever thread runs this task.
        inboxAdapter.activity.runOnUiThread(new InboxCountUpdateTask(inboxAdapter, selectTotalChildNum, selectFinishChildNum, inboxItemModel, holder, taskName));
    }
}
