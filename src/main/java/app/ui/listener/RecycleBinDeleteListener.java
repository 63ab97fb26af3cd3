/*
 * Confirm and cancel actions for permanently deleting one recycle-bin entry. Confirming sends the
 * entry's uuid to the presenter's thorough-delete API and removes the row at position from the
 * adapter. Cancelling dismisses the activity's completely-delete dialog.
 */
package app.ui.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.ui.home.RecycleBinActivity;
import com.rallarex.todolist.ui.home.model.RecycleBinModel;

import app.ui.dialog.DeleteConfirmDialog;
import app.presenter.RecycleBinPresenter;
import app.presenter.SettingsCallback;

public class RecycleBinDeleteListener implements DeleteConfirmDialog.DeleteListener {

    public final RecycleBinActivity activity;
    public final RecycleBinModel model;
    public final BaseQuickAdapter adapter;
    public final int position;

    public RecycleBinDeleteListener(RecycleBinActivity activity, RecycleBinModel model, BaseQuickAdapter adapter, int position) {
        this.activity = activity;
        this.model = model;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        RecycleBinPresenter presenter = (RecycleBinPresenter) activity.presenter;
        PhoneParams params = new PhoneParams();
        params.setUuid(model.getUuid());
        // The request is subscribed asynchronously and the row is removed at once, not on the
        // request's success; position must still index this entry in the adapter data.
        presenter.subscribe(presenter.api.thoroughDeleteTodo(params), new SettingsCallback(presenter));
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onCancel() {
        activity.completelyDeleteDialog.dismiss();
    }
}
