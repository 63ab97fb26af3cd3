/*
 * Title-bar listener for the shared-tasks screen. A tap on the left title button calls the
 * activity's onBackPressed, so it acts like a back press.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.ShareTaskWithMeActivity;

import app.common.EmptyHomeTitleListener;

public class ShareBackPressCallback extends EmptyHomeTitleListener {
    public final ShareTaskWithMeActivity activity;

    public ShareBackPressCallback(ShareTaskWithMeActivity shareTaskWithMeActivity) {
        this.activity = shareTaskWithMeActivity;
    }

    @Override // app.common.EmptyHomeTitleListener
    public void onLeftClicked() {
        this.activity.onBackPressed();
    }
}
