/*
 * Finish button handler for a row of the level-1 task list. After the click throttle, it plays a
 * ringtone if the button is not yet selected. When the checked flag is set and a listener exists,
 * it shows loading on the presenter's view and sends a finish-commit request built from the row's
 * task. UpdateCallback handles the reply.
 */
package app.company.listener2;

import app.util.AppUtils;
import app.util.CommonUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import app.company.presenter.TaskPresenter;
import app.company.presenter.UpdateCallback;
import app.company.view.PullDataView;

public final class FinishTaskClick implements View.OnClickListener {
  public final CompanyLevel1TaskAllAdapter adapter;
  public final CompanyLevel1TaskAllAdapter.TaskViewHolder itemHolder;
  public final RecyclerView.ViewHolder viewHolder;
  public final boolean checked;

  public FinishTaskClick(CompanyLevel1TaskAllAdapter adapter, CompanyLevel1TaskAllAdapter.TaskViewHolder itemHolder, RecyclerView.ViewHolder viewHolder, boolean checked) {
    this.adapter = adapter;
    this.itemHolder = itemHolder;
    this.viewHolder = viewHolder;
    this.checked = checked;
  }

  @Override
  public final void onClick(final View view) {
    CompanyLevel1TaskAllAdapter adapter = this.adapter;
    final CompanyLevel1TaskAllAdapter.TaskViewHolder itemHolder = this.itemHolder;
    final RecyclerView.ViewHolder viewHolder = this.viewHolder;
    boolean checked = this.checked;

    // Taps rejected by the click throttle produce neither the sound nor a request.
    if(AppUtils.isClickAllowed()) {
      if(!itemHolder.btnFinish.isSelected()) {
        CommonUtils.playRingtone(MyApplication.appContext);
      }
      FinishedModel model = adapter.items.get(viewHolder.getLayoutPosition());
      // When checked is false, only the sound plays and no request is sent.
      if(checked) {
        if(adapter.listener != null) {
          FinishedModel task = adapter.items.get(itemHolder.getLayoutPosition());
          itemHolder.getLayoutPosition();
          // The presenter comes from the listener, which is cast to Level1LabelTaskListActivity.
          TaskPresenter presenter = ((Level1LabelTaskListActivity) adapter.listener).presenter;
          ((PullDataView) presenter.view).showLoading();
          TaskParams params = new TaskParams();
          // The new finish value is the current isFinish plus one, sent as a string. For example,
          // a task with isFinish 0 is sent as "1".
          params.is_finish = "" + (task.getModel().getIsFinish() + 1);
          params.uuid = task.getTaskId();
          params.belong_date = task.getBelongDate();
          // presenter.subscribe runs the API call and passes the result to UpdateCallback, which
          // is bound to the same presenter.
          presenter.subscribe(presenter.api.finishCompanyTodoCommit(params), new UpdateCallback(presenter));
        }
      }
    }
  }
}
