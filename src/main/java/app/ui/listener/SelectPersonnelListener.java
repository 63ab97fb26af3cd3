/*
 * Item-click listener for the personnel list that keeps a reference to the SelectPersonnelActivity
 * it belongs to.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.SelectPersonnelActivity;

public final class SelectPersonnelListener implements SelectPersonnelActivity.PersonnelAdapter.ItemClickListener {
    public final SelectPersonnelActivity activity;

    public SelectPersonnelListener(final SelectPersonnelActivity activity) {
        this.activity = activity;
    }
}
