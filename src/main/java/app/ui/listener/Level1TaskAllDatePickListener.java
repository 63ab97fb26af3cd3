package app.ui.listener;

import android.view.View;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.ArrayList;
import java.util.Date;

public final class Level1TaskAllDatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    public final Level1TaskAllActivity activity;

    public Level1TaskAllDatePickListener(Level1TaskAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // The belong-date pattern keeps minutes, while the update-time pattern on the next line
        // also keeps seconds.
        String timeStr = "yyyy-MM-dd HH:mm";
        TodoEntity entity = CommonUtils.toTodoEntityFromTask(activity.finishedModel.getModel());
        AppHelper.setUpdateTimeNow(AppHelper.setBelongDate(date, timeStr, entity), "yyyy-MM-dd HH:mm:ss", entity);

        ArrayList updateList = AppHelper.updateTaskList(activity.dbUpdateTool, entity);
        updateList.add(activity.finishedModel);
        activity.prepareBatch("update", updateList, null, "", entity.getBelongDate(), "", entity.getListingId());

        if (activity.adapter != null) {
            String time = entity.getBelongDate();
            // Assumes sortIndex still points at the row whose date was picked; both model copies
            // get the stored value so the row and its task show the same date.
            FinishedModel finishedModel = activity.adapter.items.get(activity.sortIndex);
            finishedModel.getModel().setBelongDate(time);
            finishedModel.setBelongDate(time);
            activity.adapter.notifyItemChanged(activity.sortIndex);
        }

    }
}
