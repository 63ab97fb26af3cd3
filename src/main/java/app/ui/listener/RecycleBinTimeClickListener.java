/*
 * Switches the recycle-bin task detail's time picker into mode 2 when its trigger is clicked. It
 * recolours the four spare labels, resets the calendar background and the two layouts, and narrows
 * the picker range. The two wheel views are then shown or hidden based on the activity's spare
 * switch. Colours, views and layouts are fixed at construction, and only the activity's fields are
 * read fresh on each click.
 */
package app.ui.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.time.WheelView;

/**
 * 回收站任务详情：
 * 到期时间选择
 */
public final class RecycleBinTimeClickListener implements View.OnClickListener {
    public final RecycleBinDetailTaskActivity activity;
    /**
     * The first two spare labels use primaryTextColor and the last two secondaryTextColor, which
     * sets this mode's highlight pattern.
     */
    public final int primaryTextColor;
    public final int secondaryTextColor;
    public final CalenderBgView calenderBgView;
    public final ConstraintLayout firstLayout;
    /**
     * The same colour is applied to both layouts on each click.
     */
    public final int color;
    public final ConstraintLayout secondLayout;
    public final WheelView firstWheelView;
    public final WheelView secondWheelView;

    public RecycleBinTimeClickListener(RecycleBinDetailTaskActivity recycleBinDetailTaskActivity,
                                int primaryTextColor, int secondaryTextColor,
                                CalenderBgView calenderBgView,
                                ConstraintLayout firstLayout, int color,
                                ConstraintLayout secondLayout,
                                WheelView firstWheelView, WheelView secondWheelView) {
        this.activity = recycleBinDetailTaskActivity;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.calenderBgView = calenderBgView;
        this.firstLayout = firstLayout;
        this.color = color;
        this.secondLayout = secondLayout;
        this.firstWheelView = firstWheelView;
        this.secondWheelView = secondWheelView;
    }

    @Override
    public final void onClick(View view) {
        RecycleBinDetailTaskActivity recycleBinDetailTaskActivity = this.activity;

        recycleBinDetailTaskActivity.spareTextOne.setTextColor(primaryTextColor);
        recycleBinDetailTaskActivity.spareTextTwo.setTextColor(primaryTextColor);
        recycleBinDetailTaskActivity.spareTextThree.setTextColor(secondaryTextColor);
        recycleBinDetailTaskActivity.spareTextFour.setTextColor(secondaryTextColor);
        calenderBgView.setBgColor(-1);
        firstLayout.setBackgroundColor(color);
        secondLayout.setBackgroundColor(color);
        // defaultMode is set before setPickerRange, so the activity is already in mode 2 when the
        // range is applied.
        recycleBinDetailTaskActivity.defaultMode = 2;
        // The lower bound is spareTimeB plus 600000, which is ten minutes if these times are in
        // milliseconds. The upper bound is spareTimeA, so a spareTimeB of 1,000,000 gives a range
        // from 1,600,000 to spareTimeA.
        recycleBinDetailTaskActivity.setPickerRange(recycleBinDetailTaskActivity.spareTimeB + 600000L,
                recycleBinDetailTaskActivity.spareTimeA);
        // With the switch checked, both wheels are hidden and the method returns early. Otherwise
        // both are made visible, so each click resets their visibility to match the switch.
        if (recycleBinDetailTaskActivity.spareSwitch.isChecked()) {
            firstWheelView.setVisibility(View.GONE);
            secondWheelView.setVisibility(View.GONE);
            return;
        }
        firstWheelView.setVisibility(View.VISIBLE);
        secondWheelView.setVisibility(View.VISIBLE);
    }
}
