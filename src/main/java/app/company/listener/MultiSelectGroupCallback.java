/*
 * Moves every task checked on the company multi-select screen into the group picked from a group
 * list. Matching adapter rows get the group's id and name and are refreshed one by one, the
 * adapter's checks are cleared, the title is reset, and a batch "move" request is sent with the
 * group id. A null group or an empty selection does nothing.
 */
package app.company.listener;

import app.ui.dialog.GroupListPresenter;

import android.text.TextUtils;

import com.rallarex.todolist.company.activity.CompanyMultiSelectActivity;
import com.rallarex.todolist.company.adapter.CompanyMultiSelectAdapter;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选分组选择回调。
 * 把已选任务移动到所选分组。
 */
public final class MultiSelectGroupCallback implements GroupListPresenter.OnGroupItemSelectListener {

    public final CompanyMultiSelectActivity activity;

    public MultiSelectGroupCallback(CompanyMultiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupItemSelected(GroupItem item) {
        if (item != null && activity.checkedTasks.size() > 0) {
            String id = item.getId();
            String content = item.getContent();
            CompanyMultiSelectAdapter adapter = activity.multiSelectAdapter;
            // Without an adapter no row changes locally, but the title reset and the move request
            // still happen.
            if (adapter != null) {
                ArrayList<PullTaskModel> selectedTasks = activity.checkedTasks;
                List<PullTaskModel> data = adapter.getData();
                // Rows are matched to selected tasks by id with a nested loop, so each row is
                // compared with every selected task; for example, 50 rows and 5 selected tasks
                // make 250 comparisons.
                for (int i = 0; i < data.size(); i++) {
                    PullTaskModel model = data.get(i);
                    for (int j = 0; j < selectedTasks.size(); j++) {
                        PullTaskModel selected = selectedTasks.get(j);
                        if (model.getId().equals(selected.getId())) {
                            model.setProject_uuid(id);
                            model.setProject_name(content);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
                adapter.clearChecked();
            }
            if (TextUtils.equals(activity.multiSelectTitle.getRightText(), activity.deselectAllText)) {
                activity.multiSelectTitle.setRightText(activity.selectAllText);
            }
            // The request uses the group id as the target, and it goes out after the local rows
            // already show the new group.
            activity.submitBatchOperation("move", activity.checkedTasks, null, id, "");
            activity.setBottomActionsEnabled(false);
        }
    }
}
