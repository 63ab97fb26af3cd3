package app.review.callback;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import android.view.View;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.review.ReviewBaseActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * 选择日期后修改所选任务的 belongDate, 刷新列表行并提交更新.
 */
public final class DueDateCallback implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    public final ReviewBaseActivity activity;

    public DueDateCallback(ReviewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(java.util.Date date, View view) {
        TodoEntity todoEntity = CommonUtils.toTodoEntityFromTask(activity.selectedModel.getModel());
        AppHelper.setUpdateTimeNow(AppHelper.setBelongDate(date, "yyyy-MM-dd HH:mm", todoEntity), "yyyy-MM-dd HH:mm:ss", todoEntity);
        if (activity.adapter != null) {
            String belongDate = todoEntity.getBelongDate();
            int position = activity.selectedPosition;
            // selectedPosition must be a valid index into adapter.items; both the row's task model
            // and the row itself get the new belongDate before the row is redrawn.
            InboxItemModel item = activity.adapter.items.get(position);
            item.getModel().setBelongDate(belongDate);
            item.setBelongDate(belongDate);
            activity.adapter.notifyItemChanged(position);
        }
        ArrayList<InboxItemModel> items = AppHelper.updateTaskList(activity.updateTool, todoEntity);
        // selectedModel is appended to whatever list the helper returns, so the batch update
        // always includes it.
        items.add(activity.selectedModel);
        activity.sendBatchUpdate("update", items, null, "",
            todoEntity.getBelongDate(), "");
    }
}
