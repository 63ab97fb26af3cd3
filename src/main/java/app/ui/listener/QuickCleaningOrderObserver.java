package app.ui.listener;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.QuickCleaningActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;

import app.ui.widget.AppHelper;

public final class QuickCleaningOrderObserver implements Observer {
    public final QuickCleaningActivity activity;
    public final InboxItemModel inboxItem;
    public final GroupItem targetGroup;
    public final TodoEntity todoEntity;

    public QuickCleaningOrderObserver(QuickCleaningActivity quickCleaningActivity, InboxItemModel inboxItemModel, GroupItem tag, TodoEntity todoEntity) {
        this.activity = quickCleaningActivity;
        this.inboxItem = inboxItemModel;
        this.targetGroup = tag;
        this.todoEntity = todoEntity;
    }

    @Override
    public final void onChanged(Object value) {
        QuickCleaningActivity quickCleaningActivity = this.activity;
        InboxItemModel inboxItemModel = this.inboxItem;
        GroupItem tag = this.targetGroup;
        OrderSettingEntity orderSettingEntity = (OrderSettingEntity) value;
        if (!quickCleaningActivity.isOrderUpdated) {
            // When the emission is null, no order update or move is sent, yet the flag below is
            // still set, so later emissions for this move are also ignored.
            if (orderSettingEntity != null) {
                String newOrder = AppHelper.concatTwoStrings(inboxItemModel.getTodoId() + ",", orderSettingEntity.getOrderBy());
                quickCleaningActivity.dbUpdateTool.updateOrderSettingOnThread(tag.getId(), newOrder);
                ArrayList arrayList = new ArrayList();
                arrayList.add(todoEntity);
                quickCleaningActivity.syncBatchTasks("move", arrayList, null, tag.getId(), "", "", newOrder, quickCleaningActivity.listingId);
            }
            quickCleaningActivity.isOrderUpdated = true;
        }
    }
}
