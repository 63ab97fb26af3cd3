/*
 * Applies one fixed color scheme to a task detail screen when a view is clicked, using colors and
 * views captured at construction. A click recolors four hint labels (two with primaryColor, two
 * with secondaryColor), paints the calendar background white and both layouts with bgColor, and
 * sets the activity's nextRepeatNum to 2. It then moves the time picker and shows or hides the
 * hour and minute wheels to match the remind switch.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.time.WheelView;

public final class ColorPickClickListener implements View.OnClickListener {
    public final TaskDetailActivity activity;
    public final int primaryColor;
    public final int secondaryColor;
    public final CalenderBgView calendarBgView;
    public final ConstraintLayout layoutOne;
    public final int bgColor;
    public final ConstraintLayout layoutTwo;
    public final WheelView hourWheel;
    public final WheelView minuteWheel;

    /**
     * All values are only stored here; nothing is applied until a click, and every later click
     * applies the same colors again.
     */
    public ColorPickClickListener(TaskDetailActivity activity, int primaryColor, int secondaryColor, CalenderBgView calendarBgView, ConstraintLayout layoutOne, int bgColor, ConstraintLayout layoutTwo, WheelView hourWheel, WheelView minuteWheel) {
        this.activity = activity;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.calendarBgView = calendarBgView;
        this.layoutOne = layoutOne;
        this.bgColor = bgColor;
        this.layoutTwo = layoutTwo;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    @Override
    public void onClick(View v) {
        TaskDetailActivity fragment = activity;
        CalenderBgView calenderBgView = calendarBgView;
        ConstraintLayout colorStart = layoutOne;
        ConstraintLayout colorEnd = layoutTwo;
        WheelView hour = hourWheel;
        WheelView minute = minuteWheel;
        fragment.tvNoticeHint.setTextColor(primaryColor);
        fragment.tvDateHint.setTextColor(primaryColor);
        fragment.tvTagHint.setTextColor(secondaryColor);
        fragment.tvLabelHint.setTextColor(secondaryColor);
        calenderBgView.setBgColor(Color.WHITE);
        colorStart.setBackgroundColor(bgColor);
        colorEnd.setBackgroundColor(bgColor);
        fragment.nextRepeatNum = 2;
        TaskDetailActivity activity = fragment;
        // Moves the picker 2 × 300000 ms = 600000 ms, which is 10 minutes past lastClickTime.
        activity.updateTimePicker(activity.lastClickTime + (2 * 300000), fragment.lastSaveTime);
        // The wheels follow the inverse of the switch: checked hides both wheels with GONE, so
        // they take no layout space, and unchecked shows them.
        if (fragment.remindSwitch.isChecked()) {
            hour.setVisibility(View.GONE);
            minute.setVisibility(View.GONE);
        } else {
            hour.setVisibility(View.VISIBLE);
            minute.setVisibility(View.VISIBLE);
        }
    }
}
