/*
 * Routes taps on a label row's child views by view id. The delete icon opens a confirm dialog, the
 * folder text opens the second-level label screen, and the info text opens the label editor with
 * the edit flag set. The delete and edit branches pass through the AppUtils.isClickAllowed gate,
 * but the folder branch does not.
 */
package app.model.order;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.LabelDeleteConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;
import com.rallarex.todolist.ui.setting.LabelActivity;
import com.rallarex.todolist.ui.setting.Level2LabelActivity;

import java.util.Objects;

public final class LabelItemClickListener implements OnItemChildClickListener {
    public final LabelActivity activity;

    public LabelItemClickListener(LabelActivity labelActivity) {
        this.activity = labelActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LabelActivity labelActivity = this.activity;
        Objects.requireNonNull(labelActivity);
        LabelListModel labelListModel = (LabelListModel) baseQuickAdapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.delete_image) {
            if (app.util.AppUtils.isClickAllowed()) {
                // The dialog is created lazily and kept on the activity, so later deletes reuse
                // it. Its name is set only when it is created.
                if (labelActivity.deleteConfirmDialog == null) {
                    LabelDeleteConfirmDialog deleteConfirmDialog = new LabelDeleteConfirmDialog(labelActivity);
                    labelActivity.deleteConfirmDialog = deleteConfirmDialog;
                    deleteConfirmDialog.name = "标签";
                }
                // A new callback is set before each show, so confirming deletes this row's label
                // and not one from an earlier tap.
                labelActivity.deleteConfirmDialog.setOnDeleteListener(new app.model.order.LabelDeleteCallback(labelActivity, labelListModel));
                labelActivity.deleteConfirmDialog.show();
            }
        } else if (id != R.id.tv_folder_label) {
            if (id == R.id.tv_label_info && app.util.AppUtils.isClickAllowed()) {
                Intent intent = new Intent(labelActivity, NewLabelActivity.class);
                intent.putExtra("param_label_info", labelListModel);
                intent.putExtra("param_edit_label", true);
                labelActivity.startActivity(intent);
            }
        } else {
            // The folder tap skips the click gate, unlike the delete and edit branches.
            Intent intent = new Intent(labelActivity, Level2LabelActivity.class);
            intent.putExtra("level1Label", labelListModel);
            labelActivity.startActivity(intent);
        }
    }
}
