package app.ui.home.listener;

import com.rallarex.todolist.model.NumberModel;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.Objects;

/**
 * Built by InboxLoadDataTask and run through runOnUiThread. It stores the child counts on the item
 * and then rebinds the row with them.
 */
public final class InboxCountUpdateTask implements Runnable {
    public final InboxAdapter adapter;
    public final NumberModel totalCount;
    public final NumberModel finishedCount;
    public final InboxItemModel item;
    public final InboxAdapter.ItemHolder listener;
    public final String taskId;

    public InboxCountUpdateTask(InboxAdapter inboxAdapter, NumberModel numberModel, NumberModel numberModel2, InboxItemModel inboxItemModel, InboxAdapter.ItemHolder holder, String taskId) {
        this.adapter = inboxAdapter;
        this.totalCount = numberModel;
        this.finishedCount = numberModel2;
        this.item = inboxItemModel;
        this.listener = holder;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        InboxAdapter inboxAdapter = this.adapter;
        NumberModel numberModel = this.totalCount;
        NumberModel numberModel2 = this.finishedCount;
        InboxItemModel inboxItemModel = this.item;
        InboxAdapter.ItemHolder holder = this.listener;
        String taskId = this.taskId;
        Objects.requireNonNull(inboxAdapter);
        int num = numberModel.getNum();
        int i = numberModel2.getNum();
        // The counts are written to the model before binding, so the model and the row show the
        // same totals.
        inboxItemModel.setTotalChildNum(num);
        inboxItemModel.setFinishChildNum(i);
        // The taskId passed here is the value InboxLoadDataTask gives as its taskName.
        inboxAdapter.bindItemDetails(inboxItemModel, holder, taskId, inboxItemModel.getLabelList(), num, i);
    }
}
