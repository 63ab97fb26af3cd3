/*
 * Loads a finished task's child counts and, if missing, its labels through the adapter's
 * selectTool, then posts FinishedCountUpdater to the activity's UI thread with the results. The
 * queries run on whatever thread executes run(); only the view update is moved to the UI thread.
 */
package app.ui.home.listener;

import com.rallarex.todolist.model.NumberModel;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class FinishedLoadRunnable implements Runnable {
    public final FinishedAdapter adapter;
    public final String taskId;
    public final FinishedModel model;
    public final FinishedAdapter.ItemHolder holder;
    public final String date;

    public FinishedLoadRunnable(FinishedAdapter adapter, String taskId, FinishedModel model, FinishedAdapter.ItemHolder holder, String date) {
        this.adapter = adapter;
        this.taskId = taskId;
        this.model = model;
        this.holder = holder;
        this.date = date;
    }

    @Override
    public final void run() {
		FinishedAdapter adapter = this.adapter;
		String taskIdValue = this.taskId;
		FinishedModel model = this.model;
		FinishedAdapter.ItemHolder holder = this.holder;
		String date = this.date;
		// Both counts are read by taskId before the update is posted, so the UI step receives
		// finished and total together.
		NumberModel finishedNum = adapter.selectTool.selectFinishChildNum(taskIdValue);
		NumberModel totalNum = adapter.selectTool.selectTotalChildNum(taskIdValue);
		// Labels are queried only when the model has none, so a repeated run keeps an existing
		// list.
		if (model.getLabelList() == null) {
			model.setLabelList(adapter.selectTool.selectLabelListByTaskId(taskIdValue));
		}
		// The model is marked as loaded before the view update is posted.
		model.setLoadSQL(true);
		adapter.activity.runOnUiThread(new FinishedCountUpdater(adapter, totalNum, finishedNum, model, holder, date));
	}
}
