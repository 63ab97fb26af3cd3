/*
 * A Runnable that calls CompanySearchActivity.refreshList for the held activity, so the refresh
 * can be handed to anything that takes a Runnable.
 */
package app.company.listener;

import com.rallarex.todolist.company.activity.CompanySearchActivity;

/**
 * 搜索列表刷新任务。
 */
public class SearchRefreshTask implements Runnable {

    public final CompanySearchActivity activity;

    public SearchRefreshTask(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CompanySearchActivity.refreshList(activity);
    }
}
