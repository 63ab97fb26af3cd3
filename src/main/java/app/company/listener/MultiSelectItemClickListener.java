/*
 * Toggles the checked flag of a tapped row in the company multi-select list and rebuilds the
 * activity's checkedTasks from the adapter data. The title's right text then shows deselect-all
 * when every row is checked and select-all otherwise. The bottom actions are enabled only while at
 * least one row is checked.
 */
package app.company.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.company.activity.CompanyMultiSelectActivity;
import com.rallarex.todolist.model.PullTaskModel;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * 多选列表点击监听器。
 * 切换条目选中状态，并同步全选标题和底部操作栏。
 */
public final class MultiSelectItemClickListener implements OnItemClickListener {

    public final CompanyMultiSelectActivity activity;

    public MultiSelectItemClickListener(CompanyMultiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PullTaskModel model = activity.multiSelectAdapter.getData().get(position);
        model.setChecked(!model.isChecked());
        activity.multiSelectAdapter.notifyItemChanged(position);
        // The list is created on the first tap if the activity has none yet.
        if (activity.checkedTasks == null) {
            activity.checkedTasks = new ArrayList<>();
        }
        // The list is rebuilt from scratch on every tap, not patched, so its order always follows
        // the adapter data.
        activity.checkedTasks.clear();
        for (int i = 0; i < activity.multiSelectAdapter.getData().size(); i++) {
            PullTaskModel item = activity.multiSelectAdapter.getData().get(i);
            if (item.isChecked()) {
                activity.checkedTasks.add(item);
            }
        }
        // For example, 3 of 3 rows checked shows deselect-all, and 2 of 3 shows select-all.
        if (activity.checkedTasks.size() == activity.multiSelectAdapter.getData().size()) {
            activity.multiSelectTitle.setRightText(activity.deselectAllText);
        } else {
            activity.multiSelectTitle.setRightText(activity.selectAllText);
        }
        activity.checkedTasks.size();
        if (activity.checkedTasks.size() > 0) {
            activity.setBottomActionsEnabled(true);
        } else {
            activity.setBottomActionsEnabled(false);
        }
    }
}
