/*
 * Clears a task's date once the clear action is confirmed. It empties belongDate and the date
 * text, deselects the date icon, hides the delete icon and hides the repeat row.
 */
package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.TaskDetailActivity;

import app.common.DatePickerView;

public final class TaskDateClearListener implements DatePickerView.OnConfirmListener {
    public final TaskDetailActivity activity;

    @Override
    public final void onConfirm() {
        // belongDate is set to "" rather than null, and that same empty string is shown in the
        // view.
        this.activity.detailDateTv.setText(this.activity.belongDate = "");
        this.activity.detailDateIv.setSelected(false);
        this.activity.delDateIv.setVisibility(View.GONE);
        this.activity.updateRepeatVisibility(View.GONE);
    }

    public TaskDateClearListener(final TaskDetailActivity activity) {
        this.activity = activity;
    }
}
