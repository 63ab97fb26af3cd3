/*
 * Applies a calendar picked in the chooser dialog to the company task detail screen. It stores the
 * calendar's uuid in the activity's shareText and shows the calendar's title and color in the
 * views given at construction.
 */
package app.company.detail;

import app.ui.dialog.CalendarChooseDialog;

import android.graphics.Color;
import android.widget.TextView;

import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.widget.CircleView;

public final class CalendarSelectCallback implements CalendarChooseDialog.CalendarSelectListener {
    public final CompanyTaskDetailActivity activity;
    public final TextView titleView;
    public final CircleView colorView;

    public CalendarSelectCallback(CompanyTaskDetailActivity activity, TextView titleView, CircleView colorView) {
        this.activity = activity;
        this.titleView = titleView;
        this.colorView = colorView;
    }

    @Override
    public final void onCalendarSelected(CalendarProModel.CalsBean cal) {
        // A null pick leaves shareText and both views unchanged.
        if (cal != null) {
            activity.shareText = cal.getUuid();
            titleView.setText(cal.getTitle());
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // and by then shareText and the title have already been set.
            colorView.setCircleBg(Color.parseColor(cal.getColor()));
        }
    }
}
