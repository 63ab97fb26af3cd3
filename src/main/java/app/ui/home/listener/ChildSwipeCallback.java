/*
 * Acts on the answer from a delete confirmation dialog for one child task row. Cancel does
 * nothing. Confirm removes the row's item from the adapter's list, animates the removal, notifies
 * the adapter's delete listener and hides the soft keyboard.
 */
package app.ui.home.listener;

import app.ui.dialog.DeleteConfirmDialog;
import app.util.CommonUtils;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

public class ChildSwipeCallback implements DeleteConfirmDialog.DeleteListener {

    public final ChildTaskAdapter adapter;
    public final ChildTaskAdapter.TaskViewHolder holder;

    public ChildSwipeCallback(ChildTaskAdapter adapter, ChildTaskAdapter.TaskViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onAddTask(adapter.items.get(holder.getLayoutPosition()).getTodoId());
        }
        adapter.items.remove(holder.getLayoutPosition());
        adapter.notifyItemRemoved(holder.getLayoutPosition());
        if (adapter.deleteListener != null) {
            // Receives the list as it stands after the removal, together with the row's title
            // field.
            adapter.deleteListener.onDeleteTask(adapter.items, holder.titleEdit);
        }
        // Uses the adapter's context to hide the soft keyboard attached to the title field.
        CommonUtils.hideSoftInput(adapter.context, holder.titleEdit);
    }
}
