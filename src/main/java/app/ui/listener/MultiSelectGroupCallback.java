/*
 * Moves the tasks checked on a multi-select screen into a group chosen from a group list. Each
 * moved task gets the new listing id and an update time, and is saved. The adapter is then asked
 * to move the items, the select-all label is reset, the bottom buttons are disabled and dirtyFlag
 * is cleared. Finally the target's order setting is observed along with the comma-joined task ids.
 * The behaviour splits on whether the current listing is one of four fixed tab keys.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.ui.dialog.GroupListPresenter;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.util.DateUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.adapter.MultiSelectAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;

public final class MultiSelectGroupCallback implements GroupListPresenter.OnGroupItemSelectListener {
    public final MultiSelectActivity aMultiSelectActivity;

    public MultiSelectGroupCallback(MultiSelectActivity activity) {
        this.aMultiSelectActivity = activity;
    }

    @Override
    public final void onGroupItemSelected(GroupItem item) {
        MultiSelectActivity activity = this.aMultiSelectActivity;
        if (item != null) {
            // Whether the current tab is one of the four fixed tab keys
            boolean isFixedTab = TextUtils.equals(activity.listingId, activity.todayTabKey)
                    || TextUtils.equals(activity.listingId, activity.plannedTabKey)
                    || TextUtils.equals(activity.listingId, activity.finishedTabKey)
                    || TextUtils.equals(activity.listingId, activity.completedTabKey);
            // On a normal listing all checked tasks move, and choosing the current listing itself
            // does nothing.
            if (!isFixedTab) {
                if (!activity.listingId.equals(item.getId())) {
                    String targetId = item.getId();
                    String content = item.getContent();
                    // Comma-separated ids of the moved tasks
                    StringBuilder todoIds = new StringBuilder();
                    if (activity.checkedItems.size() > 0) {
                        ArrayList<InboxItemModel> checked = activity.checkedItems;

                        for (int i = 0; i < checked.size(); ++i) {
                            InboxItemModel model = checked.get(i);
                            // A comma goes only between ids, so ids 7, 8 and 9 give "7,8,9".
                            if (i < checked.size() - 1) {
                                todoIds.append(model.getTodoId());
                                todoIds.append(",");
                            } else {
                                todoIds.append(model.getTodoId());
                            }

                            TodoEntity entity = model.getEntity();
                            entity.setListingId(targetId);
                            AppHelper.setUpdateTimeNow(DateUtils.getInstance(), "yyyy-MM-dd HH:mm:ss", entity);
                            activity.updateTool.updateTask(entity);
                        }

                        MultiSelectAdapter adapter = activity.adapter;
                        if (adapter != null) {
                            adapter.moveCheckedToList(activity.checkedItems, targetId, content);
                            // The right title text is reset to select-all only when it currently
                            // shows deselect-all.
                            if (TextUtils.equals(activity.multiSelectTitle.getRightText(), activity.deselectAllLabel)) {
                                activity.multiSelectTitle.setRightText(activity.selectAllLabel);
                            }
                        }

                        activity.setBottomButtonsEnabled(false);
                        // dirtyFlag is cleared right before the order-setting observer is
                        // attached, and that observer gets the joined ids and the target id.
                        activity.dirtyFlag = false;
                        activity.selectTool.getOrderSetting(targetId).observe(activity, new MultiSelectOrderObserver(activity, todoIds, targetId));
                    }
                }
            } else if (activity.checkedItems.size() > 0) {
                String targetId = item.getId();
                String content = item.getContent();
                StringBuilder todoIds = new StringBuilder();
                ArrayList<InboxItemModel> moved = new ArrayList<>();

                for (int i = 0; i < activity.checkedItems.size(); ++i) {
                    InboxItemModel model = activity.checkedItems.get(i);
                    if (!model.getEntity().getListingId().equals(targetId)) {
                        moved.add(model);
                        // The comma goes before each moved id after the first, so skipped tasks
                        // leave no empty slots: moving tasks 3 and 5 but not 4 gives "3,5".
                        if (moved.size() > 1) {
                            todoIds.append(",");
                        }
                        todoIds.append(model.getTodoId());

                        TodoEntity entity = model.getEntity();
                        entity.setListingId(targetId);
                        AppHelper.setUpdateTimeNow(DateUtils.getInstance(), "yyyy-MM-dd HH:mm:ss", entity);
                        activity.updateTool.updateTask(entity);
                    }
                }

                MultiSelectAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.moveCheckedToList(moved, targetId, content);
                }
                if (TextUtils.equals(activity.multiSelectTitle.getRightText(), activity.deselectAllLabel)) {
                    activity.multiSelectTitle.setRightText(activity.selectAllLabel);
                }

                // Unlike the normal-listing branch, this branch shows a success toast and hands
                // the list of moved items to its order observer.
                CommonUtils.showCenteredToast(activity.getString(R.string.tips_move_success));
                activity.setBottomButtonsEnabled(false);
                activity.dirtyFlag = false;
                activity.selectTool.getOrderSetting(targetId).observe(activity, new OrderMoveObserver(activity, todoIds, targetId, moved));
            }
        }

    }

}
