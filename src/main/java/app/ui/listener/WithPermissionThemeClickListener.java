/*
 * Puts the task-detail time picker into mode 2 when clicked. It recolours four of the activity's
 * text views and the header and footer backgrounds with colours captured at construction, paints
 * the calendar background opaque white, records mode 2 in defaultMode, resets the picker range
 * from the activity's pending times, and shows or hides the hour and minute wheels to match
 * spareSwitch.
 */
package app.ui.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.time.WheelView;

/**
 * Lambda-equivalent click listener that switches the task detail's time picker to mode 2,
 * updating its colors, picker range and time wheels.
 */
public final class WithPermissionThemeClickListener implements View.OnClickListener {
   
    /**
     * These values are captured when the listener is created, so a click applies those colours and
     * views even if the activity's theme has changed since then.
     */
    private final WithPermissionTaskDetailActivity activity;
   
    private final int textColor;
   
    private final int secondaryColor;
   
    private final CalenderBgView calendarBg;
   
    private final ConstraintLayout headerLayout;
   
    private final int backgroundColor;
   
    private final ConstraintLayout footerLayout;
   
    private final WheelView wheelHour;
   
    private final WheelView wheelMinute;

    public WithPermissionThemeClickListener(WithPermissionTaskDetailActivity activity,  int textColor,  int secondaryColor,  CalenderBgView calendarBg,  ConstraintLayout headerLayout,  int backgroundColor,  ConstraintLayout footerLayout,  WheelView wheelHour,  WheelView wheelMinute) {
        this.activity = activity;
        this.textColor = textColor;
        this.secondaryColor = secondaryColor;
        this.calendarBg = calendarBg;
        this.headerLayout = headerLayout;
        this.backgroundColor = backgroundColor;
        this.footerLayout = footerLayout;
        this.wheelHour = wheelHour;
        this.wheelMinute = wheelMinute;
    }

    @Override
    public final void onClick(View view) {
        // spareTextView5 and spareTextView take textColor, while spareTextView2 and spareTextView3
        // take secondaryColor.
        activity.spareTextView5.setTextColor(textColor);
        activity.spareTextView.setTextColor(textColor);
        activity.spareTextView2.setTextColor(secondaryColor);
        activity.spareTextView3.setTextColor(secondaryColor);
        // 0xFFFFFFFF is ARGB with alpha FF, which is fully opaque white.
        calendarBg.setBgColor(0xFFFFFFFF);
        headerLayout.setBackgroundColor(backgroundColor);
        footerLayout.setBackgroundColor(backgroundColor);
        int mode = 2;
        activity.defaultMode = mode;
        // Picker starts ten minutes after the pending time
        long currentTimeStamp = activity.pendingTimeAlt + 600000L;
        // 600000 ms is 10 × 60 × 1000. The first argument is pendingTimeAlt plus ten minutes, and
        // pendingTimeValue is passed unchanged as the second.
        activity.updatePickerRange(currentTimeStamp, activity.pendingTimeValue);
        // The wheels follow the switch's state at click time: hidden while spareSwitch is checked,
        // shown otherwise. Each click therefore syncs them with the switch again.
        if (activity.spareSwitch.isChecked()) {
            wheelHour.setVisibility(View.GONE);
            wheelMinute.setVisibility(View.GONE);
        } else {
            wheelHour.setVisibility(View.VISIBLE);
            wheelMinute.setVisibility(View.VISIBLE);
        }
    }
}
