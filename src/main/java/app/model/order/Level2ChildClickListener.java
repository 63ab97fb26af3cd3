/*
 * Handles a tap on a label on the second-level label screen and chooses where to go from the
 * label's parent id.
 */
package app.model.order;

import android.text.TextUtils;
import android.view.View;

import app.presenter.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.setting.Level2LabelActivity;

import java.util.Objects;

public final class Level2ChildClickListener implements OnItemClickListener {
    public final Level2LabelActivity activity;

    public Level2ChildClickListener(Level2LabelActivity level2LabelActivity) {
        this.activity = level2LabelActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Level2LabelActivity level2LabelActivity = this.activity;
        Objects.requireNonNull(level2LabelActivity);
        LabelListModel labelListModel = (LabelListModel) baseQuickAdapter.getData().get(position);
        // TextUtils.isEmpty is true for both null and empty strings. Such a label opens the
        // first-level task view, and any other label opens its task list.
        if (TextUtils.isEmpty(labelListModel.getPId())) {
            // The whole adapter list is passed along with the tapped label, not just the tapped
            // item.
            Level1TaskAllActivity.startFragment(level2LabelActivity, level2LabelActivity.adapter.getData(), labelListModel);
        } else {
            AppUtils.startTaskList(level2LabelActivity, labelListModel, 1);
        }
    }
}
