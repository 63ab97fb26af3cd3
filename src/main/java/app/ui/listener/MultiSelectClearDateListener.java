/*
 * Confirm handler that clears the dates of the selected tasks. Each checked task gets an empty
 * belong date and a fresh update time and is saved one at a time, then the batch is recorded with
 * saveBatchParams. If the adapter exists, the selection is reset: checked items cleared, bottom
 * buttons disabled, the title toggle restored to select-all, and a saved toast shown.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.common.DatePickerView;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.adapter.MultiSelectAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import app.ui.widget.AppHelper;

public final class MultiSelectClearDateListener implements DatePickerView.OnConfirmListener {
    public final MultiSelectActivity activity;

    @Override
    public final void onConfirm() {
        // With nothing checked, confirming does nothing.
        if (activity.checkedItems.size() > 0) {
            // 清空所选任务的日期
            for (InboxItemModel model : activity.checkedItems) {
                TodoEntity entity = model.getEntity();
                entity.setBelongDate("");
                AppHelper.setUpdateTimeNow(DateUtils.getInstance(), "yyyy-MM-dd HH:mm:ss", entity);
                activity.updateTool.updateTask(entity);
            }
            activity.saveBatchParams("update", activity.checkedItems, null, "", "", "");
            MultiSelectAdapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.setCheckedBelongDate("");
                // checkedItems is cleared only when the adapter is non-null, after saveBatchParams
                // has already used the list.
                activity.checkedItems.clear();
                activity.setBottomButtonsEnabled(false);
                if (TextUtils.equals(activity.multiSelectTitle.getRightText(), activity.deselectAllLabel)) {
                    activity.multiSelectTitle.setRightText(activity.selectAllLabel);
                }
                CommonUtils.showCenteredToast(activity.getString(R.string.multi_select_saved));
            }
        }
    }

    public MultiSelectClearDateListener(MultiSelectActivity multiSelectActivity) {
        activity = multiSelectActivity;
    }
}
