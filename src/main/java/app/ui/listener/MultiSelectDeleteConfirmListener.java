package app.ui.listener;

import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.adapter.MultiSelectAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;

import app.ui.dialog.DeleteConfirmDialog;

public class MultiSelectDeleteConfirmListener implements DeleteConfirmDialog.DeleteListener {
    public final MultiSelectActivity activity;

    public MultiSelectDeleteConfirmListener(MultiSelectActivity multiSelectActivity) {
        this.activity = multiSelectActivity;
    }

    @Override // app.ui.dialog.DeleteConfirmDialog.DeleteListener
    public void onConfirm() {
        // selectedIds lives on the activity and is reused, so it is created lazily and emptied
        // before refilling; otherwise ids from an earlier confirmation would be sent again.
        if (activity.selectedIds == null) {
            activity.selectedIds = new ArrayList<>();
        }
        if (activity.selectedIds.size() > 0) {
            activity.selectedIds.clear();
        }
        if (activity.adapter != null) {
            for (InboxItemModel model : activity.checkedItems) {
                activity.selectedIds.add(model.getTodoId());
            }
            MultiSelectAdapter adapter = activity.adapter;
            int size = adapter.getData().size();
            // walk backwards so removals keep the remaining positions valid
            while (--size >= 0) {
                InboxItemModel model = adapter.getData().get(size);
                // Example: with rows 0, 1 and 2 where rows 0 and 2 are checked, size steps 2, 1,
                // 0, so row 2 goes first and row 0 keeps its index.
                if (model.isChecked()) {
                    adapter.getData().remove(model);
                    adapter.notifyItemRemoved(size);
                }
            }
            // Database deletion uses the ids of checkedItems, while list removal uses each
            // item's checked flag.
            activity.deleteTool.deleteTask(activity.selectedIds);
            activity.setBottomButtonsEnabled(false);
            activity.saveBatchParams("del", activity.checkedItems, null, "", "", "");
            if (activity.adapter.getData().size() == 0) {
                activity.onBackPressed();
            }
        }
    }

    @Override // app.ui.dialog.DeleteConfirmDialog.DeleteListener
    public void onCancel() {
    }
}
