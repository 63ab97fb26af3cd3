/*
 * Runs when the user confirms deleting one task in quick cleaning: it removes the task from the
 * local database, drops its page from the pager, then sends a sync request for the deletion.
 */
package app.ui.listener;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.QuickCleaningActivity;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;

import app.ui.dialog.DeleteConfirmDialog;

public class DeleteTaskConfirmListener implements DeleteConfirmDialog.DeleteListener {
    public final QuickCleaningActivity activity;
    public final InboxItemModel model;
    public final int position;

    public DeleteTaskConfirmListener(QuickCleaningActivity activity, InboxItemModel model, int position) {
        this.activity = activity;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // With no pager adapter nothing happens at all, not even the database delete.
        if (activity.pagerAdapter != null) {
            activity.dbDeleteTool.deleteTask(model.getTodoId());
            activity.pagerAdapter.removeItem(position);
            TodoEntity entity = model.getEntity();
            ArrayList<TodoEntity> arrayList = new ArrayList<>();
            arrayList.add(entity);
            // The one-element list carries the deleted entity; "del" selects the sync operation,
            // and the date and listing id come from that entity.
            activity.syncBatchTasks("del",arrayList,null,"",entity.getBelongDate(),"","",entity.getListingId());
        }
    }

    @Override
    public void onCancel() {
    }
}
