package app.company.listener;

import app.company.presenter.ShareTaskPresenter;
import app.ui.dialog.GroupListPresenter;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.company.activity.CompanyFilterResultActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.Objects;

public final class FilterResultMoveListener implements GroupListPresenter.OnGroupItemSelectListener {
    public final CompanyFilterResultActivity activity;
    public final InboxItemModel inboxItem;

    public FilterResultMoveListener(CompanyFilterResultActivity activity, InboxItemModel inboxItemModel) {
        this.activity = activity;
        this.inboxItem = inboxItemModel;
    }

    @Override
    public final void onGroupItemSelected(GroupItem groupItem) {
        RxBaseActivity rxBaseActivity = activity;
        InboxItemModel inboxItemModel = inboxItem;
        // Throws NullPointerException at once if the listener was built without an activity.
        Objects.requireNonNull(rxBaseActivity);
        // A null group is ignored and nothing is sent.
        if (groupItem != null) {
            if (groupItem.isCompany()) {
                String todoId = inboxItemModel.getTodoId();
                ((ShareTaskPresenter) rxBaseActivity.presenter).batchUpdateTasks("move", todoId, groupItem.getId());
            } else
                ((ShareTaskPresenter) rxBaseActivity.presenter).loadPullData(inboxItemModel.getTodoId(), groupItem.getId());
        }
    }
}
