/*
 * Click listener on the task detail screen. It shows or hides the start and end wheels, the date
 * hint and the label hint together, based on remindSwitch.
 */
package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.widget.time.WheelView;

public final class TaskDetailRepeatToggleListener implements View.OnClickListener {
    public final TaskDetailActivity activity;
    public final WheelView endWheel;
    public final WheelView startWheel;

    public TaskDetailRepeatToggleListener(TaskDetailActivity taskDetailActivity, WheelView startWheel, WheelView endWheel) {
        this.activity = taskDetailActivity;
        this.startWheel = startWheel;
        this.endWheel = endWheel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View startWheel = this.startWheel;
        View endWheel = this.endWheel;
        // The switch is read at click time: checked hides all four views, and unchecked shows
        // them.
        if (activity.remindSwitch.isChecked()) {
            startWheel.setVisibility(View.GONE);
            endWheel.setVisibility(View.GONE);
            activity.tvDateHint.setVisibility(View.GONE);
            activity.tvLabelHint.setVisibility(View.GONE);
        } else {
            startWheel.setVisibility(View.VISIBLE);
            endWheel.setVisibility(View.VISIBLE);
            activity.tvDateHint.setVisibility(View.VISIBLE);
            activity.tvLabelHint.setVisibility(View.VISIBLE);
        }
    }
}
