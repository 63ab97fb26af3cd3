/*
 * On confirm, sets the belong date of the activity's current belong-date item to an empty string,
 * using the list index given at construction.
 */
package app.ui.listener;

import app.common.DatePickerView;
import com.rallarex.todolist.ui.home.QuickCleaningActivity;

/**
 * 确认后更新所属日期
 */
public final class QuickCleaningSaveCallback implements DatePickerView.OnConfirmListener {

    public final QuickCleaningActivity activity;
    public final int index;

    public QuickCleaningSaveCallback(QuickCleaningActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onConfirm() {
        activity.updateBelongDate(activity.belongDateItem.getEntity(), "", index);
    }
}
