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
        // The position indexes the adapter list directly; the row is toggled, then redrawn.
        PullTaskModel model = activity.adapter.getData().get(position);
        model.setChecked(!model.isChecked());
        activity.adapter.notifyItemChanged(position);
        if (activity.selectedTasks == null) {
            activity.selectedTasks = new ArrayList<>();
        }
        // The selection is rebuilt from the checked flags on every click, so it always keeps list
        // order and matches the rows.
        activity.selectedTasks.clear();
        for (int i = 0; i < activity.adapter.getData().size(); i++) {
            PullTaskModel item = activity.adapter.getData().get(i);
            if (item.isChecked()) {
                activity.selectedTasks.add(item);
            }
        }
        // The unselect-all text shows only when every row is checked; an empty list also matches,
        // since 0 == 0.
        if (activity.selectedTasks.size() == activity.adapter.getData().size()) {
            activity.multiSelectTitle.setRightText(activity.unselectAllText);
        } else {
            activity.multiSelectTitle.setRightText(activity.selectAllText);
        }
        activity.selectedTasks.size();
        // The bottom menu is enabled only while at least one task is selected.
        if (activity.selectedTasks.size() > 0) {
            activity.setBottomMenuEnabled(true);
        } else {
            activity.setBottomMenuEnabled(false);
        }
    }
}
