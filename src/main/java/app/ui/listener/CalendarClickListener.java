package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

import app.util.CommonUtils;

public final class CalendarClickListener implements View.OnClickListener {
    public final WithPermissionTaskDetailActivity activity;

    public CalendarClickListener(WithPermissionTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no calendar path chosen yet, a prompt is shown instead of the picker.
        if (TextUtils.isEmpty(activity.pendingPath)) {
            CommonUtils.showCenteredToast("请选择日历");
        } else {
            // The chosen time goes to the picker's listener, which adds the event; then the picker
            // closes.
            activity.timePicker.deliverResult();
            activity.timePicker.dismiss();
        }

    }
}
