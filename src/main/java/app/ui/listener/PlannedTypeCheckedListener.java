/*
 * Switches the planned screen between its arrange and past fragments as the radio tabs change. It
 * bolds the selected tab's text and sets the other to normal. Ids other than the two tabs change
 * nothing.
 */
package app.ui.listener;

import android.graphics.Typeface;
import android.widget.RadioGroup;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.PlannedActivity;

public final class PlannedTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final PlannedActivity activity;

    public PlannedTypeCheckedListener(PlannedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        if (checkId == R.id.rb_planed) {
            activity.showFragment(activity.arrangeFragment);
            // Both typefaces are set each time, so the bold style never stays on the unselected
            // tab.
            activity.rbPlaned.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            activity.rbPlanedPast.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (checkId == R.id.rb_planed_past) {
            activity.showFragment(activity.pastFragment);
            activity.rbPlaned.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            activity.rbPlanedPast.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }
}
