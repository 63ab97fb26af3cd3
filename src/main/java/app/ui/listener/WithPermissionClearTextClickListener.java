/*
 * Clear-button handler: it empties the activity's spareEditText and hides the clear icon with
 * GONE, so the icon gives up its space.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

public final class WithPermissionClearTextClickListener implements View.OnClickListener {
    public final WithPermissionTaskDetailActivity activity;
    public final ImageView clearIv;

    public WithPermissionClearTextClickListener(WithPermissionTaskDetailActivity activity, ImageView clearIv) {
        this.activity = activity;
        this.clearIv = clearIv;
    }

    @Override
    public final void onClick(View view) {
        activity.spareEditText.setText("");
        clearIv.setVisibility(View.GONE);
    }
}
