/*
 * Applies a picked date and time to every checked task on the multi-select screen. Each entity
 * gets the date as its belong date and a fresh update time, and is written through updateTool. One
 * batch "update" is then saved and the selection is reset.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.util.DateUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.Date;

/**
 * 日期选择确认监听器
 */
public final class DatePickerCallback implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    public final MultiSelectActivity activity;

    public DatePickerCallback(MultiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // With no checked items, nothing happens, not even a toast.
        if (activity.checkedItems.size() > 0) {
            String belongDate = "";
            for (InboxItemModel model : activity.checkedItems) {
                TodoEntity entity = model.getEntity();
                // The pattern keeps hours and minutes but drops seconds, while the update time set
                // next keeps seconds.
                belongDate = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm");
                entity.setBelongDate(belongDate);
                AppHelper.setUpdateTimeNow(DateUtils.getInstance(), "yyyy-MM-dd HH:mm:ss", entity);
                activity.updateTool.updateTask(entity);
            }
            String mBelongDate = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm");
            activity.saveBatchParams("update", activity.checkedItems, null, "",
                    mBelongDate, "");
            // checkedItems is cleared only after saveBatchParams has read it, and only when an
            // adapter exists; the title button is then switched from deselect-all back to
            // select-all.
            if (activity.adapter != null) {
                activity.adapter.setCheckedBelongDate(belongDate);
                activity.checkedItems.clear();
                activity.setBottomButtonsEnabled(false);
                if (TextUtils.equals(activity.multiSelectTitle.getRightText(), activity.deselectAllLabel)) {
                    // 当前按钮为取消全选，改为全选按钮
                    activity.multiSelectTitle.setRightText(activity.selectAllLabel);
                }
                CommonUtils.showCenteredToast(activity.getString(R.string.multi_select_saved));
            }
        }
    }
}
