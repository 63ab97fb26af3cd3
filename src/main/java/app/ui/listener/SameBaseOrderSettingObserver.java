/*
 * Reacts to the listing's order setting. It splits the stored orderBy on commas into the
 * activity's listIds. It then replaces the task-list subscription with a fresh selectTool query
 * for listingId, observed by taskObserver. A null setting is treated as an empty one. Observers
 * the activity had on the old LiveData are removed first, so only the new query drives the list.
 */
package app.ui.listener;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.SameBaseActivity;

import java.util.List;

import com.king.zxing.util.LogUtils;

public final class SameBaseOrderSettingObserver implements Observer {
    public final SameBaseActivity activity;

    public SameBaseOrderSettingObserver(SameBaseActivity sameBaseActivity) {
        this.activity = sameBaseActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        OrderSettingEntity entity = (OrderSettingEntity) value;
        LogUtils.d("orderByIds\u67e5\u8be2\u6392\u5e8fid/listingID\uff1a" + activity.listingId);
        if (entity == null) {
            entity = new OrderSettingEntity();
            entity.setListingId("");
            entity.setOrderBy("");
        }
        String orderBy = entity.getOrderBy();
        LogUtils.d("orderByIds \u67e5\u8be2\u51fa\u7684\u7ed3\u679c" + orderBy);
        // Example: "a,b" gives listIds ["a", "b"], and an empty orderBy gives a single empty
        // element.
        activity.listIds = orderBy.split(",");
        LiveData<List<TaskListModel>> liveData = activity.taskListLiveData;
        // re-subscribe so the list follows the new order
        if (liveData != null && liveData.hasObservers()) {
            activity.taskListLiveData.removeObservers(activity);
        }
        (activity.taskListLiveData = activity.selectTool.getTaskListByListingId(activity.listingId)).observe(activity, activity.taskObserver);
    }
}
