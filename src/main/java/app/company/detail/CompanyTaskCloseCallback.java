/*
 * Date picker confirm listener that hands the whole action to the activity's clearDateAndRepeat(),
 * so whatever date and repeat state gets reset lives in that activity method.
 */
package app.company.detail;

import app.common.DatePickerView;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

/**
 * Handles the picker's confirmation by clearing the task's date and repeat settings.
 */
public final class CompanyTaskCloseCallback implements DatePickerView.OnConfirmListener {
    public final CompanyTaskDetailActivity activity;

    public CompanyTaskCloseCallback(CompanyTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        CompanyTaskDetailActivity host = activity;
        int defaultIndex = CompanyTaskDetailActivity.DEFAULT_INDEX;
        host.clearDateAndRepeat();
    }
}
