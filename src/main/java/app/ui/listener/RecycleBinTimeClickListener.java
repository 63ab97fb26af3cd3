package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.time.WheelView;

/**
 * 回收站任务详情：
 * 到期时间选择
 */
public final class RecycleBinTimeClickListener implements View.OnClickListener {
    /**
     * Switches the time picker to mode 2, recoloring labels and backgrounds and resetting the
     * allowed range.
     */
    public final RecycleBinDetailTaskActivity activity;
    public final int primaryTextColor;
    public final int secondaryTextColor;
    public final CalenderBgView calenderBgView;
    public final ConstraintLayout firstLayout;
    public final int color;
    public final ConstraintLayout secondLayout;
    public final WheelView firstWheelView;
    public final WheelView secondWheelView;

    public RecycleBinTimeClickListener(RecycleBinDetailTaskActivity recycleBinDetailTaskActivity,
                                int primaryTextColor, int secondaryTextColor,
                                CalenderBgView calenderBgView,
                                ConstraintLayout constraintLayout, int color,
                                ConstraintLayout constraintLayout2,
                                WheelView wheelView, WheelView wheelView2) {
        this.activity = recycleBinDetailTaskActivity;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.calenderBgView = calenderBgView;
        this.firstLayout = constraintLayout;
        this.color = color;
        this.secondLayout = constraintLayout2;
        this.firstWheelView = wheelView;
        this.secondWheelView = wheelView2;
    }

    @Override
    public final void onClick(View view) {
        RecycleBinDetailTaskActivity recycleBinDetailTaskActivity = this.activity;
        int i = this.primaryTextColor;
        int i2 = this.secondaryTextColor;
        CalenderBgView calenderBgView = this.calenderBgView;
        ViewGroup viewGroup = this.firstLayout;
        int i3 = this.color;
        ViewGroup viewGroup2 = this.secondLayout;
        View view2 = this.firstWheelView;
        View view3 = this.secondWheelView;

        // Labels one and two take the first color, three and four the second.
        recycleBinDetailTaskActivity.spareTextOne.setTextColor(i);
        recycleBinDetailTaskActivity.spareTextTwo.setTextColor(i);
        recycleBinDetailTaskActivity.spareTextThree.setTextColor(i2);
        recycleBinDetailTaskActivity.spareTextFour.setTextColor(i2);
        calenderBgView.setBgColor(-1);
        viewGroup.setBackgroundColor(i3);
        viewGroup2.setBackgroundColor(i3);
        recycleBinDetailTaskActivity.defaultMode = 2;
        // The range starts 600000 ms (10 minutes) after spareTimeB, with spareTimeA as the other
        // end. For example, spareTimeB at 09:00 gives 09:10.
        recycleBinDetailTaskActivity.setPickerRange(recycleBinDetailTaskActivity.spareTimeB + 600000L,
                recycleBinDetailTaskActivity.spareTimeA);
        // With spareSwitch checked, both wheels are hidden and the method returns early. Otherwise
        // both are shown.
        if (recycleBinDetailTaskActivity.spareSwitch.isChecked()) {
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            return;
        }
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
    }
}
