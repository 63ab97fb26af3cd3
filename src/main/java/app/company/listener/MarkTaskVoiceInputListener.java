/*
 * Turns a finished voice input on the mark-task list into a task. When detailPersonRule is true,
 * it opens NewTaskDialogActivity with request code 2, prefilled with the spoken title, time and
 * location so the user can finish the task. Otherwise it adds the task at once through the
 * presenter under the current listing item's id. Both paths set pendingSaveToast.
 */
package app.company.listener;

import android.content.Intent;

import app.util.DateUtils;

import com.rallarex.todolist.company.activity.CompanyMarkTaskListActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.Date;

public class MarkTaskVoiceInputListener implements VoiceInputView.CreateEventCallback {
    public final CompanyMarkTaskListActivity activity;

    public MarkTaskVoiceInputListener(CompanyMarkTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateEvent(String content, Date date, String location, boolean detailPersonRule) {
        if (detailPersonRule) {
            // A null date is passed as 0 milliseconds in param_default_time.
            long time = 0L;
            if (date != null)
                time = date.getTime();
            // 跳转至编辑页
            Intent intent = new Intent(activity, NewTaskDialogActivity.class);
            intent.putExtra("param_iscompany", activity.isCompany);
            // The shared flag is always the negation of the company flag, so exactly one of the
            // two extras is true.
            intent.putExtra("param_isshared", !activity.isCompany);
            intent.putExtra("param_listing_data", activity.listingItem);
            intent.putExtra("param_task_title", content);
            intent.putExtra("param_default_time", time);
            intent.putExtra("param_default_rule", location);
            activity.startActivityForResult(intent, 2);
            activity.pendingSaveToast = true;
        } else {
            String listingId = activity.listingItem.getId();
            // The direct add uses "yyyy-MM-dd HH:mm:ss", which includes seconds, and sends an
            // empty string when the date is null.
            String formatDate = date != null ? DateUtils.getInstance().formatMillis(date.getTime(),
                    "yyyy-MM-dd HH:mm:ss") : "";
            activity.presenter.addTask("add", content, listingId,
                    activity.isCompany, formatDate, location);
            activity.pendingSaveToast = true;
        }
    }
}
