package app.company.listener;

import app.ui.dialog.GroupListPresenter;

import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import app.company.presenter.ShareTaskPresenter;

public final class InboxMoveCallback implements GroupListPresenter.OnGroupItemSelectListener {

    public final Level2LabelTaskListActivity activity;
    public final InboxItemModel inboxItem;

    public InboxMoveCallback(Level2LabelTaskListActivity activity, InboxItemModel inboxItemModel) {
        this.activity = activity;
        this.inboxItem = inboxItemModel;
    }

    @Override
    public final void onGroupItemSelected(GroupItem groupItem) {
        if (groupItem != null) {
            // Either branch casts the activity's presenter to ShareTaskPresenter, and the cast
            // throws a ClassCastException if the presenter is of another type.
            if (groupItem.isCompany()) {
                String todoId = inboxItem.getTodoId();
                ((ShareTaskPresenter) activity.presenter).batchUpdateTasks("move", todoId, groupItem.getId());
            } else {
                ((ShareTaskPresenter) activity.presenter).loadPullData(inboxItem.getTodoId(), groupItem.getId());
            }
        }
    }
}
