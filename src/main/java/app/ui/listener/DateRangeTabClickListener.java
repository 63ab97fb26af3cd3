/*
 * Restyles the task detail date picker when its tab is clicked, using colors fixed at
 * construction. It recolors the four hint labels, the background view and both layouts. It then
 * resets nextRepeatNum to 1, refreshes the time picker from lastClickTime, and hides the hour and
 * minute wheels while the remind switch is on.
 */
package app.ui.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.time.WheelView;

public final class DateRangeTabClickListener implements View.OnClickListener {
    public final TaskDetailActivity activity;
    /**
     * Text color for the notice and date hints.
     */
    public final int startLabelColor;
    /**
     * Text color for the tag and label hints.
     */
    public final int endLabelColor;
    public final CalenderBgView bgView;
    public final int bgColor;
    public final ConstraintLayout dateLayout;
    public final int layoutColor;
    public final ConstraintLayout positionLayout;
    public final WheelView hourWheel;
    public final WheelView minuteWheel;

    public DateRangeTabClickListener(TaskDetailActivity activity, int startLabelColor, int endLabelColor, CalenderBgView bgView, int bgColor, ConstraintLayout dateLayout, int layoutColor, ConstraintLayout positionLayout, WheelView hourWheel, WheelView minuteWheel) {
        this.activity = activity;
        this.startLabelColor = startLabelColor;
        this.endLabelColor = endLabelColor;
        this.bgView = bgView;
        this.bgColor = bgColor;
        this.dateLayout = dateLayout;
        this.layoutColor = layoutColor;
        this.positionLayout = positionLayout;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    @Override
    public final void onClick(View it) {
        // Start labels take startLabelColor and end labels take endLabelColor. Both layouts get the same color.
        activity.tvNoticeHint.setTextColor(startLabelColor);
        activity.tvDateHint.setTextColor(startLabelColor);
        activity.tvTagHint.setTextColor(endLabelColor);
        activity.tvLabelHint.setTextColor(endLabelColor);
        bgView.setBgColor(bgColor);
        dateLayout.setBackgroundColor(layoutColor);
        positionLayout.setBackgroundColor(layoutColor);
        // nextRepeatNum is reset before updateTimePicker runs, so that call sees 1 rather than any
        // earlier value.
        activity.nextRepeatNum = 1;
        activity.updateTimePicker(0L, activity.lastClickTime);
        // The switch is read at click time, not at construction: checked hides both wheels and
        // unchecked shows them.
        if (activity.remindSwitch.isChecked()) {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
        } else {
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);
        }
    }
}
