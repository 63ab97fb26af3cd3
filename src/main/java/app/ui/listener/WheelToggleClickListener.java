/*
 * On click, shows or hides the start and end wheels and two spare text views together, following
 * the spare switch. Checked hides all four and unchecked shows them. The listener only reads the
 * switch and never changes it.
 */
package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.widget.time.WheelView;

public final class WheelToggleClickListener implements View.OnClickListener {
    public final RecycleBinDetailTaskActivity activity;
    public final WheelView startWheel;
    public final WheelView endWheel;

    public WheelToggleClickListener(RecycleBinDetailTaskActivity activity, WheelView startWheel, WheelView endWheel) {
        this.activity = activity;
        this.startWheel = startWheel;
        this.endWheel = endWheel;
    }

    @Override
    public final void onClick(View it) {
        if (activity.spareSwitch.isChecked()) {
            startWheel.setVisibility(View.GONE);
            endWheel.setVisibility(View.GONE);
            activity.spareTextTwo.setVisibility(View.GONE);
            activity.spareTextFour.setVisibility(View.GONE);
        } else {
            startWheel.setVisibility(View.VISIBLE);
            endWheel.setVisibility(View.VISIBLE);
            activity.spareTextTwo.setVisibility(View.VISIBLE);
            activity.spareTextFour.setVisibility(View.VISIBLE);
        }
    }
}
