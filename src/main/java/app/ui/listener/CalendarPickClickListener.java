/*
 * Opens a calendar chooser from the task detail screen when the calendar row is tapped. The dialog
 * is built once, sized to the height of the picker's calendar_root_view, and cached on the
 * activity. Each tap refills the dialog's calendars and attaches a new CalendarSelectCallback
 * bound to the given title and circle views. When the activity has no calendars, a centered toast
 * is shown instead.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import app.ui.dialog.CalendarChooseDialog;
import app.util.CommonUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.widget.CircleView;

import java.util.List;

public final class CalendarPickClickListener implements View.OnClickListener {
    public final WithPermissionTaskDetailActivity activity;

    public final TextView titleView;

    public final CircleView circleView;

    @Override
    public final void onClick(View view) {
        List<CalendarProModel.CalsBean> list = activity.calendars;
        if (list != null && list.size() > 0) {
            if (activity.calendarDialog == null) {
                // The height is read only when the dialog is first built, so later layout changes
                // to calendar_root_view do not resize the cached dialog.
                int height = activity.timePicker.rootView.findViewById(R.id.calendar_root_view).getHeight();
                activity.calendarDialog = new CalendarChooseDialog(activity, height);
            }
            CalendarChooseDialog dialog = activity.calendarDialog;
            // This runs on every tap, so a cached dialog always shows the activity's current
            // calendar list.
            dialog.calendars = activity.calendars;
            dialog.listener = new CalendarSelectCallback(activity, titleView, circleView);
            dialog.show();
        } else {
            CommonUtils.showCenteredToast("暂无可选择的日历，请先前往1Calendars Pro创建日历。");
        }
    }

    public CalendarPickClickListener(WithPermissionTaskDetailActivity activity, TextView titleView, CircleView circleView) {
        this.activity = activity;
        this.titleView = titleView;
        this.circleView = circleView;
    }
}
