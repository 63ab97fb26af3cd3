/*
 * Clears the belong date of every task checked on the company multi-select screen once the date
 * picker is confirmed. Each checked task gets an empty date and a fresh update time, and one batch
 * "update" request carries the checked list. When the adapter exists, the rows are then moved to
 * the empty date, the selection is cleared, the bottom actions are disabled, the title is reset
 * and a saved toast is shown.
 */
package app.company.listener;

import android.text.TextUtils;

import app.common.DatePickerView;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.CompanyMultiSelectActivity;
import com.rallarex.todolist.company.adapter.CompanyMultiSelectAdapter;
import com.rallarex.todolist.model.PullTaskModel;

/**
 * 清空多选任务日期回调。
 */
public final class MultiSelectClearDateCallback implements DatePickerView.OnConfirmListener {

    public final CompanyMultiSelectActivity activity;

    public MultiSelectClearDateCallback(CompanyMultiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // With no task checked nothing happens and no request is sent.
        if (activity.checkedTasks.size() > 0) {
            for (PullTaskModel model : activity.checkedTasks) {
                model.setBelong_date("");
                model.setUpdate_time(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            }
            // This is submitted before the selection is cleared below, because the request is
            // passed checkedTasks itself.
            activity.submitBatchOperation("update", activity.checkedTasks, null, "", "");
            // Without an adapter the request is still sent, but the selection and title stay as
            // they are.
            CompanyMultiSelectAdapter adapter = activity.multiSelectAdapter;
            if (adapter != null) {
                adapter.moveCheckedToDate("");
                activity.checkedTasks.clear();
                activity.setBottomActionsEnabled(false);
                // The right text goes back to select-all only when it currently reads
                // deselect-all.
                if (TextUtils.equals(activity.multiSelectTitle.getRightText(), activity.deselectAllText)) {
                    activity.multiSelectTitle.setRightText(activity.selectAllText);
                }
                CommonUtils.showCenteredToast(activity.getString(R.string.multi_select_saved));
            }
        }
    }
}
