/*
 * Wires up the add-to-calendar sheet for the recycle-bin detail screen once its layout is
 * inflated. It stores the name field, the four date and time labels, the all-day switch and the
 * mode switch on the activity, so later listeners can reach them. It then fills the name with the
 * task title and sets a default range from now, rounded to five minutes, to one hour later. Each
 * control gets its listener, and the start and end areas share the same calendar view, both
 * layouts and both wheels.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.home.listener.MinuteOptions;
import app.util.DateUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.CircleView;
import com.rallarex.todolist.widget.time.WheelView;

/**
 * 添加到日历弹窗的视图初始化
 */
public final class TaskSheetViewInitializer implements com.bigkoo.pickerview.listener.CustomListener {

	public final RecycleBinDetailTaskActivity activity;

	public TaskSheetViewInitializer(RecycleBinDetailTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void customLayout(View view) {
		int titleColor = ContextCompat.getColor(activity, R.color.task_title_color);
		int finishedColor = ContextCompat.getColor(activity, R.color.task_title_finished);
		int selectedDateColor = ContextCompat.getColor(activity, R.color.date_selected_color);
		int accentColor = ContextCompat.getColor(activity, R.color.task_sheet_accent);
		activity.spareEditText = view.findViewById(R.id.task_calendar_name);
		ImageView clear = view.findViewById(R.id.img_clear);
		TextView calTitle = view.findViewById(R.id.whether_calender);
		CircleView calIcon = view.findViewById(R.id.celender_bg);
		TextView tv = view.findViewById(R.id.text_one);
		activity.spareEditText.setText(activity.newTaskEt.getText().toString());
		activity.spareTextOne = view.findViewById(R.id.tv_time1);
		activity.spareTextThree = view.findViewById(R.id.end_tv_time1);
		activity.spareTextTwo = view.findViewById(R.id.tv_time2);
		activity.spareTextFour = view.findViewById(R.id.end_tv_time2);
		// Rounding happens before any label or stored time is derived, so the labels always match
		// spareTimeA and spareTimeB.
		long currentTime = activity.roundToFiveMinutes(System.currentTimeMillis());

		// 默认结束时间为一小时后
		long mHourTime = 3600000L + currentTime;
		// spareTimeA and spareTimeB hold the raw millis behind the labels; for example, a rounded
		// start of 23:30 gives an end of 00:30, so the end date label shows the next day.
		activity.spareTimeA = currentTime;
		activity.spareTimeB = mHourTime;
		// EE appends the short weekday name in the device locale after the year-month-day date.
		String startDate = DateUtils.getInstance().formatMillis(currentTime, "yyyy年MM月dd日 EE");
		String startTime = DateUtils.getInstance().formatMillis(currentTime, "HH:mm");
		String endDate = DateUtils.getInstance().formatMillis(mHourTime, "yyyy年MM月dd日 EE");
		String endTime = DateUtils.getInstance().formatMillis(mHourTime, "HH:mm");
		activity.spareTextOne.setText(startDate);
		activity.spareTextTwo.setText(startTime);
		activity.spareTextThree.setText(endDate);
		activity.spareTextFour.setText(endTime);
		TextView ok = view.findViewById(R.id.tv_ok);
		TextView cancel = view.findViewById(R.id.tv_cancel);
		activity.spareSwitch = view.findViewById(R.id.tv_switch);
		TextView allDay = view.findViewById(R.id.tv_allday);
		activity.modeSwitch = view.findViewById(R.id.mode_switch);
		// When newTaskCheck is selected, the mode switch and the all-day label are hidden, though
		// spareSwitch is still wired below.
		if (activity.newTaskCheck.isSelected()) {
			activity.modeSwitch.setVisibility(View.GONE);
			allDay.setVisibility(View.GONE);
		}
		ConstraintLayout startLayout = view.findViewById(R.id.starts_layout);
		ConstraintLayout endLayout = view.findViewById(R.id.end_layout);
		CalenderBgView calendar = view.findViewById(R.id.task_celender);
		WheelView pickerLeft = view.findViewById(R.id.text_time);
		WheelView pickerRight = view.findViewById(R.id.end_text_time);
		// Only the right wheel gets the minute adapter here; the left wheel's contents are not set
		// in this method.
		MinuteOptions options = new MinuteOptions();
		pickerRight.setAdapter(options);
		// The listeners are built after the activity fields above are assigned, since each one is
		// given the activity those fields were just set on.
		activity.spareSwitch.setOnClickListener(new WheelToggleClickListener(activity, pickerLeft, pickerRight));
		activity.spareEditText.addTextChangedListener(new RecycleBinClearButtonWatcher(activity, clear));
		clear.setOnClickListener(new RecycleBinClearTextClickListener(activity, clear));
		calTitle.setOnClickListener(new RecycleBinCalendarClickListener(activity, tv, calIcon));
		// The start listener takes titleColor then finishedColor, and the end listener takes them in
		// reverse; keep these pairs mirrored.
		startLayout.setOnClickListener(new ThemeColorClickListener(activity, titleColor, finishedColor, calendar,
				accentColor, startLayout, selectedDateColor, endLayout,
				pickerLeft, pickerRight));
		endLayout.setOnClickListener(new RecycleBinTimeClickListener(activity, finishedColor, titleColor, calendar,
				startLayout, accentColor, endLayout,
				pickerLeft, pickerRight));
		ok.setOnClickListener(new RecycleBinConfirmClickListener(activity));
		cancel.setOnClickListener(new RecycleBinClickListener(activity));
	}
}
