/*
 * Runs on the UI thread after PullDataTask has written one page, and decides whether paging goes
 * on. A next_page other than 1 saves that page number and asks the presenter to load it. A
 * next_page of 1 ends the pull: it clears isPulling, resets the saved page, reloads the visible
 * list, notifies task lists over LiveEventBus and completes the progress dialog.
 */
package com.rallarex.todolist.ui.home;

import app.ui.dialog.DismissRunnable;
import app.ui.dialog.LoadingDialog;
import app.presenter.DataPullPresenter;
import app.util.AppPrefs;

import android.os.Build;
import android.widget.ProgressBar;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

public class PullDataFinishTask implements Runnable {
    public final PullDataTask task;

    public PullDataFinishTask(PullDataTask task) {
        this.task = task;
    }

    @Override
    public void run(){
        // Saving the page before loading it means a later pull-data bus event in HomeActivity
        // resumes from this page rather than page 1.
        if (task.model.getNext_page() != 1) {
            int pull_page = task.model.getNext_page();
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveLastPullPage", pull_page);
            ((DataPullPresenter) task.activity.presenter).loadPhonePage(task.model.getNext_page());
        } else {
            task.activity.isPulling = false;
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveLastPullPage", 1);
            // The last page's home order is saved before the reload so the list is rebuilt with
            // it.
            if (task.model.getHome_order() != null) {
                AppPrefs.saveHomeOrder(task.model.getHome_order());
                if (task.activity.listFragment != null && task.activity.listFragment.isVisible()) {
                    task.activity.listFragment.reloadList();
                }
            } else {
                if (task.activity.listFragment != null && task.activity.listFragment.isVisible()) {
                    task.activity.listFragment.reloadList();
                }
                if (task.activity.gridFragment != null) {
                    task.activity.gridFragment.isVisible();
                }
            }

            LiveEventBus.get("live_event_bus_refresh_TaskList").post("refresh");


            // 更新pullData数据成功
            if (task.activity.pullProgressDialog.isShowing()) {
                // On the showPullDatas path the dialog exists, because showPullDatas creates it
                // before queueing PullDataTask. The bar is set to its max, and DismissRunnable is
                // posted 500 ms later so the full bar stays visible briefly. A dialog without a
                // bar is closed at once.
                LoadingDialog dialog = task.activity.pullProgressDialog;
                ProgressBar progressBar = dialog.progressBar;
                if (progressBar != null) {
                    int max = progressBar.getMax();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressBar.setProgress(max, true);
                    } else {
                        progressBar.setProgress(max);
                    }
                    progressBar.postDelayed(new DismissRunnable(dialog), 500L);
                } else {
                    dialog.dismiss();
                }
            }
        }
    }
}
