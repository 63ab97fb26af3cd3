/*
 * Turns a voice-recognized event into a task on the current listing. When isOpenDetail is set, the
 * task editor opens for a result, prefilled with the title, the time in millis, the rule, the
 * listing and the company flags. Otherwise an add request is built as TaskParams with a new uuid
 * and fields that are mostly empty or "0", and sent through the presenter to the company or
 * personal endpoint according to isCompany. Both paths set pendingCopyNotice.
 */
package app.ui.listener;

import android.content.Intent;

import app.presenter.InboxPresenter;
import app.presenter.VoiceTaskRefreshCallback;
import app.util.CommonUtils;
import app.util.DateUtils;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.Date;

public class VoiceTaskListener implements VoiceInputView.CreateEventCallback {
    public final WithPermissionBFSActivity activity;

    public VoiceTaskListener(WithPermissionBFSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateEvent(String title, Date time, String rule, boolean isOpenDetail) {
        if (isOpenDetail) {
            // Open the task editor prefilled with the recognized values
            long temp = 0;
            // A null time is passed to the editor as 0 millis.
            if (time != null) temp = time.getTime();
            Intent intent = new Intent(activity, NewTaskDialogActivity.class);
            intent.putExtra("param_iscompany", activity.isCompany);
            // The shared flag is always the opposite of the company flag.
            intent.putExtra("param_isshared", !activity.isCompany);
            intent.putExtra("param_listing_data", activity.currentGroup);
            intent.putExtra("param_task_title", title);
            intent.putExtra("param_default_time", temp);
            intent.putExtra("param_default_rule", rule);
            // Request code 2 marks this editor's result when it comes back to the activity.
            activity.startActivityForResult(intent, 2);
            activity.pendingCopyNotice = true;
        } else {
            // Create the task directly in the current listing
            String listingId = activity.currentGroup.getId();
            // A null time gives an empty belong_date; otherwise a time of 2:05 pm is formatted
            // with hour 14, as in yyyy-MM-dd 14:05:00.
            String date = time != null ? DateUtils.getInstance().formatMillis(time.getTime(), "yyyy-MM-dd HH:mm:ss") : "";
            InboxPresenter presenter = activity.presenter;
            boolean isCompany = activity.isCompany;
            TaskParams params = new TaskParams();
            params.uuid = CommonUtils.generateUuid();
            params.title = title;
            params.project_uuid = listingId;
            params.op_type = "add";
            params.remark = "";
            params.belong_date = date;
            params.notice_time = "";
            params.is_finish = "0";
            params.is_mark = "0";
            params.files = "";
            params.child = "";
            params.location = "";
            params.structured_location = "";
            params.is_skip_holiday = "0";
            params.is_skip_weekend = "0";
            params.recurrence_rule = rule;
            params.recurrence_end_date = "";
            params.company_uids = "";
            // isCompany chooses between the company and the personal commit call, and both replies
            // go to a VoiceTaskRefreshCallback built on the presenter.
            presenter.subscribe(isCompany ? presenter.api.commitCompanyTodo(params) : presenter.api.commitTodo(params),
                    new VoiceTaskRefreshCallback(presenter));
            activity.pendingCopyNotice = true;
        }
    }
}
