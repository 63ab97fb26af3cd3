package app.review.callback;

import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.review.ReviewBaseActivity;

/**
 * 标记需要重建后复制该任务.
 */
public final class CopyTaskRunnable implements Runnable {

    public final ReviewBaseActivity activity;
    public final InboxItemModel item;

    public CopyTaskRunnable(ReviewBaseActivity activity, InboxItemModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        // The flag is set before the copy call, so it is already true by the time anything the
        // copy triggers reads it.
        activity.needsRebuild = true;
        activity.addTool.copyTask(activity, item.getTodoId());
    }
}
