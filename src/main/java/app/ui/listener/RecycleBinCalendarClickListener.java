/*
 * Opens the calendar chooser for a task in the recycle-bin detail screen. When the activity has
 * calendars, it shows a CalendarChooseDialog backed by that list. A CalendarSelectListener writes
 * the chosen calendar into the given name TextView and colour CircleView. With no calendars, only
 * a toast is shown.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.widget.CircleView;

import app.ui.dialog.CalendarChooseDialog;
import app.util.CommonUtils;

/**
 * 回收站任务详情：
 * 日历选择
 */
public final class RecycleBinCalendarClickListener implements View.OnClickListener {
    public final RecycleBinDetailTaskActivity activity;
    public final TextView calendarNameView;
    public final CircleView calendarColorView;

    public RecycleBinCalendarClickListener(RecycleBinDetailTaskActivity recycleBinDetailTaskActivity, TextView textView, CircleView circleView) {
        this.activity = recycleBinDetailTaskActivity;
        this.calendarNameView = textView;
        this.calendarColorView = circleView;
    }

    @Override
    public final void onClick(View view) {
        RecycleBinDetailTaskActivity recycleBinDetailTaskActivity = this.activity;
        TextView textView = this.calendarNameView;
        CircleView circleView = this.calendarColorView;
        // A null list and an empty list both fall through to the toast, so the dialog never opens
        // with nothing to pick.
        if (recycleBinDetailTaskActivity.calendars != null && recycleBinDetailTaskActivity.calendars.size() > 0) {
            // The dialog is created once and cached on the activity. Its height argument is read
            // from the time picker's calendar view at that first click. getHeight() returns 0 if
            // that view has not been laid out yet.
            if (recycleBinDetailTaskActivity.menuDialog == null) {
                int headerHeight = recycleBinDetailTaskActivity.timePicker.rootView.findViewById(R.id.calender_view).getHeight();
                recycleBinDetailTaskActivity.menuDialog = new CalendarChooseDialog(recycleBinDetailTaskActivity, headerHeight);
            }
            // Calendars and the listener are reassigned on every click, so a cached dialog always
            // shows the current list and updates the views bound to this listener.
            recycleBinDetailTaskActivity.menuDialog.calendars = recycleBinDetailTaskActivity.calendars;
            recycleBinDetailTaskActivity.menuDialog.listener = new CalendarSelectListener(recycleBinDetailTaskActivity, textView, circleView);
            recycleBinDetailTaskActivity.menuDialog.show();
        } else {
            CommonUtils.showCenteredToast("暂无可选择的日历，请先前往1Calendars Pro创建日历。");
        }
    }
}
