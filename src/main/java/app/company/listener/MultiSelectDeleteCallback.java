/*
 * Handles the delete confirmation on the multi-select screen. It rebuilds selectedIds from the
 * checked tasks, removes the checked rows from the adapter and disables the bottom actions. It
 * then submits a "del" batch for the checked tasks and leaves the screen once the list is empty.
 * Cancel does nothing.
 */
package app.company.listener;

import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.todolist.company.activity.CompanyMultiSelectActivity;
import com.rallarex.todolist.company.adapter.CompanyMultiSelectAdapter;
import com.rallarex.todolist.model.PullTaskModel;

import java.util.ArrayList;

public class MultiSelectDeleteCallback implements DeleteConfirmDialog.DeleteListener {
    public final CompanyMultiSelectActivity activity;

    public MultiSelectDeleteCallback(CompanyMultiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // selectedIds is created on first use and emptied on later uses, so it holds only the ids
        // from this confirmation.
        if (activity.selectedIds == null)
            activity.selectedIds = new ArrayList<>();
        if (activity.selectedIds.size() > 0)
            activity.selectedIds.clear();
        // Without an adapter, nothing is removed or submitted; only selectedIds is reset.
        if (activity.multiSelectAdapter != null) {
            for (PullTaskModel pullTaskModel : activity.checkedTasks)
                activity.selectedIds.add(pullTaskModel.getId());
            CompanyMultiSelectAdapter adapter = activity.multiSelectAdapter;
            int size = adapter.getData().size();
            // walk backwards so removals keep the remaining positions valid
            while (--size >= 0) {
                PullTaskModel pullTaskModel = adapter.getData().get(size);
                if (pullTaskModel.isChecked()) {
                    adapter.getData().remove(pullTaskModel);
                    adapter.notifyItemRemoved(size);
                }
            }
            activity.setBottomActionsEnabled(false);
            activity.submitBatchOperation("del", activity.checkedTasks, null, "", "");
            // This runs after the removal, so if every row was checked, the list is now empty and
            // the screen closes.
            if (activity.multiSelectAdapter.getData().size() == 0)
                activity.onBackPressed();
        }
    }

    @Override
    public void onCancel() {
    }
}
