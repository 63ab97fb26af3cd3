/*
 * Applies a calendar chosen in the calendar dialog to the task detail screen by storing its uuid
 * and showing its title and color. A null choice leaves the screen unchanged.
 */
package app.ui.listener;

import android.graphics.Color;

import app.ui.dialog.CalendarChooseDialog;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.ui.home.TaskDetailActivity;

import java.util.Objects;

public final class TaskDetailCalendarSelectListener implements CalendarChooseDialog.CalendarSelectListener {

    public final TaskDetailActivity activity;

    @Override
    public final void onCalendarSelected(CalendarProModel.CalsBean calsBean) {
        TaskDetailActivity calendarActivity = this.activity;
        Objects.requireNonNull(calendarActivity);
        if (calsBean != null) {
            // The calendar's uuid is stored in shareContent.
            calendarActivity.shareContent = calsBean.getUuid();
            calendarActivity.nullHintTv.setText(calsBean.getTitle());
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // and by then the uuid and title have already been applied.
            calendarActivity.colorCircle.setCircleBg(Color.parseColor(calsBean.getColor()));
        }
    }

    public TaskDetailCalendarSelectListener(TaskDetailActivity calendarActivity) {
        this.activity = calendarActivity;
    }
}
