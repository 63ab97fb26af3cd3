/*
 * Title bar listener for the task detail screen: the left button goes back, the right button
 * toggles a TaskActionPopup placed under the title, and the extra button toggles the task's mark
 * flag through the presenter. The popup is stored on the activity and reused between clicks.
 */
package app.company.detail;

import app.common.EmptyHomeTitleListener;
import app.presenter.PullSyncCallback;
import app.presenter.TaskPresenter;
import app.ui.popup.TaskActionPopup;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

import java.util.Objects;

/** Title bar actions for the company task detail screen. */
public class TaskDetailMenuHandler extends EmptyHomeTitleListener {
    public final CompanyTaskDetailActivity activity;

    public TaskDetailMenuHandler(CompanyTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked() {
        activity.onBackPressed();
    }

    @Override
    public void onRightClicked() {
        // Created once, then reused on later clicks.
        if (activity.noticeTipDialog == null) {
            activity.noticeTipDialog = new TaskActionPopup(activity);
        }
        // With permission 3 the delete entry is hidden, both through the flag and on the button if
        // it already exists.
        if (activity.permission == 3) {
            activity.noticeTipDialog.hideDelete = true;
            TextView tv_delete = activity.noticeTipDialog.deleteButton;
            if (tv_delete != null) {
                tv_delete.setVisibility(View.GONE);
            }
        }
        // A fresh listener is set on every click, replacing the previous one.
        activity.noticeTipDialog.listener = new TaskDetailListener(this);
        if (activity.noticeTipDialog.isShowing()) {
            activity.noticeTipDialog.dismiss();
        } else {
            TaskActionPopup popup = activity.noticeTipDialog;
            View anchor = activity.taskDetailTitle;
            // Dim the screen behind the popup.
            Window window = popup.activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.alpha = 0.7F;
            // Applies full width and 0.7 alpha to the activity window before the popup is shown.
            window.setAttributes(attributes);
            int offsetX = popup.activity.getResources().getDimensionPixelSize(R.dimen.item_base_margin);
            int anchorHeight = anchor.getHeight();
            // Looks up the system status bar height resource so the popup's y offset clears it
            // plus the title; e.g. a 72 px status bar and a 144 px title put the popup 216 px from
            // the top.
            int statusBarId = popup.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // Top-end corner, below the status bar and the title.
            popup.showAtLocation(anchor, 8388661, offsetX,
                    popup.activity.getResources().getDimensionPixelSize(statusBarId) + anchorHeight);
        }
    }

    @Override
    public void onROneClicked() {
        // Does nothing while newTaskEt is disabled.
        if (activity.newTaskEt.isEnabled()) {
            TaskPresenter presenter = activity.presenter;
            String uuid = activity.task.getUuid();
            int isMark = activity.task.getIs_mark();
            Objects.requireNonNull(presenter);
            TaskParams params = new TaskParams();
            params.uuid = uuid;
            // Toggle the mark flag.
            params.is_mark = "" + (1 - isMark);
            presenter.subscribe(presenter.api.markCompanyInvite(params), new PullSyncCallback(presenter));
        }
    }
}
