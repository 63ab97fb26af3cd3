package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;

import java.util.ArrayList;
import java.util.Date;

import app.util.CommonUtils;
import app.ui.widget.AppHelper;

public final class RecurrenceDatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final RecurrenceActivity activity;

    public RecurrenceDatePickListener(RecurrenceActivity recurrenceActivity) {
        this.activity = recurrenceActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        TodoEntity entity = CommonUtils.toTodoEntityFromTask(activity.selectedModel.getModel());
        AppHelper.setUpdateTimeNow(AppHelper.setBelongDate(date, "yyyy-MM-dd HH:mm", entity), "yyyy-MM-dd HH:mm:ss", entity);
        ArrayList list = AppHelper.updateTaskList(activity.dbUpdateTool, entity);
        list.add(activity.selectedModel);
        activity.submitBatchAction("update", list, null, "", entity.getBelongDate(), "", entity.getListingId());
        FinishedAdapter adapter = activity.adapter;
        // With no adapter yet, the batch update still goes out; only the row at clickedPosition is
        // left without the new date.
        if (adapter != null) {
            adapter.updateBelongDate(entity.getBelongDate(), activity.clickedPosition);
        }
    }
}
