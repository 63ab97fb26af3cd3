/*
 * Handles a date chosen in the picker for the arrange fragment's selected task. The task becomes
 * an entity, gets the new belong date and a fresh update time, and is sent as a batch update
 * together with the selected model. When the planned adapter exists, the row is moved to the new
 * date, and a TaskMoveListener carries the old and new times.
 */
package app.home.callbacks;

import app.ui.widget.AppHelper;

import android.view.View;

import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.fragment.ArrangeFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;
import java.util.Date;

public final class DatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final ArrangeFragment fragment;
    public final PlannedModel plannedModel;

    @Override
    public final void onTimeSelect(Date date, View view) {
        ArrangeFragment fragment = this.fragment;
        PlannedModel model = this.plannedModel;
        TodoEntity taskModelToEntity = CommonUtils.toTodoEntityFromTask(fragment.selectedModel.getModel());

        // The picked date is written with minute precision while the update time carries seconds.
        // The belong date read back below is therefore parsed with the same minute pattern.
        AppHelper.setUpdateTimeNow(AppHelper.setBelongDate(date, "yyyy-MM-dd HH:mm", taskModelToEntity), "yyyy-MM-dd HH:mm:ss", taskModelToEntity);
        ArrayList list = AppHelper.updateTaskList(fragment.updateTool, taskModelToEntity);
        list.add(fragment.selectedModel);

        fragment.batchUpdate("update", list, "", taskModelToEntity.getBelongDate(), taskModelToEntity.getListingId());

        if (fragment.plannedAdapter != null) {
            // oldTime is read from the selected model before changeDate runs and is passed to the
            // listener together with newTime.
            long oldTime = fragment.selectedModel.getTaskDate();
            String belongDate = taskModelToEntity.getBelongDate();
            long newTime = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");

            TaskMoveListener moveListener = new TaskMoveListener(fragment, oldTime, newTime, model, belongDate);
            fragment.plannedAdapter.changeDate(newTime, fragment.editPosition, moveListener);
        }
    }

    public DatePickListener(ArrangeFragment f, PlannedModel model) {
        this.fragment = f;
        this.plannedModel = model;
    }
}
