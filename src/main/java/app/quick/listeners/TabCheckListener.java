/*
 * Switches the move-to list between personal, company and shared groups when a tab is checked. The
 * checked tab's label turns bold, the other two turn normal, and the adapter's items are replaced
 * by that tab's group list.
 */
package app.quick.listeners;

import android.graphics.Typeface;
import android.widget.RadioGroup;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

/**
 * 移动目标 Tab 切换监听器，更新列表类型高亮
 *
 */
public final class TabCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final QuickCleaningActivity1 activity;

    public TabCheckListener(QuickCleaningActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id changes nothing.
        if (checkedId == R.id.rb_quick_person) {
            activity.rbPerson.setTypeface(Typeface.DEFAULT_BOLD);
            activity.rbCompany.setTypeface(Typeface.DEFAULT);
            activity.rbShared.setTypeface(Typeface.DEFAULT);
            // This needs moveToAdapter to exist already; ListingObserver creates it on the first
            // non-empty listing emission.
            activity.moveToAdapter.replaceItems(activity.personalGroups);

        } else if (checkedId == R.id.rb_quick_company) {
            activity.rbCompany.setTypeface(Typeface.DEFAULT_BOLD);
            activity.rbPerson.setTypeface(Typeface.DEFAULT);
            activity.rbShared.setTypeface(Typeface.DEFAULT);
            activity.moveToAdapter.replaceItems(activity.companyGroups);
        } else if (checkedId == R.id.rb_quick_share) {
            activity.rbShared.setTypeface(Typeface.DEFAULT_BOLD);
            activity.rbPerson.setTypeface(Typeface.DEFAULT);
            activity.rbCompany.setTypeface(Typeface.DEFAULT);
            activity.moveToAdapter.replaceItems(activity.sharedGroups);
        }
    }
}
