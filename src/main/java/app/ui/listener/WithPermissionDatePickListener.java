package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.Date;

import app.presenter.InboxDateCallback;
import app.presenter.CompanyInboxDateCallback;
import app.presenter.InboxPresenter;
import app.util.DateUtils;

public final class WithPermissionDatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final WithPermissionBFSActivity activity;

    public WithPermissionDatePickListener(WithPermissionBFSActivity withPermissionBFSActivity) {
        this.activity = withPermissionBFSActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        WithPermissionBFSActivity withPermissionBFSActivity = this.activity;
        // The picked Date becomes "yyyy-MM-dd HH:mm" text, so seconds are dropped. For example,
        // 09:30:45 is stored as "... 09:30".
        String dateTime = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm");
        withPermissionBFSActivity.selectedItem.setBelongDate(dateTime);
        // updatedPosition is copied from selectedPosition before the request goes out, so the row
        // that changed is recorded even if the selection moves before the response arrives.
        withPermissionBFSActivity.updatedPosition = withPermissionBFSActivity.selectedPosition;
        // Company lists use changeCompanyTodoDate with CompanyInboxDateCallback, others
        // changeTodoDate with InboxDateCallback. Both send only uuid and belong_date.
        if (withPermissionBFSActivity.isCompany) {
            InboxPresenter inboxPresenter = withPermissionBFSActivity.presenter;
            InboxItemModel inboxItem = withPermissionBFSActivity.selectedItem;
            TaskParams todo = new TaskParams();
            todo.uuid = inboxItem.getTodoId();
            // belong_date is read back from the item after setBelongDate above, so the request
            // carries the newly picked date, not the old one.
            todo.belong_date = inboxItem.getBelongDate();
            inboxPresenter.subscribe(inboxPresenter.api.changeCompanyTodoDate(todo), new CompanyInboxDateCallback(inboxPresenter, inboxItem));
            return;
        }
        InboxPresenter inboxPresenter = withPermissionBFSActivity.presenter;
        InboxItemModel inboxItem = withPermissionBFSActivity.selectedItem;
        TaskParams todo = new TaskParams();
        todo.uuid = inboxItem.getTodoId();
        todo.belong_date = inboxItem.getBelongDate();
        inboxPresenter.subscribe(inboxPresenter.api.changeTodoDate(todo), new InboxDateCallback(inboxPresenter, inboxItem));
    }
}
