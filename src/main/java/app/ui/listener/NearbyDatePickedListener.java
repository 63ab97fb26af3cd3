package app.ui.listener;

import android.view.View;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.NearbyActivity;

import java.util.ArrayList;
import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public final class NearbyDatePickedListener implements OnTimeSelectListener {
    public final NearbyActivity activity;

    public NearbyDatePickedListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        TodoEntity te = CommonUtils.toTodoEntityFromTask(activity.selectedModel.getModel());
        AppHelper.setUpdateTimeNow(AppHelper.setBelongDate(date, "yyyy-MM-dd HH:mm", te), "yyyy-MM-dd HH:mm:ss", te);
        ArrayList ls = AppHelper.updateTaskList(activity.updateTool, te);
        ls.add(activity.selectedModel);
        // Belong date and listing id are read from te after the AppHelper calls, so the batch and
        // the adapter row use the same values.
        activity.submitBatchTasks("update", ls, "", te.getBelongDate(), te.getListingId());
        if (activity.adapter != null) {
            activity.adapter.updateBelongDate(te.getBelongDate(), activity.selectedPosition);
        }
    }
}
