/*
 * Routes taps on a label row's child views on the second-level screen by view id: delete icon,
 * folder text and info text. It works like the first-level handler, with two differences. It sets
 * the activity's needsReload flag before deleting or editing, and its folder tap picks a
 * destination from the label's parent id. The folder branch is not gated by isClickAllowed.
 */
package app.model.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.presenter.AppUtils;
import app.ui.dialog.LabelDeleteConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;
import com.rallarex.todolist.ui.setting.Level2LabelActivity;

import java.util.Objects;

public final class Level2ItemClickListener implements OnItemChildClickListener {
    public final Level2LabelActivity activity;

    public Level2ItemClickListener(Level2LabelActivity level2LabelActivity) {
        this.activity = level2LabelActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Level2LabelActivity level2LabelActivity = this.activity;
        Objects.requireNonNull(level2LabelActivity);
        LabelListModel labelListModel = (LabelListModel) baseQuickAdapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.delete_image) {
            if (app.util.AppUtils.isClickAllowed()) {
                // The flag is set before the dialog shows, so it stays true even if the user then
                // cancels.
                level2LabelActivity.needsReload = true;
                // The dialog is created lazily and kept on the activity for reuse. Its name is set
                // only when it is created.
                if (level2LabelActivity.deleteConfirmDialog == null) {
                    LabelDeleteConfirmDialog deleteConfirmDialog = new LabelDeleteConfirmDialog(level2LabelActivity);
                    level2LabelActivity.deleteConfirmDialog = deleteConfirmDialog;
                    deleteConfirmDialog.name = "标签";
                }
                // A new callback per show makes a confirm delete this row's label, not one from an
                // earlier tap.
                level2LabelActivity.deleteConfirmDialog.setOnDeleteListener(new app.model.order.Level2DeleteCallback(level2LabelActivity, labelListModel));
                level2LabelActivity.deleteConfirmDialog.show();
            }
        } else if (id == R.id.tv_folder_label) {
            // A null or empty pId opens the first-level task view with the whole adapter list. Any
            // other value opens that label's task list.
            if (TextUtils.isEmpty(labelListModel.getPId())) {
                Level1TaskAllActivity.startFragment(level2LabelActivity, level2LabelActivity.adapter.getData(), labelListModel);
            } else {
                AppUtils.startTaskList(level2LabelActivity, labelListModel, 1);
            }
        } else if (id == R.id.tv_label_info && app.util.AppUtils.isClickAllowed()) {
            // The flag is set before leaving for the editor. The folder branch leaves it
            // unchanged.
            level2LabelActivity.needsReload = true;
            Intent intent = new Intent(level2LabelActivity, NewLabelActivity.class);
            intent.putExtra("param_label_info", labelListModel);
            intent.putExtra("param_edit_label", true);
            level2LabelActivity.startActivity(intent);
        }
    }
}
