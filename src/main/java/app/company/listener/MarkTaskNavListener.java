/*
 * Title-bar navigation for the mark-task list. The left button goes back, the first right button
 * opens company search, and the far-right button opens multi-select with the int extra param_type
 * set to 2. Only these three callbacks are overridden; the rest come from EmptyHomeTitleListener.
 */
package app.company.listener;

import android.content.Intent;

import app.common.EmptyHomeTitleListener;

import com.rallarex.todolist.company.activity.CompanyMarkTaskListActivity;
import com.rallarex.todolist.company.activity.CompanyMultiSelectActivity;
import com.rallarex.todolist.company.activity.CompanySearchActivity;

public class MarkTaskNavListener extends EmptyHomeTitleListener {
    public final CompanyMarkTaskListActivity activity;

    public MarkTaskNavListener(CompanyMarkTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked() {
        activity.onBackPressed();
    }

    @Override
    public void onROneClicked() {
        activity.startActivity(new Intent(activity, CompanySearchActivity.class));
    }

    @Override
    public void onRightClicked() {
        activity.startActivity(new Intent(activity, CompanyMultiSelectActivity.class).putExtra("param_type", 2));
    }
}
