/*
 * Applies child-task counts fetched for an inbox row: it stores the total and finished numbers on
 * the row's model and rebinds the row's details through InboxAdapter.bindItemDetails.
 * InboxLoadDataTask builds it and runs it through the activity's runOnUiThread.
 */
package app.ui.home.listener;

import com.rallarex.todolist.model.NumberModel;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.Objects;

public final class InboxCountUpdateTask implements Runnable {
    public final InboxAdapter adapter;
    public final NumberModel totalCount;
    public final NumberModel finishedCount;
    public final InboxItemModel item;
    public final InboxAdapter.ItemHolder holder;
    /**
     * String handed on to bindItemDetails; InboxLoadDataTask fills it from its taskName field.
     */
    public final String taskId;

    public InboxCountUpdateTask(InboxAdapter inboxAdapter, NumberModel totalCount, NumberModel finishedCount, InboxItemModel inboxItemModel, InboxAdapter.ItemHolder holder, String taskId) {
        this.adapter = inboxAdapter;
        this.totalCount = totalCount;
        this.finishedCount = finishedCount;
        this.item = inboxItemModel;
        this.holder = holder;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        InboxAdapter inboxAdapter = this.adapter;
        InboxItemModel inboxItemModel = this.item;
        InboxAdapter.ItemHolder holder = this.holder;
        String taskId = this.taskId;
        Objects.requireNonNull(inboxAdapter);
        // Both counts are unwrapped once and used for the model and the bind call alike, so the
        // two always agree.
        int num = totalCount.getNum();
        int finished = finishedCount.getNum();
        inboxItemModel.setTotalChildNum(num);
        inboxItemModel.setFinishChildNum(finished);
        inboxAdapter.bindItemDetails(inboxItemModel, holder, taskId, inboxItemModel.getLabelList(), num, finished);
    }
}
