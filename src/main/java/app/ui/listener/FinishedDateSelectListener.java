/*
 * Handles a date picked for the finished-list item that the activity has selected. It sets the
 * task's new date, saves it, sends one update request and refreshes the adapter row. The
 * activity's selectedModel and pendingPosition must already be set when the picker fires.
 */
package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;

public final class FinishedDateSelectListener implements OnTimeSelectListener {
    public final FinishedActivity activity;

    public FinishedDateSelectListener(FinishedActivity activity) {
        this.activity = activity;
    }

    @Override public void onTimeSelect(Date date, View v) {
        FinishedActivity act = activity;
        FinishedModel model = act.selectedModel;
        TodoEntity todo = CommonUtils.toTodoEntityFromTask(model.getModel());
        // The nested call runs setBelongDate first, with the pattern yyyy-MM-dd HH:mm, and passes
        // its result to setUpdateTimeNow, which uses yyyy-MM-dd HH:mm:ss.
        AppHelper.setUpdateTimeNow(AppHelper.setBelongDate(date, "yyyy-MM-dd HH:mm", todo), "yyyy-MM-dd HH:mm:ss", todo);
        ArrayList<FinishedModel> updated = AppHelper.updateTaskList(act.dbUpdateTool, todo);
        // The selected model is appended to the list that updateTaskList returns, so it goes out
        // in the same request.
        updated.add(model);
        act.sendBatchRequest("update", updated, null, "", todo.getBelongDate(), "", todo.getListingId());
        FinishedAdapter adapt = act.finishedAdapter;
        // With no adapter, only the stored task and the request change.
        if (adapt != null) {
            adapt.updateBelongDate(todo.getBelongDate(), act.pendingPosition);
        }
    }
}
