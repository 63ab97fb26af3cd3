/*
 * Loads a planned task's finished and total child counts through adapter.selectTool, and its label
 * list too if that is missing. It then marks the model as loaded and posts a PlannedCountUpdater
 * to the holder's star view, so the results are applied on the UI thread.
 */
package app.ui.home.listener;

import com.rallarex.todolist.model.NumberModel;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.model.PlannedModel;

/**
 * @description 加载数据库相关字段数据，并通过 post 刷新界面
 */
public final class PlannedLoadRunnable implements Runnable{
    public final PlannedAdapter adapter;
    public final String taskId;
    public final PlannedModel model;
    public final PlannedAdapter.PlannedHolder holder;

    public PlannedLoadRunnable(PlannedAdapter adapter, String taskId, PlannedModel model, PlannedAdapter.PlannedHolder holder) {
        this.adapter = adapter;
        this.taskId = taskId;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void run() {
        final NumberModel finishedModel = adapter.selectTool.selectFinishChildNum(taskId);
        final NumberModel totalModel = adapter.selectTool.selectTotalChildNum(taskId);
        // An existing label list is kept; only a null one is fetched.
        if (model.getLabelList() == null)
            model.setLabelList(adapter.selectTool.selectLabelListByTaskId(taskId));
        // The flag is set before the post, so it is already true when the updater runs.
        model.setLoadSQL(true);
        holder.ivStar.post(new PlannedCountUpdater(adapter, finishedModel, totalModel, model, holder));
    }
}
