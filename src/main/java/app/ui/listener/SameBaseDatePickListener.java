package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.SameBaseActivity;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import app.util.CommonUtils;
import app.ui.widget.AppHelper;

import java.util.ArrayList;
import java.util.Date;

public final class SameBaseDatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final SameBaseActivity activity;

    public SameBaseDatePickListener(SameBaseActivity sameBaseActivity) {
        this.activity = sameBaseActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        TodoEntity entity = CommonUtils.toTodoEntityFromTask(activity.selectedItem.getModel());
        AppHelper.setUpdateTimeNow(AppHelper.setBelongDate(date, "yyyy-MM-dd HH:mm", entity), "yyyy-MM-dd HH:mm:ss", entity);
        InboxAdapter adapter = activity.adapter;
        if (adapter != null) {
            String belongDate = entity.getBelongDate();
            int position = activity.selectedPosition;
            InboxItemModel model = adapter.items.get(position);
            // Both the wrapped task model and the item's own field are set, so either source shows
            // the new date.
            model.getModel().setBelongDate(belongDate);
            model.setBelongDate(belongDate);
            adapter.notifyItemChanged(position);
        }
        ArrayList list = AppHelper.updateTaskList(activity.updateTool, entity);
        list.add(activity.selectedItem);
        activity.batchUpdateTasks("update", list, null, "", entity.getBelongDate(), "");
    }
}
