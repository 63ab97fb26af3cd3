package app.ui.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.time.WheelView;

/**
 * Marks range 1 as selected and recolors the start and end labels and backgrounds with the colors
 * fixed at construction.
 */
public final class DateRangeTabClickListener implements View.OnClickListener {
    public final TaskDetailActivity activity;
    public final int color1;
    public final int color2;
    public final CalenderBgView bgView;
    public final int bgColor;
    public final ConstraintLayout layout1;
    public final int layoutColor;
    public final ConstraintLayout layout2;
    public final WheelView wheel1;
    public final WheelView wheel2;

    public DateRangeTabClickListener(TaskDetailActivity activity, int color1, int color2, CalenderBgView bgView, int bgColor, ConstraintLayout layout1, int layoutColor, ConstraintLayout layout2, WheelView wheel1, WheelView wheel2) {
        this.activity = activity;
        this.color1 = color1;
        this.color2 = color2;
        this.bgView = bgView;
        this.bgColor = bgColor;
        this.layout1 = layout1;
        this.layoutColor = layoutColor;
        this.layout2 = layout2;
        this.wheel1 = wheel1;
        this.wheel2 = wheel2;
    }

    @Override
    public final void onClick(View it) {
        // Start labels take color1 and end labels take color2. Both layouts get the same color.
        activity.tvNoticeHint.setTextColor(color1);
        activity.tvDateHint.setTextColor(color1);
        activity.tvTagHint.setTextColor(color2);
        activity.tvLabelHint.setTextColor(color2);
        bgView.setBgColor(bgColor);
        layout1.setBackgroundColor(layoutColor);
        layout2.setBackgroundColor(layoutColor);
        activity.nextRepeatNum = 1;
        activity.updateTimePicker(0L, activity.lastClickTime);
        // The wheels follow the all-day switch: hidden when it is checked, shown otherwise.
        if (activity.remindSwitch.isChecked()) {
            wheel1.setVisibility(View.GONE);
            wheel2.setVisibility(View.GONE);
        } else {
            wheel1.setVisibility(View.VISIBLE);
            wheel2.setVisibility(View.VISIBLE);
        }
    }
}
