/*
 * Switches the activity's list when a radio tab is checked: the moment tab shows expandedCourses
 * and the timetable tab shows courseList. It makes mRbTimeSchool bold for the first tab and
 * mRbTimeEmplate bold for the second, and records the choice in momentMode.
 */
package app.course.player;

import android.graphics.Typeface;
import android.widget.RadioGroup;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.moment.MomentActivity;

public class MomentTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MomentActivity activity;

    public MomentTabCheckListener(MomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_moment_mode:
                // If the tab's list is still null, the adapter keeps showing the previous list,
                // while the typefaces and momentMode still switch.
                if(activity.expandedCourses != null){
                    activity.listAdapter.setList(activity.expandedCourses);
                }
                activity.mRbTimeSchool.setTypeface(Typeface.DEFAULT_BOLD);
                activity.mRbTimeEmplate.setTypeface(Typeface.DEFAULT);
                activity.momentMode = true;
                break;
            case R.id.rb_time_table_mode:
                if(activity.courseList != null){
                    activity.listAdapter.setList(activity.courseList);
                }
                activity.mRbTimeSchool.setTypeface(Typeface.DEFAULT);
                activity.mRbTimeEmplate.setTypeface(Typeface.DEFAULT_BOLD);
                activity.momentMode = false;
                break;
            default:
                break;
        }
    }
}
