/*
 * Applies a date chosen in the time picker to every task checked on the company multi-select
 * screen. Each checked task gets the date as yyyy-MM-dd HH:mm and a fresh update time, then one
 * batch "update" request carries the checked list and the chosen date. When the adapter exists,
 * the rows are moved to that date, the selection is cleared, the bottom actions are disabled and
 * the title is reset.
 */
package app.company.listener;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.CompanyMultiSelectActivity;
import com.rallarex.todolist.company.adapter.CompanyMultiSelectAdapter;
import com.rallarex.todolist.model.PullTaskModel;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

/**
 * 多选任务日期选择回调。
 */
public final class MultiSelectDatePickCallback implements OnTimeSelectListener {

    public final CompanyMultiSelectActivity activity;

    public MultiSelectDatePickCallback(CompanyMultiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        if (activity.checkedTasks.size() > 0) {
            // The loop always runs at least once here, so this holds the formatted date by the
            // time it reaches moveCheckedToDate.
            String belongDate = "";
            for (PullTaskModel model : activity.checkedTasks) {
                belongDate = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm");
                model.setBelong_date(belongDate);
                model.setUpdate_time(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            }
            String selectedDate = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm");
            // This is called before checkedTasks is cleared below, while the list still holds the
            // checked tasks.
            activity.submitBatchOperation("update", activity.checkedTasks, null, "", selectedDate);
            CompanyMultiSelectAdapter adapter = activity.multiSelectAdapter;
            // Without an adapter the request is still sent, but no row moves and the selection is
            // kept.
            if (adapter != null) {
                adapter.moveCheckedToDate(belongDate);
                activity.checkedTasks.clear();
                activity.setBottomActionsEnabled(false);
                if (TextUtils.equals(activity.multiSelectTitle.getRightText(), activity.deselectAllText)) {
                    activity.multiSelectTitle.setRightText(activity.selectAllText);
                }
                CommonUtils.showCenteredToast(activity.getString(R.string.multi_select_saved));
            }
        }
    }
}
