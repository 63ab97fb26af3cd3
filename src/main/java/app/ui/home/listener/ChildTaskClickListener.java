/*
 * Handles a tap on a child task row, throttled through AppUtils.isClickAllowed. With
 * adapter.focusLock set, it opens a delete confirmation dialog whose delete action is a
 * ChildSwipeCallback for this holder. Otherwise it removes the row at once, reports the remaining
 * list and hides the soft keyboard for the title field.
 */
package app.ui.home.listener;

import android.view.View;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

/**
 * @description 子任务点击-弹窗：删除事件
 */
public final class ChildTaskClickListener implements View.OnClickListener {
    public final ChildTaskAdapter adapter;
    public final ChildTaskAdapter.TaskViewHolder holder;

    public ChildTaskClickListener(ChildTaskAdapter adapter, ChildTaskAdapter.TaskViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isClickAllowed()) return;
        if (adapter.focusLock) {
            // A new dialog is built on every tap and kept in adapter.helper; its title and button
            // texts are set only after show(), and only when those views are non-null.
            adapter.helper = new DeleteConfirmDialog(adapter.context);
            adapter.helper.setOnDeleteListener(new ChildSwipeCallback(adapter, holder));
            adapter.helper.show();
            if (adapter.helper.titleView != null)
                adapter.helper.titleView.setText("\u786e\u5b9a\u5220\u9664\u8be5\u5b50\u4e8b\u9879\u5417\uff1f");
            if (adapter.helper.confirmButton != null)
                adapter.helper.confirmButton.setText("\u5220\u9664\u5b50\u4e8b\u9879");
        } else {
            adapter.items.remove(holder.getLayoutPosition());
            // The list entry is removed before the adapter is notified, so deleteListener receives
            // the list with that entry already gone.
            adapter.notifyItemRemoved(holder.getLayoutPosition());
            if (adapter.deleteListener != null)
                adapter.deleteListener.onDeleteTask(adapter.items, holder.titleEdit);
            CommonUtils.hideSoftInput(adapter.context, holder.titleEdit);
        }
    }
}
