/*
 * Switches the date-time picker to the tab that edits the activity's startTime field. It recolors
 * the four labels with the colors it was built with and sets the panel and calendar backgrounds.
 * It sets selectCount so that later wheel changes go to startTime, resets the calendar range from
 * the other bound, and shows the wheels only for timed entries.
 */
package app.company.detail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.time.WheelView;

/**
 * 日期时间选择器中切换截止时间
 */
public final class EndTimeTabClickListener implements View.OnClickListener {

    public final CompanyTaskDetailActivity activity;
    public final int textColorOn;
    public final int textColorOff;
    public final CalenderBgView calendarBgView;
    public final ConstraintLayout startPanel;
    public final int panelColor;
    public final ConstraintLayout endPanel;
    public final WheelView startWheel;
    public final WheelView endWheel;

    public EndTimeTabClickListener(CompanyTaskDetailActivity activity, int textColorOn, int textColorOff, CalenderBgView calendarBgView, ConstraintLayout startPanel, int panelColor, ConstraintLayout endPanel, WheelView startWheel, WheelView endWheel) {
        this.activity = activity;
        this.textColorOn = textColorOn;
        this.textColorOff = textColorOff;
        this.calendarBgView = calendarBgView;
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
        ConstraintLayout startPanel = this.startPanel;
        int panelColor = this.panelColor;
        ConstraintLayout endPanel = this.endPanel;
        WheelView startWheel = this.startWheel;
        WheelView endWheel = this.endWheel;

        // titleTv and confirmTv take textColorOn, while contentTv and cancelTv take textColorOff.
        // The start tab uses the same pairing, so the colors the caller passes decide which pair
        // looks active.
        activity.titleTv.setTextColor(textColorOn);
        activity.confirmTv.setTextColor(textColorOn);
        activity.contentTv.setTextColor(textColorOff);
        activity.cancelTv.setTextColor(textColorOff);
        // -1 is the ARGB int 0xFFFFFFFF. The start tab passes its own calendarBgColor here
        // instead.
        calendarBgView.setBgColor(-1);
        startPanel.setBackgroundColor(panelColor);
        endPanel.setBackgroundColor(panelColor);
        // selectCount 2 makes the next TimeRangePickListener.onTimeSelectChanged write startTime.
        activity.selectCount = 2;
        // The first bound passed is endTime plus 600000 ms, which is 10 minutes (for example 9:00
        // becomes 9:10). The second bound is the current startTime.
        activity.updateCalendarRange(activity.endTime + 600000L, activity.startTime);
        if (activity.phoneSwitch.isChecked()) {
            startWheel.setVisibility(View.GONE);
            endWheel.setVisibility(View.GONE);
        } else {
            startWheel.setVisibility(View.VISIBLE);
            endWheel.setVisibility(View.VISIBLE);
        }
    }
}
