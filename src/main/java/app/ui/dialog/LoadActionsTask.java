/*
 * Loads the action lists from the ActionPickerDialog's database, then hands them to the pager's UI
 * thread. There they are split into pages, put in the adapter, and the indicator gets one dot per
 * page.
 */
package app.ui.dialog;

import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.model.action.ActionPageModel;

import java.util.List;

import app.presenter.AppUtils;

public class LoadActionsTask implements Runnable {

    public final ActionPickerDialog owner;

    public LoadActionsTask(ActionPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The query runs on whatever thread calls run.
        final List<ActionModel> actions = owner.database.selectActionLists();
        // View.post runs the view updates on the pager's UI thread, since the adapter and
        // indicator are views.
        owner.pager.post(new Runnable() {
            @Override
            public void run() {
                List<ActionPageModel> pages = AppUtils.paginateActions(actions);
                owner.adapter.setList(pages);
                // The indicator count equals the page count, so an empty list gives zero dots.
                owner.indicator.setIndicatorCount(pages.size());
            }
        });
    }
}
