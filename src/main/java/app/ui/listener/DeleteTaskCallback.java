/*
 * Completes a swipe-to-delete on the all-tasks screen. On confirm, the row at the captured
 * position is dropped from the adapter, the task is deleted from the local database, and a
 * one-item "del" batch is prepared with the task's listing id. On cancel, the swipe helper is told
 * that no row is current. Both paths do nothing while the activity has no adapter.
 */
package app.ui.listener;

import app.ui.dialog.DeleteConfirmDialog;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.ArrayList;

public class DeleteTaskCallback implements DeleteConfirmDialog.DeleteListener {
    public final Level1TaskAllActivity activity;
    public final int position;
    public final FinishedModel model;

    public DeleteTaskCallback(Level1TaskAllActivity activity, int position, FinishedModel model) {
        this.activity = activity;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onConfirm() {
        Level1TaskAllAdapter adapter = activity.adapter;
        if (adapter != null) {
            // position was captured when the dialog opened, so it must still point at the same row
            // when the user confirms.
            adapter.removeAt(position);
            activity.dbDeleteTool.deleteTask(model.getTaskId());

            ArrayList<FinishedModel> list = new ArrayList<>();
            list.add(model);
            activity.prepareBatch("del", list, null, "", "", "", model.getModel().getListingId());
        }
    }

    @Override
    public void onCancel() {
        Level1TaskAllAdapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.swipeHelper.markNoCurrent();
        }
    }
}
