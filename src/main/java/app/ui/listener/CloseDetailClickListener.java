package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

/**
 * Click listener that closes the detail screen's time picker, while the activity itself stays
 * open.
 */
public final class CloseDetailClickListener implements View.OnClickListener {
    public final WithPermissionTaskDetailActivity activity;

    public CloseDetailClickListener(WithPermissionTaskDetailActivity withPermissionTaskDetailActivity) {
        this.activity = withPermissionTaskDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.timePicker.dismiss();
    }
}
