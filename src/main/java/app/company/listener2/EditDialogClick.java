/*
 * Date button handler for a row of the level-1 task list. Once the click throttle passes and a
 * network is available, it stores the row position and task on the activity. It then opens the
 * activity's shared date picker, preset to the task's belong date. Without a network it shows a
 * centered toast instead.
 */
package app.company.listener2;

import app.common.DatePickerView;
import app.company.listener.TaskDatePickCallback;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class EditDialogClick implements View.OnClickListener {
  public final CompanyLevel1TaskAllAdapter adapter;
  public final FinishedModel item;
  public final RecyclerView.ViewHolder viewHolder;

  public EditDialogClick(CompanyLevel1TaskAllAdapter adapter, FinishedModel item, RecyclerView.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.item = item;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(View view) {
    CompanyLevel1TaskAllAdapter adapter = this.adapter;
    FinishedModel item = this.item;
    final RecyclerView.ViewHolder viewHolder = this.viewHolder;

    if(AppUtils.isClickAllowed()) {
      if(adapter.listener != null) {
        int layoutPosition = viewHolder.getLayoutPosition();
        // The listener must be a Level1LabelTaskListActivity, since the picker and the row state
        // live on that activity.
        Level1LabelTaskListActivity activity = (Level1LabelTaskListActivity) adapter.listener;
        if(AppUtils.isNetworkAvailable(activity)) {
          // The row and task are stored on the activity rather than in the callback, because the
          // picker and its TaskDatePickCallback are built once and shared by every row.
          activity.savedPosition = layoutPosition;
          activity.selectedModel = item;
          // The picker is created lazily on the first click and reused afterwards.
          if(activity.dateDialog == null) {
            activity.dateDialog = new DatePickerView(activity, new TaskDatePickCallback(activity));
          }
          // The hint and the reset button text are applied again on every open, not just at
          // creation.
          activity.dateDialog.setHint(activity.getString(R.string.date_picker_set_date));
          DatePickerView picker = activity.dateDialog;
          String content = activity.getString(R.string.date_picker_no_date);
          picker.resetView.setText(content);
          // The belong date is parsed as "yyyy-MM-dd" without a time part, else as "yyyy-MM-dd HH:mm".
          String belongDate = item.getBelongDate();
          activity.dateDialog.setTimeMillis(DateUtils.getInstance().parseMillis(belongDate, belongDate != null && !belongDate.contains(":") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
          // The picker is shown only after its time is set, so it opens on this task's date.
          activity.dateDialog.presenter.show();
        } else {
          CommonUtils.showCenteredToast(activity.getString(R.string.network_unavailable_check));
        }
      }
    }

  }
}
