package app.home.callbacks;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.view.View;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.PastFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;
import java.util.Date;

/**
 * @Desc 过去类时间选择器的回调
 */

public final class PastDateSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final PastFragment fragment;

    public PastDateSelectListener(PastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // Relies on the fragment having stored the tapped row in selectedModel and its index in
        // position before the picker was shown.
        TodoEntity entity = CommonUtils.toTodoEntityFromTask(fragment.selectedModel.getModel());
        // Formatting to minutes drops seconds, so 14:30:45 becomes 14:30, and this string feeds
        // both the entity and the today comparison below.
        String time = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm");
        entity.setBelongDate(time);
        AppHelper.setUpdateTimeNow(DateUtils.getInstance(), "yyyy-MM-dd HH:mm:ss", entity);
        ArrayList list = AppHelper.updateTaskList(fragment.updateTool, entity);
        // The selected model is added to the list from updateTaskList before the update
        // batch is sent.
        list.add(fragment.selectedModel);
        fragment.submitBatch("update", list, "", entity.getBelongDate(), entity.getListingId());
        if (fragment.adapter != null) {
            // For example, yesterday 23:59 stays in its row, while today 00:00 goes to changeDate.
            long todayMillis = DateUtils.getInstance().getTodayStartMillis();
            // Earlier than getTodayStartMillis, the item stays in place. Otherwise changeDate relocates
            // it.
            if (DateUtils.getInstance().parseMillis(time, "yyyy-MM-dd HH:mm") < todayMillis) {
                //仍是过去的时间，原位更新
                PlannedAdapter adapter = fragment.adapter;
                // taskDate keeps the picker's full millis, while belongDate is re-formatted to
                // minute precision.
                long millis = date.getTime();
                int position = fragment.position;
                PlannedModel model = adapter.models.get(position);
                model.clone();
                String belongDate = DateUtils.getInstance().formatMillis(millis, "yyyy-MM-dd HH:mm");
                model.setTaskDate(millis);
                model.setBelongDate(belongDate);
                // The entity and the TaskListModel may each be null; each one present gets the
                // same belong date.
                TodoEntity modelEntity = model.getEntity();
                if (modelEntity != null) {
                    modelEntity.setBelongDate(belongDate);
                }
                TaskListModel taskListModel = model.getModel();
                if (taskListModel != null) {
                    taskListModel.setBelongDate(belongDate);
                }
                adapter.notifyItemChanged(position);
            } else {
                fragment.adapter.changeDate(DateUtils.getInstance().parseMillis(time, "yyyy-MM-dd HH:mm"),
                        fragment.position, PlannedItemCallback.INSTANCE);
            }
        }
    }
}
