/*
 * Receives the calendar chosen in a dialog for the recycle-bin task screen. It stores the
 * calendar's uuid on the activity and shows the calendar's title and colour in the given views.
 */
package app.ui.listener;

import android.graphics.Color;
import android.widget.TextView;

import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.widget.CircleView;

import app.ui.dialog.CalendarChooseDialog;

public final class CalendarSelectListener implements CalendarChooseDialog.CalendarSelectListener {
    public final RecycleBinDetailTaskActivity activity;
    public final TextView textView;
    public final CircleView circleView;

    @Override
    public final void onCalendarSelected(final CalendarProModel.CalsBean calsBean) {
        // A null selection is ignored, so the earlier calendar id, title and colour stay as they
        // were.
        if (calsBean != null) {
            // RecycleBinSaveListener later sends spareStringU as the calendar id and also hashes
            // it into the request's check value.
            this.activity.spareStringU = calsBean.getUuid();
            this.textView.setText(calsBean.getTitle());
            // Color.parseColor throws IllegalArgumentException if the colour string cannot be
            // parsed.
            this.circleView.setCircleBg(Color.parseColor(calsBean.getColor()));
        }
    }

    public CalendarSelectListener(final RecycleBinDetailTaskActivity activity, final TextView textView, final CircleView circleView) {
        this.activity = activity;
        this.textView = textView;
        this.circleView = circleView;
    }
}
