/*
 * Switches the task detail time sheet into mode 1 when its time area is tapped. It recolors the
 * four time labels, the month view background and both time borders with colors fixed at
 * construction. It then sets the picker range from 0 to pendingTimeAlt, and shows or hides both
 * wheels according to the all-day switch.
 */
package app.ui.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.time.WheelView;

/**
 * 时间选择区域点击监听器
 */
public final class ThemeApplyListener implements View.OnClickListener {

    public final WithPermissionTaskDetailActivity activity;
    public final int bgColor;
    public final int textColor;
    public final int textColorAlt;
    public final int topColor;
    public final CalenderBgView bgView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final WheelView leftWheel;
    public final WheelView rightWheel;

    public ThemeApplyListener(WithPermissionTaskDetailActivity activity, int textColor, int textColorAlt,
                       CalenderBgView bgView, int bgColor,
                       ConstraintLayout topLayout, int topColor,
                       ConstraintLayout bottomLayout,
                       WheelView leftWheel, WheelView rightWheel) {
        this.activity = activity;
        this.textColor = textColor;
        this.textColorAlt = textColorAlt;
        this.bgView = bgView;
        this.bgColor = bgColor;
        this.topLayout = topLayout;
        this.topColor = topColor;
        this.bottomLayout = bottomLayout;
        this.leftWheel = leftWheel;
        this.rightWheel = rightWheel;
    }

    @Override
    public final void onClick(View v) {
        // spareTextView5 and spareTextView take textColor, while spareTextView2 and spareTextView3
        // take textColorAlt; passing the two colors swapped highlights the other pair instead.
        activity.spareTextView5.setTextColor(textColor);
        activity.spareTextView.setTextColor(textColor);
        activity.spareTextView2.setTextColor(textColorAlt);
        activity.spareTextView3.setTextColor(textColorAlt);
        bgView.setBgColor(bgColor); // 月视图背景
        topLayout.setBackgroundColor(topColor); // 开头时间边框
        // Both borders use topColor, so the start and end frames look the same in this mode.
        bottomLayout.setBackgroundColor(topColor); // 结束时间边框
        activity.defaultMode = 1;

        activity.updatePickerRange(0L, activity.pendingTimeAlt);

        // The wheels are hidden when spareSwitch is checked and shown otherwise, and this is
        // re-evaluated on every tap of the area.
        if (activity.spareSwitch.isChecked()) {
            leftWheel.setVisibility(View.GONE);
            rightWheel.setVisibility(View.GONE);
        } else {
            leftWheel.setVisibility(View.VISIBLE);
            rightWheel.setVisibility(View.VISIBLE);
        }
    }
}
