/*
 * Edit-actions popup for a company task detail screen. Its top button opens the due-time picker,
 * and its delete button sends a delete state update. Both actions reach the
 * CompanyTaskDetailActivity through the listener, which must be a TaskDetailListener, and both
 * close the popup afterwards.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

import app.company.detail.TaskDetailListener;
import app.util.AppUtils;

public class TaskActionPopup extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public Listener listener;
    public boolean hideDelete;
    public TextView deleteButton;

    public TaskActionPopup(Activity activity) {
        super(activity);
        this.activity = activity;

        // An empty background drawable lets outside touches close the popup.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.popup_task_edit, null);
        setContentView(view);

        View btnMoveTop = view.findViewById(R.id.btn_top);
        btnMoveTop.setOnClickListener(this);

        deleteButton = view.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);

        if (hideDelete) {
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the host window to match-parent width and full opacity before the popup closes.
     */
    @Override
    public void dismiss() {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.alpha = 1.0f;
        window.setAttributes(params);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_top:
                if (listener != null) {
                    // The listener is the task detail screen's handler; act on its activity directly.
                    TaskDetailListener detailListener = (TaskDetailListener) listener;
                    // The picker opens only when AppUtils.isClickAllowed() returns true; otherwise
                    // the tap just closes the popup.
                    if (AppUtils.isClickAllowed()) {
                        CompanyTaskDetailActivity detailActivity = detailListener.handler.activity;
                        detailActivity.showDueTimePicker();
                    }
                }
                // The popup closes whether or not a listener is set.
                dismiss();
                break;
            case R.id.btn_delete:
                if (listener != null) {
                    TaskDetailListener detailListener = (TaskDetailListener) listener;
                    CompanyTaskDetailActivity detailActivity = detailListener.handler.activity;
                    // The delete request is sent only when the network is available to the detail
                    // activity. The popup still closes either way.
                    if (AppUtils.isNetworkAvailable(detailActivity)) {
                        CompanyTaskDetailActivity taskActivity = detailListener.handler.activity;
                        // The presenter is asked to set the task's state to "del", identifying the
                        // task by its UUID.
                        taskActivity.presenter.updateTaskState("del", taskActivity.task.getUuid());
                    }
                }
                dismiss();

                break;
        }
    }

    /**
     * Empty marker type; onClick casts it to TaskDetailListener to reach the detail activity.
     */
    public interface Listener {
    }
}
