/*
 * Toggles the date-time picker between all-day and timed layouts. When phoneSwitch is checked, the
 * start and end wheels and the confirmTv and cancelTv labels are hidden; otherwise all four are
 * shown.
 */
package app.company.detail;

import android.view.View;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.widget.time.WheelView;

/**
 * 是否允许全天开关
 */
public final class AllDayToggleListener implements View.OnClickListener {

    public final CompanyTaskDetailActivity activity;
    public final WheelView startWheel;
    public final WheelView endWheel;

    public AllDayToggleListener(CompanyTaskDetailActivity activity, WheelView startWheel, WheelView endWheel) {
        this.activity = activity;
        this.startWheel = startWheel;
        this.endWheel = endWheel;
    }


    @Override
    public final void onClick(View v) {
        CompanyTaskDetailActivity activity = this.activity;
        WheelView startWheel = this.startWheel;
        WheelView endWheel = this.endWheel;

        // The switch state is read at click time, so the layout follows whatever phoneSwitch holds
        // when this runs. The two tab listeners apply the same rule to the wheels when the user
        // switches tabs.
        if (activity.phoneSwitch.isChecked()) {
            startWheel.setVisibility(View.GONE);
            endWheel.setVisibility(View.GONE);
            activity.confirmTv.setVisibility(View.GONE);
            activity.cancelTv.setVisibility(View.GONE);
        } else {
            startWheel.setVisibility(View.VISIBLE);
            endWheel.setVisibility(View.VISIBLE);
            activity.confirmTv.setVisibility(View.VISIBLE);
            activity.cancelTv.setVisibility(View.VISIBLE);
        }
    }
}
