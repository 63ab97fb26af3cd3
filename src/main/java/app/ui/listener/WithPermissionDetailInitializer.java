/*
 * Builds the custom date-time picker layout for a task detail screen. It binds the picker's views
 * into the activity's spare fields, fills the picker's edit field from newTaskEt, and preselects a
 * one-hour slot that starts at the current time as rounded by the activity. The delete switch
 * shows only for permission level 2. The click and text listeners created here share the activity
 * and these views, so the fields they read are assigned before they are attached.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.home.listener.MinuteOptions;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.CircleView;
import com.rallarex.todolist.widget.time.WheelView;

public final class WithPermissionDetailInitializer implements com.bigkoo.pickerview.listener.CustomListener {

    public final WithPermissionTaskDetailActivity activity;

    public WithPermissionDetailInitializer(WithPermissionTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void customLayout(View view) {
        Context context = activity;
        // Four colours for the normal and selected states, handed to both date-row listeners
        // below.
        int DEFAULT = ContextCompat.getColor(context, R.color.text_primary);
        int pressed = ContextCompat.getColor(context, R.color.second_text_color);
        int default_select = ContextCompat.getColor(context, R.color.date_selected_color);
        int press_select = ContextCompat.getColor(context, R.color.text_tagColor3);

        activity.spareEditText = view.findViewById(R.id.edit);
        ImageView edit_del = view.findViewById(R.id.edit_del);
        TextView readyTv = view.findViewById(R.id.readyTv_2);
        CircleView multipleIv = view.findViewById(R.id.multipleIv_2);
        TextView repeat = view.findViewById(R.id.tvMonth_2);

        activity.spareEditText.setText(activity.newTaskEt.getText().toString());

        activity.spareTextView5 = view.findViewById(R.id.spareTv_2);
        activity.spareTextView2 = view.findViewById(R.id.spareTextView2_2);
        activity.spareTextView = view.findViewById(R.id.spareTv3_2);
        activity.spareTextView3 = view.findViewById(R.id.spareTextView3_2);
        long now = System.currentTimeMillis();
        now = activity.roundToFiveMinutes(now);

        // One hour is 3,600,000 ms; for example, a start of 09:05 gives an end of 10:05, and a
        // start of 23:30 moves the end date to the next day.
        long endMili = now + 60 * 60 * 1000;
        // pendingTimeAlt holds the start and pendingTimeValue holds the end.
        activity.pendingTimeAlt = now;
        activity.pendingTimeValue = endMili;

        // The date pattern adds the weekday name after the day, while the time patterns show only
        // hours and minutes.
        String startDate = DateUtils.getInstance().formatMillis(now, "yyyy年MM月dd日 EE");
        String startTime = DateUtils.getInstance().formatMillis(now, "HH:mm");
        String endDate = DateUtils.getInstance().formatMillis(endMili, "yyyy年MM月dd日 EE");
        String endTime = DateUtils.getInstance().formatMillis(endMili, "HH:mm");

        activity.spareTextView5.setText(startDate);
        activity.spareTextView.setText(startTime);
        activity.spareTextView2.setText(endDate);
        activity.spareTextView3.setText(endTime);

        TextView calenderMenu = view.findViewById(R.id.calenderMenu_2);
        TextView closeTextView = view.findViewById(R.id.closeTextView_2);
        activity.spareSwitch = view.findViewById(R.id.spareSwitch_2);
        activity.spareTextView4 = view.findViewById(R.id.spareTv2_2);
        activity.deleteSwitch = view.findViewById(R.id.deleteSwitch_2);
        // Only a taskPermission of 2 shows the delete switch and its label; any other value hides
        // both.
        if (activity.taskPermission == 2) {
            activity.deleteSwitch.setVisibility(View.VISIBLE);
            activity.spareTextView4.setVisibility(View.VISIBLE);
        } else {
            activity.deleteSwitch.setVisibility(View.GONE);
            activity.spareTextView4.setVisibility(View.GONE);
        }

        ConstraintLayout time_one = view.findViewById(R.id.dateLayout_2);
        ConstraintLayout time_two = view.findViewById(R.id.dateLayout_3);
        CalenderBgView calendar = view.findViewById(R.id.calendar_2);
        WheelView timePicker = view.findViewById(R.id.time_scrollpicker);
        WheelView timePickerEnd = view.findViewById(R.id.time_scrollpicker_end);
        // Only the end wheel gets a MinuteOptions adapter here.
        timePickerEnd.setAdapter(new MinuteOptions());

        // ReminderSwitchToggleListener reads spareSwitch, spareTextView and spareTextView3 from
        // the activity, so these fields are bound above before any click can reach it.
        activity.spareSwitch.setOnClickListener(new ReminderSwitchToggleListener(activity, timePicker, timePickerEnd));
        activity.spareEditText.addTextChangedListener(new ClearButtonVisibilityWatcher(activity, edit_del));
        edit_del.setOnClickListener(new WithPermissionClearTextClickListener(activity, edit_del));
        readyTv.setOnClickListener(new CalendarPickClickListener(activity, repeat, multipleIv));

        // Each date-row listener receives both rows, both wheels, the calendar and the colours, so
        // either handler has all of them at hand.
        ThemeApplyListener themeListener = new ThemeApplyListener(activity, DEFAULT, pressed, calendar, press_select, time_one, default_select, time_two, timePicker, timePickerEnd);
        time_one.setOnClickListener(themeListener);

        time_two.setOnClickListener(new WithPermissionThemeClickListener(activity, pressed, DEFAULT, calendar, time_one, press_select, time_two, timePicker, timePickerEnd));
        calenderMenu.setOnClickListener(new CalendarClickListener(activity));
        closeTextView.setOnClickListener(new CloseDetailClickListener(activity));
    }
}
