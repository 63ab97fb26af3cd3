/*
 * Handles the add-to-calendar button: it stops with a toast when there is no network or no
 * calendar is chosen, and otherwise hands the picked time to the picker's listener and closes the
 * picker.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;
import app.util.CommonUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.TaskDetailActivity;

/**
 * 添加到日历按钮点击监听器
 */
public final class TaskSaveClickListener implements View.OnClickListener {

    public final TaskDetailActivity activity;

    public TaskSaveClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            CommonUtils.showCenteredToast(activity.getString(R.string.network_unavailable_check));
            return;
        }

        // shareContent holds the chosen calendar id that DatePickConfirmListener later sends as
        // calendarId, so an empty value stops here.
        if (TextUtils.isEmpty(activity.shareContent)) {
            CommonUtils.showCenteredToast("请选择日历");
            return;
        }
        // The chosen time goes to the picker's listener, which adds the event; then the picker
        // closes.
        activity.timePickerDialog.deliverResult();
        activity.timePickerDialog.dismiss();
    }
}
