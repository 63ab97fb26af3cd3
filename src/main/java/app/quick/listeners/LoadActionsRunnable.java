/*
 * Reads the action lists from the database on the thread that runs this runnable. It then posts to
 * the action pager, so paging the actions and updating the indicator happen on the UI thread.
 */
package app.quick.listeners;

import app.presenter.AppUtils;

import com.rallarex.todolist.model.action.ActionPageModel;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

import java.util.List;

/**
 * 动作扩展：读取动作列表，加载动作分页数据
 *
 */
public class LoadActionsRunnable implements Runnable {

    public final QuickCleaningActivity1 activity;

    public LoadActionsRunnable(QuickCleaningActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List actions = activity.dbSelectTool.selectActionLists();

        activity.actionPager.post(new Runnable() {
            @Override
            public void run() {
                // 在主线程刷新动作分页和指示器
                List<ActionPageModel> items = AppUtils.paginateActions(actions);
                activity.actionPageAdapter.setList(items);
                // The indicator count equals the number of action pages, so each page has one
                // indicator position.
                activity.actionIndicator.setIndicatorCount(items.size());
            }
        });
    }
}
