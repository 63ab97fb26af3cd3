/*
 * Runnable that, in mode 0, resets the stored sort code, marks the home screen as pulling and
 * loads the last saved pull page; other modes do nothing.
 */
package app.ui.listener;

import app.ui.dialog.LoadingDialog;
import app.util.AppPrefs;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.tencent.mmkv.MMKV;

/**
 * 首页数据刷新任务
 */
public class HomeRefreshTask implements Runnable {

    public final HomeActivity activity;
    // 刷新模式
    public final int mode;
    public final boolean showHint;

    public HomeRefreshTask(HomeActivity activity, int mode, boolean showHint) {
        this.activity = activity;
        this.mode = mode;
        this.showHint = showHint;
    }

    @Override
    public void run() {
        if (mode == 0) {
            // 将任务排序码重置为一个较大的初始值
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("save_jobnumorder", 9999999);
            activity.isPulling = true;
            // The page comes from the per-user MMKV store and defaults to 1 when no page was
            // saved.
            activity.presenter.loadPhonePage(
                    MMKV.mmkvWithID(AppPrefs.getUserId()).getInt("saveLastPullPage", 1));

            // The blocking dialog appears only when a hint is requested and the last pull time is
            // 0; it is created once and reused, so repeated runs do not stack dialogs.
            if (showHint && AppPrefs.getPullDataLastTime() == 0L) {
                // 尚未拉取过数据时显示加载弹窗
                if (activity.pullProgressDialog == null) {
                    activity.pullProgressDialog = new LoadingDialog(activity);
                    activity.pullProgressDialog.setCancelable(false);
                    activity.pullProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (!activity.pullProgressDialog.isShowing()) {
                    activity.pullProgressDialog.show();
                }
            }
        }
    }
}
