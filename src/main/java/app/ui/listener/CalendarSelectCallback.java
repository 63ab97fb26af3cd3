/*
 * Applies a calendar picked in the choose dialog to the task detail screen: it stores the
 * calendar's uuid on the activity as the pending calendar and shows its title and color in the two
 * views passed in.
 */
package app.ui.listener;

import android.graphics.Color;
import android.widget.TextView;

import app.ui.dialog.CalendarChooseDialog;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.widget.CircleView;

/**
 * 更多日历选择确定监听器
 */
public final class CalendarSelectCallback implements CalendarChooseDialog.CalendarSelectListener {

    public final WithPermissionTaskDetailActivity activity;
    public final TextView nameView;
    public final CircleView colorView;

    public CalendarSelectCallback(WithPermissionTaskDetailActivity activity, TextView nameView, CircleView colorView) {
        this.activity = activity;
        this.nameView = nameView;
        this.colorView = colorView;
    }

    @Override
    public final void onCalendarSelected(CalendarProModel.CalsBean item) {
        if (item != null) {
            // Only a non-null pick changes anything, and Color.parseColor throws
            // IllegalArgumentException on an invalid color string, by which point the uuid and
            // title have already been set.
            activity.pendingPath = item.getUuid();
            nameView.setText(item.getTitle());
            colorView.setCircleBg(Color.parseColor(item.getColor()));
        }
    }
}
