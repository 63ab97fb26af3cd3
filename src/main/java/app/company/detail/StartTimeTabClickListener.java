/*
 * Switches the date-time picker to the tab that edits the activity's endTime field, which the
 * range picker's own comment calls the start. It recolors the labels and applies calendarBgColor
 * and the panel color. It sets selectCount so that wheel changes update endTime, resets the
 * calendar range, and shows the wheels only when the all-day switch is off.
 */
package app.company.detail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.time.WheelView;

/**
 * 日期时间选择器中切换开始时间
 */
public final class StartTimeTabClickListener implements View.OnClickListener {


    public final CompanyTaskDetailActivity activity;
    public final int textColorOn;
    public final int textColorOff;
    public final CalenderBgView calendarBgView;
    public final int calendarBgColor;
    public final ConstraintLayout startPanel;
    public final int panelColor;
    public final ConstraintLayout endPanel;
    public final WheelView startWheel;
    public final WheelView endWheel;

    public StartTimeTabClickListener(CompanyTaskDetailActivity activity, int textColorOn, int textColorOff, CalenderBgView calendarBgView, int calendarBgColor, ConstraintLayout startPanel, int panelColor, ConstraintLayout endPanel, WheelView startWheel, WheelView endWheel) {
        this.activity = activity;
        this.textColorOn = textColorOn;
        this.textColorOff = textColorOff;
        this.calendarBgView = calendarBgView;
        this.calendarBgColor = calendarBgColor;
        this.startPanel = startPanel;
        this.panelColor = panelColor;
        this.endPanel = endPanel;
        this.startWheel = startWheel;
        this.endWheel = endWheel;
    }


    @Override
    public final void onClick(View v) {
        CompanyTaskDetailActivity activity = this.activity;
        int textColorOn = this.textColorOn;
        int textColorOff = this.textColorOff;
        CalenderBgView calendarBgView = this.calendarBgView;
        int calendarBgColor = this.calendarBgColor;
        ConstraintLayout startPanel = this.startPanel;
        int panelColor = this.panelColor;
        ConstraintLayout endPanel = this.endPanel;
        WheelView startWheel = this.startWheel;
        WheelView endWheel = this.endWheel;

        // This uses the same color pairing as the end tab: titleTv and confirmTv take textColorOn,
        // and contentTv and cancelTv take textColorOff. The caller therefore picks the colors that
        // mark this tab as active.
        activity.titleTv.setTextColor(textColorOn);
        activity.confirmTv.setTextColor(textColorOn);
        activity.contentTv.setTextColor(textColorOff);
        activity.cancelTv.setTextColor(textColorOff);
        // The end tab passes -1 here, while this tab uses the calendarBgColor it was built with.
        calendarBgView.setBgColor(calendarBgColor);
        startPanel.setBackgroundColor(panelColor);
        endPanel.setBackgroundColor(panelColor);
        // selectCount 1 makes the next TimeRangePickListener.onTimeSelectChanged write endTime. The
        // calendar range is given 0 and endTime as its bounds.
        activity.selectCount = 1;
        activity.updateCalendarRange(0L, activity.endTime);
        // Wheel visibility follows phoneSwitch at click time. When it is checked, the range
        // listener shows only day labels, so the clock wheels stay hidden.
        if (activity.phoneSwitch.isChecked()) {
            startWheel.setVisibility(View.GONE);
            endWheel.setVisibility(View.GONE);
        } else {
            startWheel.setVisibility(View.VISIBLE);
            endWheel.setVisibility(View.VISIBLE);
        }
    }
}
