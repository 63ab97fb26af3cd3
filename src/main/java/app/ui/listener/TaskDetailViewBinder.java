/*
 * Wires up the custom layout of the task-detail picker when the picker library hands it over. It
 * looks up the popup's views, stores several of them on the activity, fills the editor from
 * newTaskEt, and prefills the start and end labels. The start is rounded by roundToFiveMinutes and
 * the end is one hour later. It then attaches listeners for the repeat toggle, the clear icon,
 * closing, the two tabs, and the save and reset actions; all of them share the activity, and
 * several share the hour and minute wheels.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.home.listener.MinuteOptions;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.time.WheelView;

import app.util.DateUtils;
import com.bigkoo.pickerview.listener.CustomListener;

public final class TaskDetailViewBinder implements CustomListener {
    public final TaskDetailActivity activity;
    public TaskDetailViewBinder(TaskDetailActivity activity){this.activity = activity;}
    @Override
    public final void customLayout(View v) {
        // 初始化相关数据
        int rippleColor = ContextCompat.getColor(activity, R.color.coloId854CFF);
        int colorId854 = ContextCompat.getColor(activity, R.color.colorId854);
        int colorText2 = ContextCompat.getColor(activity, R.color.colorText2);
        int colorBg11 = ContextCompat.getColor(activity, R.color.colorBg11);
        // 获取弹出页面所需要的对象
        activity.editText = v.findViewById(R.id.tv_label_name);
        ImageView closeImg = v.findViewById(R.id.img_clear);
        TextView closeTv = v.findViewById(R.id.tv_close);
        activity.colorCircle = v.findViewById(R.id.tv_select_date_flag_one);
        activity.nullHintTv = v.findViewById(R.id.tv_hint_one);
        // The current task text is copied in before the clear-button watcher is added further
        // down, so this initial text does not trigger the watcher.
        activity.editText.setText(activity.newTaskEt.getText().toString());

        activity.tvNoticeHint = v.findViewById(R.id.tv_notice_hint);
        activity.tvTagHint = v.findViewById(R.id.tv_position_hint);
        activity.tvDateHint = v.findViewById(R.id.tv_date_hint);
        activity.tvLabelHint = v.findViewById(R.id.tv_label_hint);

        long currentTime = System.currentTimeMillis();
        // For example, a rounded start of 09:05 gives an end of 10:05 (3600000 ms later). The two
        // values are stored on the activity as lastClickTime and lastSaveTime.
        long currentTimeOne = activity.roundToFiveMinutes(currentTime);
        long currentTimeTwo = currentTimeOne + 3600000;
        activity.lastClickTime = currentTimeOne;
        activity.lastSaveTime = currentTimeTwo;
        // 获取日期
        String firDay = DateUtils.getInstance().formatMillis (currentTimeOne,"yyyy年MM月dd日 EE");
        String startTime = DateUtils.getInstance().formatMillis (currentTimeOne,"HH:mm");
        String endDay = DateUtils.getInstance().formatMillis (currentTimeTwo,"yyyy年MM月dd日 EE");
        String endTime = DateUtils.getInstance().formatMillis (currentTimeTwo,"HH:mm");
        // Whatever their names say, the four hint views receive the start date, start time, end
        // date and end time, in that order.
        activity.tvNoticeHint.setText(firDay);
        activity.tvDateHint.setText(startTime);
        activity.tvTagHint.setText(endDay);
        activity.tvLabelHint.setText(endTime);

        TextView refreshTv = v.findViewById(R.id.refresh_tv);
        TextView resetTv = v.findViewById(R.id.reset_tv);
        activity. remindSwitch = v.findViewById(R.id.observe_toggle);
        TextView deleteTv = v.findViewById(R.id.delete_remember_tv);
        activity. deleteSwitch = v.findViewById(R.id.delete_remember);
        // When newTaskCheck is selected, the delete switch and its label are both hidden.
        if (activity. newTaskCheck.isSelected()) {
            activity. deleteSwitch.setVisibility(View.GONE);
            deleteTv.setVisibility(View.GONE);
        }
        ConstraintLayout dateClick = v.findViewById(R.id.date);
        ConstraintLayout positionClick = v.findViewById(R.id.position);
        CalenderBgView canderBg = v.findViewById(R.id.star_calender);
        // 时间轮
        WheelView hourWheelView = v.findViewById(R.id.hours);
        WheelView minuteWheelView = v.findViewById(R.id.minutes);
        // Only the minute wheel gets an adapter here; the hour wheel is passed to the listeners as
        // it was found.
        minuteWheelView.setAdapter(new MinuteOptions());
        activity. remindSwitch.setOnClickListener(new TaskDetailRepeatToggleListener(activity,hourWheelView, minuteWheelView));
        activity. editText.addTextChangedListener(new ClearButtonWatcher(activity,closeImg));
        closeImg.setOnClickListener(new ClearTextClickListener(activity,closeImg));
        closeTv.setOnClickListener(new TaskDetailCalendarListClickListener(activity));
        // Both tab listeners receive the colors, the calendar background, both tab layouts and
        // both wheels. Their constructors take rippleColor and colorId854 in opposite orders.
        dateClick.setOnClickListener(new DateRangeTabClickListener(activity,rippleColor,colorId854,canderBg,colorBg11,dateClick,colorText2,positionClick,hourWheelView, minuteWheelView));
        positionClick.setOnClickListener(new ColorPickClickListener(activity,colorId854, rippleColor, canderBg, dateClick, colorBg11, positionClick, hourWheelView, minuteWheelView));
        refreshTv.setOnClickListener(new TaskSaveClickListener(activity));
        resetTv.setOnClickListener(new TaskDetailClickListener(activity));
    }
}
