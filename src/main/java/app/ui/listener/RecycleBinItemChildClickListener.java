/*
 * Handles taps on the child views of a recycle-bin row, chosen by view id. The delete icon opens a
 * confirmation dialog bound to this row. The restore icon sends a resume request for the task's
 * uuid and drops the row from the list at once. A tap on the row body opens the task's detail
 * screen, or in edit mode toggles the row's selection and refreshes the select-all title and the
 * bottom buttons.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.presenter.RecycleBinCallback;
import app.presenter.RecycleBinPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.todolist.R;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.ui.home.RecycleBinActivity;
import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.ui.home.model.RecycleBinModel;

import java.util.Iterator;

public final class RecycleBinItemChildClickListener implements OnItemChildClickListener {

    public final RecycleBinActivity activity;

    public RecycleBinItemChildClickListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RecycleBinModel item;
        // The tapped item is read before the switch, so position must still be valid in
        // adapter.getData().
        item = (RecycleBinModel) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_delete:
                activity.showCompletelyDeleteDialog();
                // completelyDeleteDialog is read right after showCompletelyDeleteDialog, so that
                // call must leave it non-null; the listener receives the row, adapter and position
                // captured at this moment.
                activity.completelyDeleteDialog.setOnDeleteListener(new RecycleBinDeleteListener(activity, item, adapter, position));
                activity.completelyDeleteDialog.show();
                break;
            case R.id.iv_cover:
                RecycleBinPresenter presenter = activity.presenter;
                PhoneParams params = new PhoneParams();
                params.setUuid(item.getUuid());
                presenter.subscribe(presenter.api.resumeTodo(params), new RecycleBinCallback(presenter));
                // The row is removed right away, without waiting for the result of the resume
                // request.
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
                break;
            case R.id.click_layout:
                if (!activity.adapter.editMode) {
                    Intent intent = new Intent();
                    intent.setClass(activity, RecycleBinDetailTaskActivity.class);
                    intent.putExtra("param_task_permission", 1);
                    intent.putExtra("param_task_uuid", item.getUuid());
                    intent.putExtra("is_at_mine", false);
                    // An is_finish of 0 sends "2", and any other value sends "1".
                    intent.putExtra("param_task_isfinished", item.getIs_finish() == 0 ? "2" : "1");
                    // Request code 3 marks the result as coming from this detail screen.
                    activity.startActivityForResult(intent, 3);
                } else {
                    item.setSelected(!item.isSelected());
                    adapter.notifyItemChanged(position);
                    // Starts as true, so an empty list also counts as fully selected; the loop
                    // stops at the first unselected row.
                    boolean allSelected = true;
                    Iterator<RecycleBinModel> it = activity.adapter.getData().iterator();
                    while (it.hasNext()) {
                        if (!it.next().isSelected()) {
                            allSelected = false;
                            break;
                        }
                    }
                    // The title's right text switches to its deselect-all wording when every row
                    // is selected, and back to select-all otherwise.
                    if (allSelected) {
                        activity.homeTitleLayout.setRightText("取消全选");
                    } else {
                        activity.homeTitleLayout.setRightText("全选");
                    }
                    activity.updateBottomButtons();
                }
                break;
        }
    }
}
