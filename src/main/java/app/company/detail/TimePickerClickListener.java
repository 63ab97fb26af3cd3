/*
 * Closes the task detail screen's time picker without delivering a result.
 * DateConfirmClickListener, by contrast, calls deliverResult first.
 */
package app.company.detail;

import android.view.View;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

public final class TimePickerClickListener implements View.OnClickListener {
    public final CompanyTaskDetailActivity activity;

    public TimePickerClickListener(CompanyTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.timePicker.dismiss();
    }
}
