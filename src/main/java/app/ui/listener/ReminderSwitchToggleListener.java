/*
 * Hides or shows the start and end time wheels, together with their two time labels, when the
 * switch in the detail picker is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.widget.time.WheelView;

public final class ReminderSwitchToggleListener implements View.OnClickListener {

    public final WithPermissionTaskDetailActivity activity;
    /**
     * Both wheels come from the picker layout that WithPermissionDetailInitializer binds.
     */
    public final WheelView startWheel;
    public final WheelView endWheel;

    public ReminderSwitchToggleListener(WithPermissionTaskDetailActivity activity, WheelView startWheel, WheelView endWheel) {
        this.activity = activity;
        this.startWheel = startWheel;
        this.endWheel = endWheel;
    }

    @Override
    public final void onClick(View view) {
        // A CompoundButton toggles before it calls its click listener, so this reads the new
        // state: checked hides the time pickers, and unchecked shows them again.
        if (activity.spareSwitch.isChecked()) {
            startWheel.setVisibility(View.GONE);
            endWheel.setVisibility(View.GONE);
            activity.spareTextView.setVisibility(View.GONE);
            activity.spareTextView3.setVisibility(View.GONE);
        } else {
            startWheel.setVisibility(View.VISIBLE);
            endWheel.setVisibility(View.VISIBLE);
            activity.spareTextView.setVisibility(View.VISIBLE);
            activity.spareTextView3.setVisibility(View.VISIBLE);
        }
    }
}
