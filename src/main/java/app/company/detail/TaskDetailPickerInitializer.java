/*
 * Runs when the date/time picker layout is inflated: it looks up the picker's views, stores
 * several on the activity for later use, fills them with a default one-hour range starting from
 * the current time, and attaches listeners that share the activity plus the views and colors
 * resolved here. The start and end tab listeners receive both panels, both wheels and the
 * background view, so either tab can restyle the other.
 */
package app.company.detail;

import app.ui.home.listener.MinuteOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import app.util.DateUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.CircleView;
import com.rallarex.todolist.widget.time.WheelView;

import java.util.Objects;

/** Binds the views of the inflated date/time picker and wires their listeners. */
public final class TaskDetailPickerInitializer implements CustomListener {
    public final CompanyTaskDetailActivity activity;

    public TaskDetailPickerInitializer(CompanyTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void customLayout(View root) {
        CompanyTaskDetailActivity host = activity;
        int defaultIndex = CompanyTaskDetailActivity.DEFAULT_INDEX;
        Objects.requireNonNull(host);
        // Colors are resolved once and passed into the tab listeners below.
        int labelActiveColor = ContextCompat.getColor(host, R.color.color_label_tab_active);
        int labelInactiveColor = ContextCompat.getColor(host, R.color.color_tab_inactive);
        int secondaryTextColor = ContextCompat.getColor(host, R.color.color_text_secondary);
        int primaryTextColor = ContextCompat.getColor(host, R.color.color_text_primary);

        host.commentInput = (EditText) root.findViewById(R.id.et_comment);
        ImageView clearButton = (ImageView) root.findViewById(R.id.iv_clear_text);
        TextView calendarPickView = (TextView) root.findViewById(R.id.iv_date_time_picker);
        CircleView circleView = (CircleView) root.findViewById(R.id.circle_view);
        TextView dateText = (TextView) root.findViewById(R.id.tv_date);

        // Starts the picker's comment field with the text already typed in newTaskEt.
        host.commentInput.setText(host.newTaskEt.getText().toString());
        host.titleTv = (TextView) root.findViewById(R.id.title_tv);
        host.contentTv = (TextView) root.findViewById(R.id.end_date_tv);
        host.confirmTv = (TextView) root.findViewById(R.id.time_tv);
        host.cancelTv = (TextView) root.findViewById(R.id.end_time_tv);

        // The current time goes through roundToFiveMinutes, and the second value is exactly one
        // hour later; e.g. a rounded 10:05 gives 11:05.
        long roundedMillis = host.roundToFiveMinutes(System.currentTimeMillis());
        long plusOneHour = roundedMillis + 3600_000L;
        host.endTime = roundedMillis;
        host.startTime = plusOneHour;
        String startDate = DateUtils.getInstance().formatMillis(roundedMillis, "yyyy\u5e74MM\u6708dd\u65e5 EE");
        String startTimeText = DateUtils.getInstance().formatMillis(roundedMillis, "HH:mm");
        String endDate = DateUtils.getInstance().formatMillis(plusOneHour, "yyyy\u5e74MM\u6708dd\u65e5 EE");
        String endTimeText = DateUtils.getInstance().formatMillis(plusOneHour, "HH:mm");
        // titleTv and confirmTv show the date and time of the rounded value; contentTv and
        // cancelTv show those of the value one hour later.
        host.titleTv.setText(startDate);
        host.confirmTv.setText(startTimeText);
        host.contentTv.setText(endDate);
        host.cancelTv.setText(endTimeText);
        TextView confirmDateView = (TextView) root.findViewById(R.id.tv_confirm_date);
        TextView clearDateView = (TextView) root.findViewById(R.id.tv_clear_date);
        host.phoneSwitch = (Switch) root.findViewById(R.id.sr_all_day);

        TextView deleteHint = (TextView) root.findViewById(R.id.tv_soft_delete);
        host.deleteSwitch = (Switch) root.findViewById(R.id.devpos_switch_btn);
        // The delete switch and its hint are shown only for permission 2 and hidden for every
        // other value.
        if (host.permission == 2) {
            host.deleteSwitch.setVisibility(View.VISIBLE);
            deleteHint.setVisibility(View.VISIBLE);
        } else {
            host.deleteSwitch.setVisibility(View.GONE);
            deleteHint.setVisibility(View.GONE);
        }

        ConstraintLayout startPanel = (ConstraintLayout) root.findViewById(R.id.cl_start_panel);
        ConstraintLayout endPanel = (ConstraintLayout) root.findViewById(R.id.cl_end_panel);
        CalenderBgView calendarBgView = (CalenderBgView) root.findViewById(R.id.calender_bg_view);
        WheelView startWheel = (WheelView) root.findViewById(R.id.wv_start_time);
        WheelView endWheel = (WheelView) root.findViewById(R.id.wv_end_time);
        // Only the end wheel gets a MinuteOptions adapter here.
        endWheel.setAdapter(new MinuteOptions());
        // The all-day toggle listener receives both wheels.
        host.phoneSwitch.setOnClickListener(new AllDayToggleListener(host, startWheel, endWheel));
        // The watcher and the clear button listener hold the same clearButton, so typing shows it
        // and tapping it empties the field and hides it.
        host.commentInput.addTextChangedListener(new CompanyTaskTextWatcher(host, clearButton));
        clearButton.setOnClickListener(new ClearTextClickListener(host, clearButton));
        calendarPickView.setOnClickListener(new CalendarPickClickListener(host, dateText, circleView));
        // The start tab listener takes the active color before the inactive one, while the end tab
        // listener below takes them in the reverse order; their constructors define what each
        // position means.
        startPanel.setOnClickListener(new StartTimeTabClickListener(host, labelActiveColor,
                labelInactiveColor, calendarBgView, primaryTextColor,
                startPanel, secondaryTextColor, endPanel, startWheel, endWheel));
        endPanel.setOnClickListener(new EndTimeTabClickListener(host, labelInactiveColor,
                labelActiveColor, calendarBgView, startPanel,
                primaryTextColor, endPanel, startWheel, endWheel));
        confirmDateView.setOnClickListener(new DateConfirmClickListener(host));
        // Confirm goes to DateConfirmClickListener and clear goes to TimePickerClickListener.
        clearDateView.setOnClickListener(new TimePickerClickListener(host));
    }
}
